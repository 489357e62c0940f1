/*
 * Binds PageFont's three item slots into one list for mItems and clears that list on unbind. A
 * second unbind throws because target is already null.
 */
package com.norratra.postermaker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratra.postermaker.R;

public class PageFont_ViewBinding implements Unbinder {
  private PageFont target;

  @UiThread
  public PageFont_ViewBinding(PageFont target) {
    this(target, target);
  }

  @UiThread
  public PageFont_ViewBinding(PageFont target, View source) {
    this.target = target;

    // List order follows the id order, so itemfont1 becomes slot 0; each lookup throws if its id
    // is missing or is not an ItemFont.
    target.mItems = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.itemfont1, "field 'mItems'", ItemFont.class), 
        Utils.findRequiredViewAsType(source, R.id.itemfont2, "field 'mItems'", ItemFont.class), 
        Utils.findRequiredViewAsType(source, R.id.itemfont3, "field 'mItems'", ItemFont.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PageFont target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItems = null;
  }
}
