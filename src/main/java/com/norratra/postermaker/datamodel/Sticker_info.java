/*
 * Holds one sticker's settings as 24 string values and carries them through an Android Parcel so
 * the object can be handed between components. writeToParcel writes the fields in a fixed
 * sequence. The Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so the two methods together define a positional format with no field names or count
 * stored. Getters and setters pass references in and out without parsing or checking, and toString
 * renders every field as text.
 */
package com.norratra.postermaker.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor is the protected Parcel one, so code outside this package and its
 * subclasses gets instances through CREATOR.createFromParcel, from a Parcel that already holds the
 * 24 strings.
 */
public class Sticker_info implements Parcelable
{
    /**
     * Every field is stored as text, including width, height, pos_x, pos_y, rotation and
     * stc_opacity. Nothing in this class converts or range-checks a value, so each field keeps
     * whatever string, or null, the last setter call or parcel read gave it.
     */
    private String bitmap;

    private String res_uri;

    private String sticker_path;

    private String xrotateprog;

    private String width;

    private String res_id;

    private String field_one;

    private String field_three;

    private String scalprog;

    private String field_two;

    private String stc_color;

    private String type;

    private String stc_opacity;

    private String height;

    private String order;

    private String field_four;

    private String rotation;

    private String stc_hue;

    private String pos_y;

    private String y_rotation;

    private String pos_x;

    private String zrotateprog;

    private String color_type;

    private String yrotateprog;

    /**
     * Each readString consumes the next entry, so these reads must follow writeToParcel's order
     * exactly. One read out of place shifts the fields it touches. For example, swapping the width
     * and res_id reads would put the resource id text into width and the width text into res_id. A
     * null written with writeString comes back as null.
     */
    protected Sticker_info(Parcel in)
    {
        this.bitmap = in.readString();
        this.res_uri = in.readString();
        this.sticker_path = in.readString();
        this.xrotateprog = in.readString();
        this.width = in.readString();
        this.res_id = in.readString();
        this.field_one = in.readString();
        this.field_three = in.readString();
        this.scalprog = in.readString();
        this.field_two = in.readString();
        this.stc_color = in.readString();
        this.type = in.readString();
        this.stc_opacity = in.readString();
        this.height = in.readString();
        this.order = in.readString();
        this.field_four = in.readString();
        this.rotation = in.readString();
        this.stc_hue = in.readString();
        this.pos_y = in.readString();
        this.y_rotation = in.readString();
        this.pos_x = in.readString();
        this.zrotateprog = in.readString();
        this.color_type = in.readString();
        this.yrotateprog = in.readString();
    }

    /**
     * The Parcelable contract requires a public static field with this exact name, used to rebuild
     * Sticker_info objects. Templates also passes it to readTypedList to restore its sticker list.
     */
    public static final Creator<Sticker_info> CREATOR = new Creator<Sticker_info>()
    {
        @Override
        public Sticker_info createFromParcel(Parcel in)
        {
            return new Sticker_info(in);
        }

        @Override
        public Sticker_info[] newArray(int size)
        {
            // Returns an array of the requested length filled with nulls, ready for the caller to
            // fill; a size of 0 gives an empty array.
            return new Sticker_info[size];
        }
    };

    public String getBitmap()
    {
        // Returns the stored reference unchanged; no default value replaces a null.
        return bitmap;
    }

    public void setBitmap(String bitmap)
    {
        // Accepts any string, null included, and the new value is what the next writeToParcel call
        // sends.
        this.bitmap = bitmap;
    }

    public String getRes_uri()
    {
        return res_uri;
    }

    public void setRes_uri(String res_uri)
    {
        this.res_uri = res_uri;
    }

    public String getSticker_path()
    {
        return sticker_path;
    }

    public void setSticker_path(String sticker_path)
    {
        this.sticker_path = sticker_path;
    }

    public String getXrotateprog()
    {
        return xrotateprog;
    }

    public void setXrotateprog(String xrotateprog)
    {
        this.xrotateprog = xrotateprog;
    }

    public String getWidth()
    {
        return width;
    }

    public void setWidth(String width)
    {
        this.width = width;
    }

    public String getRes_id()
    {
        return res_id;
    }

    public void setRes_id(String res_id)
    {
        this.res_id = res_id;
    }

    public String getField_one()
    {
        return field_one;
    }

    public void setField_one(String field_one)
    {
        this.field_one = field_one;
    }

    public String getField_three()
    {
        return field_three;
    }

