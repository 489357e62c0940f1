/*
 * Wraps an IabHelper to sell one in-app product. onCreate must run first: it creates the helper,
 * starts setup and then queries inventory, whose result is only logged. purchaseRemoveAds starts
 * the purchase flow, and its result comes back through onActivityResult, which the host activity
 * has to forward. A verified purchase stores flags in the default SharedPreferences and broadcasts
 * "BillingUpdate". onDestroy disposes the helper and sets mHelper to null, and each callback
 * checks for null so that it stops after disposal.
 */
package com.norratra.postermaker.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.norratra.postermaker.util.IabHelper;
import com.norratra.postermaker.util.IabHelper.IabAsyncInProgressException;
import com.norratra.postermaker.util.IabHelper.OnConsumeFinishedListener;
import com.norratra.postermaker.util.IabResult;
import com.norratra.postermaker.util.Inventory;
import com.norratra.postermaker.util.Purchase;

public class BlackFridayDesignBilling {

	IabHelper mHelper;
	Activity activity;
	/**
	 * Request code that handleActivityResult matches to recognise this purchase flow's result.
	 */
	int RC_REQUEST = 10112;
	SharedPreferences preferences;
	String SKU_BLACKFRIDAY_DESIGNS = "com.norratra.postermaker.blackfridaydesigns";
	String TAG = "Black Friday Poster Maker";

	String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";	

	/**
	 * Set in memory only when a purchase completes here; the persisted flag lives in preferences.
	 */
	Boolean isBFDPurchased = false;

	public BlackFridayDesignBilling(Activity activity) {
		this.activity = activity;
	}
	public void onCreate(){

		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(activity, base64EncodedPublicKey);
		mHelper.enableDebugLogging(false);

		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				// On a setup failure the method returns without querying inventory.
				if (!result.isSuccess()) {
					return;
				}

				// Have we been disposed of in the meantime? If so, quit.
				if (mHelper == null) return;

				// IAB is fully set up. Now, let's get an inventory of stuff we own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				try {
					mHelper.queryInventoryAsync(mGotInventoryListener);
				} catch (IabAsyncInProgressException e) {
					e.printStackTrace();
				}
			}
		});
	}

	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// The inventory is not inspected, so an earlier purchase is not restored to preferences
		// here.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null) return;

			// Is it a failure?
			if (result.isFailure()) {
				return;
			}

			Log.d(TAG, "Query inventory was successful.");
			Log.d(TAG, "Initial inventory query finished; enabling main UI.");
		}
	};

	public void purchaseRemoveAds() {
		try {
			
			// The flow is launched on the UI thread, and exceptions thrown inside run are caught
			// there, so the outer catch only covers posting the runnable.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						mHelper.launchPurchaseFlow(activity, SKU_BLACKFRIDAY_DESIGNS, RC_REQUEST,
								mPurchaseFinishedListener, payload);
					} catch (IabAsyncInProgressException e) {
						e.printStackTrace();
					}
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
			alert(e.getMessage().toString());
		}
	}


	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
		{
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null) return;

			// The same broadcast is sent on failure as on success, so receivers have to read the
			// preference flags to learn the outcome.
			if (result.isFailure()) {
				complain("Error purchasing: " + result);
				Intent intent = new Intent("BillingUpdate");
				intent.putExtra("Billing", "BlackFriday");
				activity.sendBroadcast(intent);
				return;
			}
			// The purchase counts only if it carries the same payload string that was sent when
			// the flow was launched.
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d(TAG, "Purchase successful.");

			// The flags are stored only when the purchase is for this class's product id.
			if (purchase.getSku().equals(SKU_BLACKFRIDAY_DESIGNS)) {
				
				removeAds();
				Intent intent = new Intent("BillingUpdate");
				intent.putExtra("Billing", "BlackFriday");
				activity.sendBroadcast(intent);
				
			}
		}
	};


	/**
	 * Sent with every launchPurchaseFlow call and compared in verifyDeveloperPayload.
	 */
	String payload = "ANY_PAYLOAD_STRING";
	public void consume()
	{
		try 
		{
			// Queries inventory and consumes the product only when it is owned with a matching
			// payload; the consume result is only logged, and the stored preference flags are not
			// cleared.
			mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener()
			{
				@Override
				public void onQueryInventoryFinished(IabResult result, Inventory inventory) 
				{	
					Purchase _purchase = inventory.getPurchase(SKU_BLACKFRIDAY_DESIGNS);
					if (_purchase != null && verifyDeveloperPayload(_purchase)) 
					{
						Log.d(TAG, "We have gas. Consuming it.");
						try {
							mHelper.consumeAsync(inventory.getPurchase(SKU_BLACKFRIDAY_DESIGNS), new OnConsumeFinishedListener() 
							{
								@Override
								public void onConsumeFinished(Purchase purchase, IabResult result) 
								{

									Log.e("Consume", "Comsumed: " + result);
								}
							});
						} catch (IabAsyncInProgressException ex) {
							complain("Error consuming gas. Another async operation in progress.");
							Log.e("Consume", " Consume Error: " + ex);
						}
						return;
					}

				}
			});
		} catch (IabAsyncInProgressException e)
		{
			e.printStackTrace();
			Log.e("Consume", "Error: " + e);
		}
	}


	/**
	 * Returns true when the helper handled the result or has already been disposed; false tells
	 * the caller to handle the result itself.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		if (mHelper == null) return true;

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			return false;
		}
		else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
			return true;
		}
	}

	boolean verifyDeveloperPayload(Purchase p) 
	{	
		String developerPayload = p.getDeveloperPayload();
		// An exact string comparison, so a purchase whose payload is null never matches.
		return payload.equals(developerPayload);
	}

	/**
	 * commit writes both keys synchronously before the method returns.
	 */
	private void removeAds() {
		
		isBFDPurchased = true;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isBFDPurchased", true);
		editor.putBoolean("removeWatermark", true);
		editor.commit(); // commit changes
		
	}

	/**
	 * IabAsyncInProgressException is declared, but dispose's exception is caught and printed
	 * inside the method.
	 */
	public void onDestroy() throws IabAsyncInProgressException 
	{
		Log.d(TAG, "Destroying helper.");
		try
		{
			if (mHelper != null) 
			{
				mHelper.dispose();
				mHelper = null;
			}
		} catch (IabAsyncInProgressException e)
		{
			e.printStackTrace();
		}
		
	}


		/**
		 * Logs the message as an error and then shows it to the user in a dialog.
		 */
		void complain(String message) {
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert(message);
	}

		/**
		 * The dialog is built on the UI thread, so billing callbacks can call this method; it
		 * still needs the stored activity to be alive to show.
		 */
		void alert(final String message) {

		activity.runOnUiThread(new Runnable() {
			public void run()
			{
				AlertDialog.Builder bld = new AlertDialog.Builder(activity);
				bld.setMessage(message);
				bld.setNeutralButton("OK", null);
				Log.d(TAG, "Showing alert dialog: " + message);
				bld.create().show();
			}
		});
	}

}
