package com.norratra.postermaker.ui;

import static com.norratra.postermaker.Screens.click;
import static com.norratra.postermaker.Screens.idle;
import static com.norratra.postermaker.Screens.nameOf;
import static com.norratra.postermaker.Screens.tile;
import static com.norratra.postermaker.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;
import com.norratra.postermaker.R;
import com.norratra.postermaker.font.DataInstance;
import com.norratra.postermaker.font.JsonData;
import com.norratra.postermaker.font.TypefaceProvider;
import com.norratra.postermaker.main.MainActivity;
import com.norratra.postermaker.util.Configure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ItemFontTest {
    private static final String DOWNLOAD_FONT = "DejaVuSerif-Italic.ttf";
    private static final File STORED_FONT = new File("stubs/storage/norratra-postermaker.appspot.com/fonts/" + DOWNLOAD_FONT);

    private MainActivity activity;
    private View pager;

    @Before
    public void setUp() throws Exception {
        // Glide is a singleton: a load whose end was posted in an earlier test never ends, and a
        // new load of the same image would wait for it.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DataInstance.SetTextData(activity, null);
        pager = activity.findViewById(R.id.view_pager);
        click(activity.findViewById(R.id.indicator_next));
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.storage.dir");
    }

    private static View frame(ItemFont tile) {
        return tile.findViewById(R.id.item_font_download_frame);
    }

    private static View word(ItemFont tile) {
        return tile.findViewById(R.id.item_font_download_text);
    }

    private static View progress(ItemFont tile) {
        return tile.findViewById(R.id.item_font_download_progress);
    }

    // The word starts a download into the cache dir, copied into the font dir; a tile bound
    // while it runs follows it.
    @Test
    public void downloadFetchesTheFontIntoTheFontDir() throws Exception {
        ItemFont tile = tile(pager, "DejaVu Serif Italic");
        assertEquals(View.VISIBLE, frame(tile).getVisibility());
        assertEquals(View.VISIBLE, word(tile).getVisibility());

        // The download's end waits for the main looper, so the pick rebinds the tiles while it runs.
        assertTrue(word(tile).performClick());
        assertEquals(View.GONE, word(tile).getVisibility());
        assertEquals(View.VISIBLE, progress(tile).getVisibility());
        activity.onSelected("Serif");
        ItemFont rebound = tile(pager, "DejaVu Serif Italic");
        assertNotSame(tile, rebound);
        assertEquals(View.VISIBLE, progress(rebound).getVisibility());
        assertEquals(View.GONE, word(rebound).getVisibility());

        waitUntil(() -> frame(rebound).getVisibility() == View.GONE);
        byte[] expected = Files.readAllBytes(STORED_FONT.toPath());
        assertArrayEquals(expected, Files.readAllBytes(new File(Configure.GetFontDir(activity), DOWNLOAD_FONT).toPath()));
        assertArrayEquals(expected, Files.readAllBytes(new File(Configure.GetCacheDir(activity), DOWNLOAD_FONT).toPath()));
        assertEquals(100, ((ProgressBar) progress(rebound)).getProgress());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTileReboundWhileItsDownloadRunsFollowsOnlyItsNewFont() throws Exception {
        ItemFont tile = tile(pager, "DejaVu Serif Italic");
        assertTrue(word(tile).performClick());
        // A second font still to be downloaded, as a longer list holds.
        JsonData.Data other = new JsonData.Data();
        other.setFile("Other.ttf");
        other.setAlias("Other");
        other.setRepo(2);
        Field map = TypefaceProvider.class.getDeclaredField("mTypeFaceMap");
        map.setAccessible(true);
        ((Map<String, JsonData.Data>) map.get(null)).put("Other.ttf", other);

        tile.setFont("Other.ttf");
        waitUntil(() -> new File(Configure.GetFontDir(activity), DOWNLOAD_FONT).exists());

        assertEquals(View.VISIBLE, frame(tile).getVisibility());
        assertEquals(View.VISIBLE, word(tile).getVisibility());
    }

    @Test
    public void failedDownloadBringsTheWordBack() throws Exception {
        System.setProperty("firebase.storage.dir", Files.createTempDirectory("empty-bucket").toString());
        ItemFont tile = tile(pager, "DejaVu Serif Italic");

        click(word(tile));
        waitUntil(() -> word(tile).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, progress(tile).getVisibility());
        assertEquals(View.VISIBLE, frame(tile).getVisibility());
        assertFalse(new File(Configure.GetFontDir(activity), DOWNLOAD_FONT).exists());
    }

    @Test
    public void downloadOfAFontAlreadyInTheFontDirFetchesNothing() throws Exception {
        ItemFont tile = tile(pager, "DejaVu Serif Italic");
        Files.copy(STORED_FONT.toPath(), new File(Configure.GetFontDir(activity), DOWNLOAD_FONT).toPath());

        click(word(tile));

        assertEquals(View.GONE, frame(tile).getVisibility());
        assertFalse(new File(Configure.GetCacheDir(activity), DOWNLOAD_FONT).exists());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void progressIsAPercentageClampedAt100() throws Exception {
        ItemFont tile = tile(pager, "DejaVu Serif Italic");
        click(word(tile));
        Field field = ItemFont.class.getDeclaredField("mDownloadProgressListener");
        field.setAccessible(true);
        OnProgressListener<FileDownloadTask.TaskSnapshot> listener =
                (OnProgressListener<FileDownloadTask.TaskSnapshot>) field.get(tile);
        Constructor<FileDownloadTask.TaskSnapshot> snapshot =
                FileDownloadTask.TaskSnapshot.class.getDeclaredConstructor(long.class, long.class);
        snapshot.setAccessible(true);
        ProgressBar bar = (ProgressBar) progress(tile);

        long[][] cases = {{512, 2048, 25}, {4096, 2048, 100}, {0, 0, 0}, {10, 0, 100}};
        for (long[] c : cases) {
            listener.onProgress(snapshot.newInstance(c[0], c[1]));
            assertEquals(c[0] + " of " + c[1], c[2], bar.getProgress());
        }
        waitUntil(() -> frame(tile).getVisibility() == View.GONE);
    }

    // A thumbnail shows as an image with no name; other fonts show their name in their own
    // typeface.
    @Test
    public void previewsShowTheThumbnailOrTheNameInItsTypeface() throws Exception {
        TextView asset = tile(pager, "DejaVu Sans Mono Oblique").findViewById(R.id.item_font_select_text);
        assertTrue(asset.getTypeface().isItalic());
        TextView mono = tile(pager, "Monospace").findViewById(R.id.item_font_select_text);
        assertEquals(Typeface.MONOSPACE, mono.getTypeface());

        click(activity.findViewById(R.id.indicator_next));
        ItemFont thumbnail = tile(pager, "");
        assertEquals("", nameOf(thumbnail).toString());
        ImageButton image = thumbnail.findViewById(R.id.item_font_select_btn);
        waitUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        idle();
    }
}
