package com.norratra.postermaker.main;

import static com.norratra.postermaker.Screens.click;
import static com.norratra.postermaker.Screens.idle;
import static com.norratra.postermaker.Screens.isChecked;
import static com.norratra.postermaker.Screens.tile;
import static com.norratra.postermaker.Screens.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.norratra.postermaker.R;
import com.norratra.postermaker.font.DataInstance;
import com.norratra.postermaker.ui.ItemFont;
import com.norratra.postermaker.ui.MenuFont;
import com.norratra.postermaker.ui.ViewAllFont;
import com.norratra.postermaker.util.Configure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DataInstance.SetTextData(context, null);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static View content(MainActivity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    // The menu opens on the page of the current font, with that tile marked.
    @Test
    public void startShowsTheFontMenuOnThePageOfTheCurrentFont() {
        DataInstance.GetTextData(context).setFont("Monospace");
        MainActivity activity = start();

        assertTrue(content(activity) instanceof MenuFont);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(isChecked(tile(pager, "Monospace")));
        assertFalse(isChecked(tile(pager, "Default")));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.indicator_dark)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.indicator_white).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicator_before).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicator_next).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sub_menu_frame).getVisibility());
    }

    // The menu on a phone turned sideways: the tiles of the page fit the pager, mark included.
    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    public void theTilesAndTheMarkAreShownWholeInLandscape() {
        DataInstance.GetTextData(context).setFont("Monospace");
        MainActivity activity = start();
        ItemFont marked = tile(activity.findViewById(R.id.view_pager), "Monospace");

        for (View view : new View[] {marked, marked.findViewById(R.id.item_font_selected_view)}) {
            Rect shown = new Rect();
            assertTrue(view.getGlobalVisibleRect(shown));
            assertEquals(view.getHeight(), shown.height());
            assertEquals(view.getWidth(), shown.width());
        }
    }

    // Three pages of three fonts, the last one short; each arrow hides at its end.
    @Test
    public void arrowsAndSwipesPageThroughTheFonts() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        View before = activity.findViewById(R.id.indicator_before);
        View next = activity.findViewById(R.id.indicator_next);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, before.getVisibility());

        click(next);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, before.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        click(next);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, next.getVisibility());
        click(next);
        assertEquals(2, pager.getCurrentItem());

        View lastPage = (View) tile(pager, "").getParent();
        int shown = 0;
        for (ItemFont tile : tiles(lastPage)) {
            shown += tile.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);

        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, next.getVisibility());
        click(before);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, before.getVisibility());
        click(before);
        assertEquals(0, pager.getCurrentItem());
    }

    // A tile click makes its font the text's font, saves it and moves the mark.
    @Test
    public void pickingATileSetsSavesAndMarksTheFont() throws Exception {
        MainActivity activity = start();

        click(tile(activity.findViewById(R.id.view_pager), "Serif").findViewById(R.id.item_font_select_btn));

        assertEquals("Serif", DataInstance.GetTextData(context).getFont());
        String saved = new String(Files.readAllBytes(new File(Configure.GetTextDir(context), "text.json").toPath()));
        assertTrue(saved, saved.contains("\"Serif\""));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertTrue(isChecked(tile(pager, "Serif")));
        assertFalse(isChecked(tile(pager, "Default")));
    }

    // View all opens the grid of every font, a tile there picks a font, close goes back.
    @Test
    public void viewAllShowsEveryFontAndPicksOne() {
        MainActivity activity = start();
        View link = ((ViewGroup) activity.findViewById(R.id.sub_menu_frame)).getChildAt(0);

        click(link);
        assertTrue(content(activity) instanceof ViewAllFont);
        GridView grid = activity.findViewById(R.id.viewall_gridview);
        assertEquals(7, grid.getAdapter().getCount());
        assertEquals(7, tiles(grid).size());
        assertTrue(isChecked(tile(grid, "Default")));

        click(tile(grid, "Monospace").findViewById(R.id.item_font_select_btn));
        assertEquals("Monospace", DataInstance.GetTextData(context).getFont());
        assertTrue(isChecked(tile(grid, "Monospace")));
        assertFalse(isChecked(tile(grid, "Default")));

        click(activity.findViewById(R.id.viewall_close));
        assertTrue(content(activity) instanceof MenuFont);
        assertTrue(isChecked(tile(activity.findViewById(R.id.view_pager), "Monospace")));
    }
}
