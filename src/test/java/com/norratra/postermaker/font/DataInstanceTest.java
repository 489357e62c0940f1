package com.norratra.postermaker.font;

import static com.norratra.postermaker.Screens.click;
import static com.norratra.postermaker.Screens.forgetTextData;
import static com.norratra.postermaker.Screens.isChecked;
import static com.norratra.postermaker.Screens.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norratra.postermaker.R;
import com.norratra.postermaker.main.MainActivity;
import com.norratra.postermaker.util.Configure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DataInstanceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File textFile = new File(Configure.GetTextDir(context), "text.json");

    @Before
    public void setUp() throws Exception {
        forgetTextData();
    }

    // The font picked is read back from text.json at the next start.
    @Test
    public void pickedFontIsLoadedAtTheNextStart() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(tile(first.findViewById(R.id.view_pager), "Sans serif").findViewById(R.id.item_font_select_btn));

        forgetTextData();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Sans serif", DataInstance.GetTextData(context).getFont());
        assertTrue(isChecked(tile(second.findViewById(R.id.view_pager), "Sans serif")));
    }

    @Test
    public void missingUnreadableOrNullSettingsGiveTheFirstFont() throws Exception {
        String first = TypefaceProvider.GetListAllFont(context).get(0).getFile();
        assertEquals(first, DataInstance.GetTextData(context).getFont());

        Files.write(textFile.toPath(), "{not json".getBytes());
        forgetTextData();
        assertEquals(first, DataInstance.GetTextData(context).getFont());

        DataInstance.GetTextData(context).setFont("Serif");
        DataInstance.SetTextData(context, null);
        assertEquals(first, DataInstance.GetTextData(context).getFont());
        forgetTextData();
        assertEquals(first, DataInstance.GetTextData(context).getFont());
    }
}
