package com.norratra.postermaker.main;

import static com.norratra.postermaker.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;

import com.norratra.postermaker.util.IabResult;
import com.norratra.postermaker.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlackFridayDesignBillingTest {
    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static String latestAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static List<Intent> billingUpdates() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    // The action bar's item buys through the billing service, which answers unpaid here.
    @Test
    public void purchaseFromTheActionBarFailsUnpaidAndDestroyDisposes() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Field field = MainActivity.class.getDeclaredField("mBilling");
        field.setAccessible(true);
        BlackFridayDesignBilling billing = (BlackFridayDesignBilling) field.get(controller.get());
        assertNotNull(billing.mHelper);

        idle();
        Menu menu = shadowOf(controller.get()).getOptionsMenu();
        assertEquals("Black Friday designs", menu.getItem(0).getTitle().toString());
        assertTrue(menu.performIdentifierAction(menu.getItem(0).getItemId(), 0));
        idle();

        assertTrue(latestAlert(), latestAlert().startsWith("Error purchasing: "));
        assertEquals("BillingUpdate", billingUpdates().get(0).getAction());
        assertEquals("BlackFriday", billingUpdates().get(0).getStringExtra("Billing"));
        assertFalse(preferences.getBoolean("isBFDPurchased", false));

        controller.destroy();
        assertNull(billing.mHelper);
    }

    @Test
    public void onlyAPurchaseWithTheAppsPayloadIsGranted() {
        BlackFridayDesignBilling billing =
                new BlackFridayDesignBilling(Robolectric.buildActivity(MainActivity.class).setup().get());
        billing.onCreate();
        IabResult paid = new IabResult(0, "paid");

        billing.mPurchaseFinishedListener.onIabPurchaseFinished(paid,
                new Purchase(billing.SKU_BLACKFRIDAY_DESIGNS, "ANOTHER_PAYLOAD"));
        idle();
        assertTrue(latestAlert(), latestAlert().contains("Authenticity verification failed"));
        assertFalse(preferences.getBoolean("isBFDPurchased", false));
        assertTrue(billingUpdates().isEmpty());

        billing.mPurchaseFinishedListener.onIabPurchaseFinished(paid,
                new Purchase(billing.SKU_BLACKFRIDAY_DESIGNS, billing.payload));
        assertTrue(billing.isBFDPurchased);
        assertTrue(preferences.getBoolean("isBFDPurchased", false));
        assertTrue(preferences.getBoolean("removeWatermark", false));
        assertEquals("BillingUpdate", billingUpdates().get(0).getAction());
    }
}
