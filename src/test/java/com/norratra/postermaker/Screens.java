package com.norratra.postermaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norratra.postermaker.font.DataInstance;
import com.norratra.postermaker.ui.ItemFont;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests look at on screen, and the main looper that the app's posts run on.
 */
public class Screens {
    /** Runs what is due on the main looper; butterknife's click guard is released there. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** Idles the main looper until the condition holds, for work that a worker thread posts. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static List<ItemFont> tiles(View root) {
        List<ItemFont> tiles = new ArrayList<>();
        if (root instanceof ItemFont) {
            tiles.add((ItemFont) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tiles.addAll(tiles(((ViewGroup) root).getChildAt(i)));
            }
        }
        return tiles;
    }

    /** The visible tile whose preview text is the given font name. */
    public static ItemFont tile(View root, String name) {
        for (ItemFont tile : tiles(root)) {
            if (tile.getVisibility() == View.VISIBLE && name.contentEquals(nameOf(tile))) {
                return tile;
            }
        }
        throw new AssertionError("No tile " + name);
    }

    public static CharSequence nameOf(ItemFont tile) {
        return ((TextView) tile.findViewById(R.id.item_font_select_text)).getText();
    }

    public static boolean isChecked(ItemFont tile) {
        return tile.findViewById(R.id.item_font_selected_view).getVisibility() == View.VISIBLE;
    }

    /** Drops the text settings held in memory, as a new start of the app does. */
    public static void forgetTextData() throws ReflectiveOperationException {
        java.lang.reflect.Field field = DataInstance.class.getDeclaredField("INSTANCE_TEXT");
        field.setAccessible(true);
        field.set(null, null);
    }
}
