/*
 * Base paged menu made of a ViewPager with previous and next arrows, circle indicators and a
 * sub-menu frame. The constructor path picks the look: built in code without attributes it fills
 * the parent on white with the dark indicator, while inflated from XML it tints the arrows and
 * uses the white indicator. Page changes reach setPage through a listener added on attach and
 * removed on detach, and setPage hides the arrow at either end. setPage, OnPageNext and updateMenu
 * read the pager's adapter, so one must be set before they run.
 */
package com.norratra.postermaker.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norratra.postermaker.R;
import com.norratra.postermaker.util.LogUtils;

import me.relex.circleindicator.CircleIndicator;

public class MenuBase extends LinearLayout {

    @BindView(R.id.view_pager)
    ViewPager mPagerView;
    @BindView(R.id.indicator_before)
    ImageView mIndecatorBefore;
    @BindView(R.id.indicator_dark)
    CircleIndicator mIndicatorDark;
    @BindView(R.id.indicator_white)
    CircleIndicator mIndicatorWhite;
    @BindView(R.id.indicator_frame)
    protected
    LinearLayout mIndicatorFrame;
    @BindView(R.id.indicator_next)
    ImageView mIndecatorNext;
    @BindView(R.id.sub_menu_frame)
    FrameLayout mSubMenuFrame;
    /**
     * Points to whichever of the two indicators init leaves visible.
     */
    protected CircleIndicator mIndicator;

    public MenuBase(@NonNull Context context) {
        this(context, null);
    }

    public MenuBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuBase(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @SuppressLint({"ResourceType"})
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_edit_menu_base, this);
        ButterKnife.bind(this);
        // Null attrs means the view was built in code, because every constructor passes attrs
        // through to here.
        if (attrs == null) {
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            setBackgroundResource(android.R.color.white);
            mIndicatorWhite.setVisibility(View.GONE);
            mIndicator = mIndicatorDark;
        } else {
            mIndecatorBefore.setColorFilter(ContextCompat.getColor(getContext(), R.color.white_icon));
            mIndecatorNext.setColorFilter(ContextCompat.getColor(getContext(), R.color.white_icon));
            mIndicatorDark.setVisibility(View.GONE);
            mIndicator = mIndicatorWhite;
        }
        // Runs after binding, so an override of postInit can use the bound views.
        postInit();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so a detached menu does not keep reacting to page
        // changes.
        mPagerView.addOnPageChangeListener(mPageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPagerView.removeOnPageChangeListener(mPageListener);
    }

    protected FrameLayout getSubMenuFrame() {
        return mSubMenuFrame;
    }

    ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            setPage(i);
            LogUtils.d(i + "");
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    @OnClick(R.id.indicator_before)
    void OnPageBefore() {
        int cur = mPagerView.getCurrentItem();
        // The first page has no previous page.
        if (cur > 0) {
            mPagerView.setCurrentItem(cur - 1);
        }
    }

    @SuppressLint("WrongConstant")
    protected void setPage(int i) {
        // With 3 pages, page 0 hides the previous arrow, page 2 hides the next one and page 1
        // shows both; with a single page both are hidden.
        int size = mPagerView.getAdapter().getCount();
        mIndecatorBefore.setVisibility(View.VISIBLE);
        mIndecatorNext.setVisibility(View.VISIBLE);
        if (i == 0) {
            mIndecatorBefore.setVisibility(INVISIBLE);
        }
        if (i == size - 1) {
            mIndecatorNext.setVisibility(INVISIBLE);
        }
    }

    @OnClick(R.id.indicator_next)
    void OnPageNext() {
        int size = mPagerView.getAdapter().getCount();
        int cur = mPagerView.getCurrentItem();
        // With size pages the last index is size - 1, so the last page does not advance.
        if (cur < size - 1) {
            mPagerView.setCurrentItem(cur + 1);
        }
    }

    public void updateMenu() {
        // Makes the pager rebuild its pages after the adapter's data has changed.
        mPagerView.getAdapter().notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    protected void postInit() {
        // The same padding on all four sides, with content centered in a vertical column.
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.edit_menu_detail_frame_padding);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
    }
}
