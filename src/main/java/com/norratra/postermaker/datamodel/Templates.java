/*
 * Describes one poster template: its own string settings plus ordered lists of Text_info and
 * Sticker_info entries, all packed into and unpacked from an Android Parcel. writeToParcel emits
 * eleven strings, then the text list, the sticker list and one final string. The Parcel
 * constructor consumes them in that same order and hands each list element to that element type's
 * own CREATOR. Because the nested types keep their own positional formats, any change to them also
 * changes what a Templates parcel contains.
 */
package com.norratra.postermaker.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Templates implements Parcelable
{
    /**
     * Like the other scalar fields, this is plain text with no conversion or checking here.
     */
    private String profile_type;

    private String template_id;

    private String template_thumb_url;

    private String type;

    private String temp_color;

    private String ratio;

    private String template_background_image;

    private String overlay_optacity;

    private String seek_value;

    private String overlay_blur;

    private String overlay_image;

    /**
     * This list is created at declaration, and field initialisers run before the constructor body,
     * so it already exists when readTypedList fills it. The getter returns this same list, so
     * edits made through it change what writeToParcel later sends.
     */
    private List<Text_info> text_info = new ArrayList<>();

    /**
     * Created the same way as text_info, for the same reason, and filled through
     * Sticker_info.CREATOR.
     */
    private List<Sticker_info> sticker_info = new ArrayList<>();

    private String temp_path;

    /**
     * The reads must match writeToParcel: eleven strings, then the text list, then the sticker
     * list, then temp_path. Reading the two lists in swapped order would pass sticker data to
     * Text_info's constructor and misalign everything after it.
     */
    protected Templates(Parcel in)
    {
        this.profile_type = in.readString();
        this.template_id = in.readString();
        this.template_thumb_url = in.readString();
        this.type = in.readString();
        this.temp_color = in.readString();
        this.ratio = in.readString();
        this.template_background_image = in.readString();
        this.overlay_optacity = in.readString();
        this.seek_value = in.readString();
        this.overlay_blur = in.readString();
        this.overlay_image = in.readString();
        // readTypedList resizes the given list to the count stored in the parcel and builds each
        // element with Text_info.CREATOR. The list ends with the same length and order it had when
        // written.
        in.readTypedList(this.text_info, Text_info.CREATOR);
        in.readTypedList(this.sticker_info, Sticker_info.CREATOR);
        this.temp_path = in.readString();
    }

    public static final Creator<Templates> CREATOR = new Creator<Templates>()
    {
        @Override
        public Templates createFromParcel(Parcel in)
        {
            // Every Templates rebuilt from a parcel goes through the constructor above, including
            // its nested lists.
            return new Templates(in);
        }

        @Override
        public Templates[] newArray(int size)
        {
            return new Templates[size];
        }
    };

    public String getProfile_type()
    {
        return profile_type;
    }

    public void setProfile_type(String profile_type)
    {
        this.profile_type = profile_type;
    }

    public String getTemplate_id()
    {
        return template_id;
    }

    public void setTemplate_id(String template_id)
    {
        this.template_id = template_id;
    }

    public String getTemplate_thumb_url()
    {
        return template_thumb_url;
    }

    public void setTemplate_thumb_url(String template_thumb_url)
    {
        this.template_thumb_url = template_thumb_url;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getTemp_color()
    {
        return temp_color;
    }

    public void setTemp_color(String temp_color)
    {
        this.temp_color = temp_color;
    }

    public String getRatio()
    {
        return ratio;
    }

    public void setRatio(String ratio)
    {
        this.ratio = ratio;
    }

    public String getTemplate_background_image()
    {
        return template_background_image;
    }

    public void setTemplate_background_image(String template_background_image)
    {
        this.template_background_image = template_background_image;
    }

    public String getOverlay_optacity()
    {
        return overlay_optacity;
    }

    public void setOverlay_optacity(String overlay_optacity)
    {
        this.overlay_optacity = overlay_optacity;
    }

    public String getSeek_value()
    {
        return seek_value;
    }

    public void setSeek_value(String seek_value)
    {
        this.seek_value = seek_value;
    }

    public String getOverlay_blur()
    {
        return overlay_blur;
    }

    public void setOverlay_blur(String overlay_blur)
    {
        this.overlay_blur = overlay_blur;
    }

    public String getOverlay_image()
    {
        return overlay_image;
    }

    public void setOverlay_image(String overlay_image)
    {
        this.overlay_image = overlay_image;
    }

    public List<Text_info> getText_info()
    {
        return text_info;
    }

    public void setText_info(List<Text_info> text_info)
    {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up in this template and in its next parcel.
        this.text_info = text_info;
    }

    public List<Sticker_info> getSticker_info()
    {
        return sticker_info;
    }

    public void setSticker_info(List<Sticker_info> sticker_info)
    {
        this.sticker_info = sticker_info;
    }

    public String getTemp_path()
    {
        return temp_path;
    }

    public void setTemp_path(String temp_path)
    {
        this.temp_path = temp_path;
    }

    @Override
    public String toString()
    {
        // Both lists are printed by ArrayList.toString, which calls each element's toString.
        // Nested entries therefore appear as their own bracketed ClassPojo text inside this one.
        return "ClassPojo [profile_type = " + profile_type + ", template_id = " + template_id + ", template_thumb_url = " + template_thumb_url + ", type = " + type + ", temp_color = " + temp_color + ", ratio = " + ratio + ", template_background_image = " + template_background_image + ", overlay_optacity = " + overlay_optacity + ", seek_value = " + seek_value + ", overlay_blur = " + overlay_blur + ", overlay_image = " + overlay_image + ", text_info = " + text_info + ", sticker_info = " + sticker_info + ", temp_path = " + temp_path + "]";
    }

    @Override
    public int describeContents()
    {
        // Zero, because neither the strings nor the nested entries, which also return zero, write
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(profile_type);
        dest.writeString(template_id);
        dest.writeString(template_thumb_url);
        dest.writeString(type);
        dest.writeString(temp_color);
        dest.writeString(ratio);
        dest.writeString(template_background_image);
        dest.writeString(overlay_optacity);
        dest.writeString(seek_value);
        dest.writeString(overlay_blur);
        dest.writeString(overlay_image);
        // writeTypedList writes the list length and then each element through that element's own
        // writeToParcel. This is the layout readTypedList in the constructor expects.
        dest.writeTypedList(text_info);
        dest.writeTypedList(sticker_info);
        // temp_path comes after both lists, so the constructor can read it only once both lists
        // have been fully consumed.
        dest.writeString(temp_path);
    }
}
