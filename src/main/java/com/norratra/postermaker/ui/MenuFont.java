/*
 * Fills the base menu with a paged font picker. postInit loads the full font list and hands it to
 * FontAdapter, which cuts it into pages of PageFont.FONT_PAGE_ITEM_COUNT fonts. It then opens the
 * page holding the stored font and adds a view-all label to the sub-menu frame. The listener from
 * setOnFontSelectedListener is shared by that label and by every page the adapter builds. Pages
 * capture it when they are created, so a page built before it is set keeps a null callback.
 */
package com.norratra.postermaker.ui;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norratra.postermaker.R;
import com.norratra.postermaker.font.DataInstance;
import com.norratra.postermaker.font.JsonData;
import com.norratra.postermaker.font.TypefaceProvider;
import com.norratra.postermaker.util.FontEventInterface;

import java.util.List;

public class MenuFont extends MenuBase {
    private FontEventInterface mFontInterface;

    public MenuFont(@NonNull Context context) {
        super(context);
    }

    public MenuFont(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuFont(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void postInit() {
        super.postInit();
        setBackgroundResource(R.color.backgroung_white);
        List<JsonData.Data> fonts = TypefaceProvider.GetListAllFont(getContext());
        mPagerView.setAdapter(new FontAdapter(fonts));
        mIndicator.setViewPager(mPagerView);

        // Show the page that holds the current font
        String font = DataInstance.GetTextData(getContext()).getFont();
        // Page index is the font's position divided by the page size: with three per page, the
        // font at index 7 lands on page 7/3 = 2. The loop does not stop at a match, so if a file
        // appears twice the later entry's page wins.
        for (int i = 0; i < fonts.size(); i++) {
            if (font.equals(fonts.get(i).getFile())) {
                int page = i/PageFont.FONT_PAGE_ITEM_COUNT;
                mPagerView.setCurrentItem(page);
                setPage(page);
            }
        }

        // View All
        FrameLayout subFrame = getSubMenuFrame();
        subFrame.setVisibility(VISIBLE);
        TextView textView = new TextView(getContext());
        textView.setText(R.string.common_viewall);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        textView.setGravity(Gravity.CENTER);
        // END | CENTER_VERTICAL places the label at the trailing edge of the frame, centred
        // vertically.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        subFrame.addView(textView, flp);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after postInit still reaches
                // this label.
                if (mFontInterface != null) {
                    mFontInterface.onViewAll();
                }
            }
        });
    }

    public void setOnFontSelectedListener(FontEventInterface callback) {
        mFontInterface = callback;
    }

    /**
     * Builds pages on demand. Each position maps to a slice of mFontItems, so the adapter keeps
     * the whole list and only the slice bounds decide what a page shows.
     */
    private class FontAdapter extends PagerAdapter {
        List<JsonData.Data> mFontItems;
        /**
         * Stays 0 when the list is null, so the pager reports no pages and instantiateItem is
         * never asked for one.
         */
        int mPageCount = 0;

        FontAdapter(List<JsonData.Data> fontItems) {
            mFontItems = fontItems;
            if (fontItems != null) {
                // 7 fonts give ceil(7/3) = 3 pages.
                mPageCount = (int) Math.ceil(mFontItems.size() / (double) PageFont.FONT_PAGE_ITEM_COUNT);
            }
        }

        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // Each page view serves as its own key object, because instantiateItem returns the
            // same view it adds.
            return v == o;
        }

        @Override
        public Object instantiateItem(ViewGroup wrapper, int position) {
            PageFont page = new PageFont(getContext());

            int fontCount = mFontItems.size();
            // Slice bounds: with 7 fonts, page 2 starts at 6, and its end of 9 is clamped to 7,
            // giving a one-font last page.
            int startOffset = position * PageFont.FONT_PAGE_ITEM_COUNT;
            int lastOffset = startOffset + PageFont.FONT_PAGE_ITEM_COUNT;
            if (lastOffset > fontCount) {
                lastOffset = fontCount;
            }
            // The slice never exceeds FONT_PAGE_ITEM_COUNT entries, which is what
            // PageFont.setFonts can fit into its slots.
            page.setFonts(mFontItems.subList(startOffset, lastOffset), mFontInterface);

            wrapper.addView(page, 0);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup wrapper, int position, Object o) {
            wrapper.removeView((View) o);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged,
            // so each page reruns setFonts and rereads the checked font.
            return POSITION_NONE;
        }
    }
}
