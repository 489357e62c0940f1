package com.norratra.postermaker.util;

/**
 * Events of the font menu, its tiles and the grid of all fonts.
 */
public interface FontEventInterface {
    void onSelected(String font);

    void onViewAll();

    void onClose();
}
