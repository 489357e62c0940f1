/*
 * Shows a grid of every font, three per row. init inflates the layout, binds the grid and the
 * close button, and installs FontAllAdapter over the complete font list. setCheckedFont records
 * which font to mark and scrolls the grid to it. setListener supplies the callback used by the
 * close button and by every cell. The adapter reads mCheckedFont and mListener each time it builds
 * a cell.
 */
package com.norratra.postermaker.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norratra.postermaker.R;
import com.norratra.postermaker.font.JsonData;
import com.norratra.postermaker.font.TypefaceProvider;
import com.norratra.postermaker.util.FontEventInterface;
import com.norratra.postermaker.util.LogUtils;

import java.util.List;

public class ViewAllFont extends LinearLayout {
    @BindView(R.id.viewall_gridview)
    GridView mGridView;

    private FontEventInterface mListener;
    private String mCheckedFont;

    public ViewAllFont(Context context) {
        super(context);
        init();
    }

    public ViewAllFont(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewAllFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_viewall_frame, this);
        ButterKnife.bind(this);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.backgroung_white);

        // The list is fetched here and again in setCheckedFont, so both calls must return fonts in
        // the same order for the scroll index to match the grid.
        mGridView.setAdapter(new FontAllAdapter(TypefaceProvider.GetListAllFont(getContext())));
        mGridView.setNumColumns(3);
        mGridView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroung_white));
    }

    @OnClick(R.id.viewall_close)
    void onClose() {
        // With no listener set, the close button does nothing.
        if (mListener != null) {
            mListener.onClose();
        }
    }

    /**
     * A null font means no font is checked, and the scroll position is left alone.
     */
    public void setCheckedFont(String font) {
        mCheckedFont = font;
        if (mCheckedFont != null) {
            // index counts the entries before the first match: with the stored font at position 4,
            // the loop breaks with index 4 and the grid scrolls there.
            int index = 0;
            for (JsonData.Data data : TypefaceProvider.GetListAllFont(getContext())) {
                if (mCheckedFont.equals(data.getFile())) {
                    break;
                }
                index++;
            }
            mGridView.setSelection(index);
        }
    }

    public void setListener(FontEventInterface listener) {
        mListener = listener;
    }

    /**
     * getItem and getItemId return placeholders; the grid is driven by position alone, and nothing
     * here calls either method.
     */
    private class FontAllAdapter extends BaseAdapter {
        List<JsonData.Data> mFontItems;

        public FontAllAdapter(List<JsonData.Data> fontItems) {
            mFontItems = fontItems;
        }
        @Override
        public int getCount() {
            return mFontItems == null ? 0 : mFontItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Recycled cells arrive as convertView, so every field below is reset instead of
            // assuming a fresh cell.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.item_fontall, parent, false);
            }

            LogUtils.d("position = " + position + " / font = " + mFontItems.get(position).getFile());

            ItemFont item = convertView.findViewById(R.id.fontall_item);
            item.setFont(mFontItems.get(position).getFile());
            // Each cell takes the listener that is current when it is rendered.
            item.setCallBack(mListener);

            // Both branches call setChecked so a recycled cell that showed the old checked font is
            // cleared.
            if (mCheckedFont != null && mCheckedFont.equals(mFontItems.get(position).getFile())) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }

            return convertView;
        }
    }
}
