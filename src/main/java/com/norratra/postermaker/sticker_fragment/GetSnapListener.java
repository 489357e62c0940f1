/*
 * Callback that reports a position, an item and a category name.
 */
package com.norratra.postermaker.sticker_fragment;

public interface GetSnapListener {
     void onSnapFilter(int position, int item, String categoryName);
}
