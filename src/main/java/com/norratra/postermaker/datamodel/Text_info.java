/*
 * Holds one text layer's content and styling as 24 strings and carries them through an Android
 * Parcel. The strings cover the text itself, colors, alpha values, font name, shadow, position,
 * size and several rotation settings. writeToParcel and the Parcel constructor share one fixed
 * field order, and Templates relies on this class's CREATOR to rebuild each entry of its text
 * list. Accessors store and return strings unchanged, and toString lists every field.
 */
package com.norratra.postermaker.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor is the protected Parcel one, so outside this package and its
 * subclasses an instance comes from CREATOR.createFromParcel or from a Templates object that has
 * been read back.
 */
public class Text_info implements Parcelable
{
    /**
     * Every field is text, including ones holding numbers or colors such as bg_alpha, text_alpha,
     * shadow_prog and pos_x. This class neither parses nor range-checks them, and any field may be
     * null.
     */
    private String text;

    private String bg_color;

    private String xrotateprog;

    private String width;

    private String field_one;

    private String field_three;

    private String field_two;

    private String type;

    private String shadow_color;

    private String bg_drawable;

    private String height;

    private String order;

    private String field_four;

    private String font_name;

    private String shadow_prog;

    private String rotation;

    private String pos_y;

    private String curverotateprog;

    private String pos_x;

    private String zrotateprog;

    private String bg_alpha;

    private String text_alpha;

    private String yrotateprog;

    private String text_color;

    /**
     * Each readString takes the next entry, so this order must match writeToParcel one for one.
     * For example, swapping the bg_alpha and text_alpha reads would give the text the background's
     * alpha string and the background the text's. A null that was written comes back as null.
     */
    protected Text_info(Parcel in)
    {
        this.text = in.readString();
        this.bg_color = in.readString();
        this.xrotateprog = in.readString();
        this.width = in.readString();
        this.field_one = in.readString();
        this.field_three = in.readString();
        this.field_two = in.readString();
        this.type = in.readString();
        this.shadow_color = in.readString();
        this.bg_drawable = in.readString();
        this.height = in.readString();
        this.order = in.readString();
        this.field_four = in.readString();
        this.font_name = in.readString();
        this.shadow_prog = in.readString();
        this.rotation = in.readString();
        this.pos_y = in.readString();
        this.curverotateprog = in.readString();
        this.pos_x = in.readString();
        this.zrotateprog = in.readString();
        this.bg_alpha = in.readString();
        this.text_alpha = in.readString();
        this.yrotateprog = in.readString();
        this.text_color = in.readString();
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR. Templates passes it to
     * readTypedList, so every text entry in a template is rebuilt through here.
     */
    public static final Creator<Text_info> CREATOR = new Creator<Text_info>()
    {
        @Override
        public Text_info createFromParcel(Parcel in)
        {
            return new Text_info(in);
        }

        @Override
        public Text_info[] newArray(int size)
        {
            // Returns an array of the requested length holding only nulls; a size of 0 gives an
            // empty array.
            return new Text_info[size];
        }
    };

    public String getText()
    {
        // Returns the stored string as is, which may be null when null was set or read.
        return text;
    }

    public void setText(String text)
    {
        // Takes any string, null included, with no trimming or length limit; the value is sent on
        // the next writeToParcel call.
        this.text = text;
    }

    public String getBg_color()
    {
        return bg_color;
    }

    public void setBg_color(String bg_color)
    {
        this.bg_color = bg_color;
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

    public String getField_two()
    {
        return field_two;
    }

    public void setField_two(String field_two)
    {
        this.field_two = field_two;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getShadow_color()
    {
        return shadow_color;
    }

    public void setShadow_color(String shadow_color)
    {
        this.shadow_color = shadow_color;
    }

    public String getBg_drawable()
    {
        return bg_drawable;
    }

    public void setBg_drawable(String bg_drawable)
    {
        this.bg_drawable = bg_drawable;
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

    public String getFont_name()
    {
        return font_name;
    }

    public void setFont_name(String font_name)
    {
        // Stores the name exactly as given; nothing here checks that a font with that name exists.
        this.font_name = font_name;
    }

    public String getShadow_prog()
    {
        return shadow_prog;
    }

    public void setShadow_prog(String shadow_prog)
    {
        this.shadow_prog = shadow_prog;
    }

    public String getRotation()
    {
        return rotation;
    }

    public void setRotation(String rotation)
    {
        this.rotation = rotation;
    }

    public String getPos_y()
    {
        return pos_y;
    }

    public void setPos_y(String pos_y)
    {
        this.pos_y = pos_y;
    }

    public String getCurverotateprog()
    {
        return curverotateprog;
    }

    public void setCurverotateprog(String curverotateprog)
    {
        this.curverotateprog = curverotateprog;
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

    public String getBg_alpha()
    {
        return bg_alpha;
    }

    public void setBg_alpha(String bg_alpha)
    {
        this.bg_alpha = bg_alpha;
    }

    public String getText_alpha()
    {
        return text_alpha;
    }

    public void setText_alpha(String text_alpha)
    {
        this.text_alpha = text_alpha;
    }

    public String getYrotateprog()
    {
        return yrotateprog;
    }

    public void setYrotateprog(String yrotateprog)
    {
        this.yrotateprog = yrotateprog;
    }

    public String getText_color()
    {
        return text_color;
    }

    public void setText_color(String text_color)
    {
        this.text_color = text_color;
    }

    @Override
    public String toString()
    {
        // Concatenation turns unset fields into the word null. This text is also what appears for
        // each entry when a Templates object prints its text list.
        return "ClassPojo [text = " + text + ", bg_color = " + bg_color + ", xrotateprog = " + xrotateprog + ", width = " + width + ", field_one = " + field_one + ", field_three = " + field_three + ", field_two = " + field_two + ", type = " + type + ", shadow_color = " + shadow_color + ", bg_drawable = " + bg_drawable + ", height = " + height + ", order = " + order + ", field_four = " + field_four + ", font_name = " + font_name + ", shadow_prog = " + shadow_prog + ", rotation = " + rotation + ", pos_y = " + pos_y + ", curverotateprog = " + curverotateprog + ", pos_x = " + pos_x + ", zrotateprog = " + zrotateprog + ", bg_alpha = " + bg_alpha + ", text_alpha = " + text_alpha + ", yrotateprog = " + yrotateprog + ", text_color = " + text_color + "]";
    }

    @Override
    public int describeContents()
    {
        // Zero, because every field is written as a plain string and the parcel holds no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This sequence is the format the Parcel constructor reads. A field added here must be
        // read at the same position there, and a Templates parcel containing this entry changes
        // shape along with it. The flags argument is not consulted.
        dest.writeString(text);
        dest.writeString(bg_color);
        dest.writeString(xrotateprog);
        dest.writeString(width);
        dest.writeString(field_one);
        dest.writeString(field_three);
        dest.writeString(field_two);
        dest.writeString(type);
        dest.writeString(shadow_color);
        dest.writeString(bg_drawable);
        dest.writeString(height);
        dest.writeString(order);
        dest.writeString(field_four);
        dest.writeString(font_name);
        dest.writeString(shadow_prog);
        dest.writeString(rotation);
        dest.writeString(pos_y);
        dest.writeString(curverotateprog);
        dest.writeString(pos_x);
        dest.writeString(zrotateprog);
        dest.writeString(bg_alpha);
        dest.writeString(text_alpha);
        dest.writeString(yrotateprog);
        // text_color is written last, matching the constructor's final read.
        dest.writeString(text_color);
    }
}