    public void setField_three(String field_three)
    {
        this.field_three = field_three;
    }

    public String getScalprog()
    {
        return scalprog;
    }

    public void setScalprog(String scalprog)
    {
        this.scalprog = scalprog;
    }

    public String getField_two()
    {
        return field_two;
    }

    public void setField_two(String field_two)
    {
        this.field_two = field_two;
    }

    public String getStc_color()
    {
        return stc_color;
    }

    public void setStc_color(String stc_color)
    {
        this.stc_color = stc_color;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getStc_opacity()
    {
        return stc_opacity;
    }

    public void setStc_opacity(String stc_opacity)
    {
        this.stc_opacity = stc_opacity;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String height)
    {
        this.height = height;
    }

    public String getOrder()
    {
        return order;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }

    public String getField_four()
    {
        return field_four;
    }

    public void setField_four(String field_four)
    {
        this.field_four = field_four;
    }

    public String getRotation()
    {
        return rotation;
    }

    public void setRotation(String rotation)
    {
        this.rotation = rotation;
    }

    public String getStc_hue()
    {
        return stc_hue;
    }

    public void setStc_hue(String stc_hue)
    {
        this.stc_hue = stc_hue;
    }

    public String getPos_y()
    {
        return pos_y;
    }

    public void setPos_y(String pos_y)
    {
        this.pos_y = pos_y;
    }

    public String getY_rotation()
    {
        return y_rotation;
    }

    public void setY_rotation(String y_rotation)
    {
        this.y_rotation = y_rotation;
    }

    public String getPos_x()
    {
        return pos_x;
    }

    public void setPos_x(String pos_x)
    {
        this.pos_x = pos_x;
    }

    public String getZrotateprog()
    {
        return zrotateprog;
    }

    public void setZrotateprog(String zrotateprog)
    {
        this.zrotateprog = zrotateprog;
    }

    public String getColor_type()
    {
        return color_type;
    }

    public void setColor_type(String color_type)
    {
        this.color_type = color_type;
    }

    public String getYrotateprog()
    {
        return yrotateprog;
    }

    public void setYrotateprog(String yrotateprog)
    {
        this.yrotateprog = yrotateprog;
    }

    @Override
    public String toString()
    {
        // String concatenation prints an unset field as the word null, so a fresh sticker shows
        // entries like "bitmap = null". The text always starts with the fixed label ClassPojo.
        return "ClassPojo [bitmap = " + bitmap + ", res_uri = " + res_uri + ", sticker_path = " + sticker_path + ", xrotateprog = " + xrotateprog + ", width = " + width + ", res_id = " + res_id + ", field_one = " + field_one + ", field_three = " + field_three + ", scalprog = " + scalprog + ", field_two = " + field_two + ", stc_color = " + stc_color + ", type = " + type + ", stc_opacity = " + stc_opacity + ", height = " + height + ", order = " + order + ", field_four = " + field_four + ", rotation = " + rotation + ", stc_hue = " + stc_hue + ", pos_y = " + pos_y + ", y_rotation = " + y_rotation + ", pos_x = " + pos_x + ", zrotateprog = " + zrotateprog + ", color_type = " + color_type + ", yrotateprog = " + yrotateprog + "]";
    }

    @Override
    public int describeContents()
    {
        // Zero tells the framework the parcel carries no file descriptors, which matches the fact
        // that every field is written as a plain string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This sequence is the wire format the Parcel constructor reads. Adding, removing or
        // reordering a field needs the same change in both places, or every later field is read
        // into the wrong slot. The flags argument is not consulted, because only strings are
        // written.
        dest.writeString(bitmap);
        dest.writeString(res_uri);
        dest.writeString(sticker_path);
        dest.writeString(xrotateprog);
        dest.writeString(width);
        dest.writeString(res_id);
        dest.writeString(field_one);
        dest.writeString(field_three);
        dest.writeString(scalprog);
        dest.writeString(field_two);
        dest.writeString(stc_color);
        dest.writeString(type);
        dest.writeString(stc_opacity);
        dest.writeString(height);
        dest.writeString(order);
        dest.writeString(field_four);
        dest.writeString(rotation);
        dest.writeString(stc_hue);
        dest.writeString(pos_y);
        dest.writeString(y_rotation);
        dest.writeString(pos_x);
        dest.writeString(zrotateprog);
        dest.writeString(color_type);
        // yrotateprog is written last, so it must also be the last string the constructor reads.
        dest.writeString(yrotateprog);
    }
}
