package com.norratra.postermaker.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;

import com.norratra.postermaker.util.Configure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TypefaceProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // The licences of the shipped font files.
    @Test
    public void licenceListNamesEachShippedFont() {
        List<JsonData.FontLicense> licenses = TypefaceProvider.GetFontLicenseList(context);

        assertEquals(2, licenses.size());
        assertEquals("DejaVu Sans Mono Oblique", licenses.get(0).getName());
        assertEquals("DejaVu Serif Italic", licenses.get(1).getName());
        assertTrue(licenses.get(1).getLicense().contains("Bitstream"));
    }

    @Test
    public void typefacesComeFromTheSystemTheAssetsOrTheFontDir() throws Exception {
        assertEquals(Typeface.MONOSPACE, TypefaceProvider.GetTypeFace(context, "Monospace"));
        assertEquals(Typeface.SANS_SERIF, TypefaceProvider.GetTypeFace(context, "Sans serif"));
        assertTrue(TypefaceProvider.GetTypeFace(context, "Serif Bold").isBold());
        assertTrue(TypefaceProvider.GetTypeFace(context, "font/DejaVuSansMono-Oblique.ttf").isItalic());

        String downloaded = "DejaVuSerif-Italic.ttf";
        assertFalse(TypefaceProvider.IsDownLoaded(context, downloaded));
        assertNull(TypefaceProvider.GetTypeFace(context, downloaded));
        Files.copy(new File("stubs/storage/norratra-postermaker.appspot.com/fonts", downloaded).toPath(),
                new File(Configure.GetFontDir(context), downloaded).toPath());
        assertTrue(TypefaceProvider.IsDownLoaded(context, downloaded));
        Typeface typeface = TypefaceProvider.GetTypeFace(context, downloaded);
        assertNotNull(typeface);
        assertTrue(typeface.isItalic());

        assertTrue(TypefaceProvider.IsDownLoaded(context, "No such font"));
        assertNull(TypefaceProvider.GetTypeFace(context, "No such font"));
    }
}
