/*
 * Shows a horizontal row of three ItemFont slots inflated from a layout. setFonts fills the first
 * slots with the given fonts and gives each the shared callback. It checks the slot matching the
 * stored font and leaves unused slots invisible. MenuFont builds one per page, and its slice size
 * comes from FONT_PAGE_ITEM_COUNT, which must equal the number of ids in @BindViews.
 */
package com.norratra.postermaker.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.norratra.postermaker.R;
import com.norratra.postermaker.font.DataInstance;
import com.norratra.postermaker.font.JsonData;
import com.norratra.postermaker.util.FontEventInterface;

import java.util.List;

public class PageFont extends LinearLayout {
    /**
     * Must match the three ids bound into mItems; MenuFont uses it for both the page count and the
     * slice size.
     */
    public static final int FONT_PAGE_ITEM_COUNT = 3;

    @BindViews({R.id.itemfont1, R.id.itemfont2, R.id.itemfont3})
    List<ItemFont> mItems;

    public PageFont(@NonNull Context context) {
        super(context);
        init();
    }

    public PageFont(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.page_edit_detail_font, this);
        // bind must follow inflate, since it finds the item ids among the children just inflated.
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setFonts(List<JsonData.Data> fonts, FontEventInterface callBack) {
        // A null list leaves every slot exactly as it was, including its visibility and checked
        // state.
        if (fonts == null) {
            return;
        }

        // Hiding every slot first stops a short last page from showing leftovers; INVISIBLE rather
        // than GONE keeps the filled slots in the same positions.
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setVisibility(INVISIBLE);
        }

        String checked_font = DataInstance.GetTextData(getContext()).getFont();
        // fonts may hold at most mItems.size() entries, or mItems.get(i) goes out of range.
        for (int i = 0; i < fonts.size(); i++) {
            mItems.get(i).setFont(fonts.get(i).getFile());
            mItems.get(i).setCallBack(callBack);
            mItems.get(i).setVisibility(VISIBLE);
            // setChecked runs in both branches so a slot that was checked for an earlier font is
            // cleared.
            if (fonts.get(i).getFile().equals(checked_font)) {
                mItems.get(i).setChecked(true);
            } else {
                mItems.get(i).setChecked(false);
            }
        }
    }
}
