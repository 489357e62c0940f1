package com.norratra.postermaker.font;

/**
 * The text's settings, kept in text.json by DataInstance.
 */
public class TextData {
    /**
     * The first font of assets font/list.json, so a new text always has a font of the list.
     */
    private String font = "Default";

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }
}
