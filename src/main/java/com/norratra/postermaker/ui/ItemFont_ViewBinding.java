/*
 * Connects an ItemFont to the views in its inflated layout: each field is looked up by id and
 * checked for its type. Clicks on the download text go to OnDownLoad and clicks on the preview
 * button go to OnFont, both through debouncing listeners. The two clickable views are kept so that
 * unbind can clear their listeners; unbind also nulls the fields and throws IllegalStateException
 * on a second call.
 */
package com.norratra.postermaker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratra.postermaker.R;

public class ItemFont_ViewBinding implements Unbinder {
  private ItemFont target;

  private View view2131296581;

  private View view2131296582;

  @UiThread
  public ItemFont_ViewBinding(ItemFont target) {
    // The tile is both the target and the root searched, since ItemFont inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public ItemFont_ViewBinding(final ItemFont target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.item_font_download_text, "field 'mDownLoadBtn' and method 'OnDownLoad'");
    target.mDownLoadBtn = Utils.castView(view, R.id.item_font_download_text, "field 'mDownLoadBtn'", TextView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDownLoad();
      }
    });
    target.mDownLoadFrame = Utils.findRequiredViewAsType(source, R.id.item_font_download_frame, "field 'mDownLoadFrame'", FrameLayout.class);
    target.mDownLoadProgress = Utils.findRequiredViewAsType(source, R.id.item_font_download_progress, "field 'mDownLoadProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.item_font_select_btn, "field 'mSelectBtn' and method 'OnFont'");
    target.mSelectBtn = Utils.castView(view, R.id.item_font_select_btn, "field 'mSelectBtn'", ImageButton.class);
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFont();
      }
    });
    target.mSelectText = Utils.findRequiredViewAsType(source, R.id.item_font_select_text, "field 'mSelectText'", TextView.class);
    target.mSelectedView = Utils.findRequiredViewAsType(source, R.id.item_font_selected_view, "field 'mSelectedView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemFont target = this.target;
    // Clearing target before the views are released makes a repeated unbind throw instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownLoadBtn = null;
    target.mDownLoadFrame = null;
    target.mDownLoadProgress = null;
    target.mSelectBtn = null;
    target.mSelectText = null;
    target.mSelectedView = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
