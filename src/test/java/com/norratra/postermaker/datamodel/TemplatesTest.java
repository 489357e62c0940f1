package com.norratra.postermaker.datamodel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    /** A model made by its own CREATOR, each String field holding its own name and a tag. */
    private static <T> T filled(Parcelable.Creator<T> creator, String tag) throws IllegalAccessException {
        Parcel empty = Parcel.obtain();
        T model = creator.createFromParcel(empty);
        empty.recycle();
        for (Field field : model.getClass().getDeclaredFields()) {
            if (field.getType() == String.class) {
                field.setAccessible(true);
                field.set(model, field.getName() + "-" + tag);
            }
        }
        return model;
    }

    // A template with its text and sticker layers survives a Parcel round trip.
    @Test
    public void templateWithLayersSurvivesAParcel() throws Exception {
        Templates template = filled(Templates.CREATOR, "template");
        template.setText_info(Arrays.asList(filled(Text_info.CREATOR, "1"), filled(Text_info.CREATOR, "2")));
        template.setSticker_info(Arrays.asList(filled(Sticker_info.CREATOR, "1")));

        Parcel parcel = Parcel.obtain();
        template.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Templates copy = Templates.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(template.toString(), copy.toString());
        assertEquals(2, copy.getText_info().size());
        assertEquals("font_name-2", copy.getText_info().get(1).getFont_name());
        assertEquals("sticker_path-1", copy.getSticker_info().get(0).getSticker_path());
        assertEquals("temp_path-template", copy.getTemp_path());
    }
}
