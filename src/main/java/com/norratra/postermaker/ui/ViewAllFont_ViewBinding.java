/*
 * Binds ViewAllFont's grid field and routes clicks on the close view to onClose through a
 * debounced listener. unbind clears the grid field and removes that listener, and it throws on a
 * second call.
 */
package com.norratra.postermaker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratra.postermaker.R;

public class ViewAllFont_ViewBinding implements Unbinder {
  private ViewAllFont target;

  private View view2131296970;

  @UiThread
  public ViewAllFont_ViewBinding(ViewAllFont target) {
    this(target, target);
  }

  @UiThread
  public ViewAllFont_ViewBinding(final ViewAllFont target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.viewall_gridview, "field 'mGridView'", GridView.class);
    // The close view is looked up only for its click handler and is never stored on the target, so
    // view2131296970 is the only reference unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.viewall_close, "method 'onClose'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllFont target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;

    // Removing the listener ends the anonymous class's hold on the ViewAllFont target.
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
  }
}
