/*
 * Wires a MenuBase's views to its fields and click handlers through the ButterKnife Unbinder
 * contract. The constructor looks up each required view in source, stores it on the target, and
 * attaches debounced click listeners to the two arrow images. unbind reverses all of it. unbind
 * may run only once: a second call finds target already null and throws.
 */
package com.norratra.postermaker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratra.postermaker.R;

import me.relex.circleindicator.CircleIndicator;

public class MenuBase_ViewBinding implements Unbinder {
  private MenuBase target;

  /**
   * Kept so unbind can detach the listener set on the previous-page image; view2131296573 does the
   * same for the next-page image.
   */
  private View view2131296570;

  private View view2131296573;

  @UiThread
  public MenuBase_ViewBinding(MenuBase target) {
    // With one argument the MenuBase is its own source, so every lookup searches its own view
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public MenuBase_ViewBinding(final MenuBase target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.indicator_before, "field 'mIndecatorBefore' and method 'OnPageBefore'");
    target.mIndecatorBefore = Utils.castView(view, R.id.indicator_before, "field 'mIndecatorBefore'", ImageView.class);
    view2131296570 = view;
    // DebouncingOnClickListener ignores a further click posted before the first is handled, so a
    // quick double tap calls OnPageBefore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPageBefore();
      }
    });
    view = Utils.findRequiredView(source, R.id.indicator_next, "field 'mIndecatorNext' and method 'OnPageNext'");
    target.mIndecatorNext = Utils.castView(view, R.id.indicator_next, "field 'mIndecatorNext'", ImageView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPageNext();
      }
    });
    target.mIndicatorDark = Utils.findRequiredViewAsType(source, R.id.indicator_dark, "field 'mIndicatorDark'", CircleIndicator.class);
    target.mIndicatorFrame = Utils.findRequiredViewAsType(source, R.id.indicator_frame, "field 'mIndicatorFrame'", LinearLayout.class);
    target.mIndicatorWhite = Utils.findRequiredViewAsType(source, R.id.indicator_white, "field 'mIndicatorWhite'", CircleIndicator.class);
    target.mPagerView = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPagerView'", ViewPager.class);
    target.mSubMenuFrame = Utils.findRequiredViewAsType(source, R.id.sub_menu_frame, "field 'mSubMenuFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuBase target = this.target;
    // Guards against a second unbind; target is nulled right after, so this check is what makes a
    // repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndecatorBefore = null;
    target.mIndecatorNext = null;
    target.mIndicatorDark = null;
    target.mIndicatorFrame = null;
    target.mIndicatorWhite = null;
    target.mPagerView = null;
    target.mSubMenuFrame = null;

    // Listeners are removed before the references are dropped; otherwise the anonymous listeners
    // would keep holding the MenuBase target.
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
