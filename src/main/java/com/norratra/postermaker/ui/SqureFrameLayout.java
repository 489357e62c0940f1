/*
 * Keeps itself square: onMeasure passes the width spec as both the width and the height spec, so
 * the height follows whatever width the parent allows.
 */
package com.norratra.postermaker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SqureFrameLayout extends FrameLayout {

    public SqureFrameLayout(Context context) {
        super(context);
    }

    public SqureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SqureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
