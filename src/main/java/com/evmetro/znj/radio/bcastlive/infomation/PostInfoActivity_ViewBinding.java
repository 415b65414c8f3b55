/*
 * Binds PostInfoActivity's logo, title, description and close views to its fields, and sends a
 * close-button click through a debouncing listener to onViewFinishClick, which finishes the
 * screen. unbind reverses this once and throws if called again.
 */
package com.evmetro.znj.radio.bcastlive.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evmetro.znj.R;

public class PostInfoActivity_ViewBinding implements Unbinder {
  private PostInfoActivity target;

  private View mIvCloseView;

  @UiThread
  public PostInfoActivity_ViewBinding(PostInfoActivity target) {
    // For an activity the whole window's decor view is searched, so the content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostInfoActivity_ViewBinding(final PostInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mItemFmImage = Utils.findRequiredViewAsType(source, R.id.item_fm_image, "field 'mItemFmImage'", SimpleDraweeView.class);
    target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvInfoTitle'", TextView.class);
    target.mTvInfoDes = Utils.findRequiredViewAsType(source, R.id.tv_info_des, "field 'mTvInfoDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewFinishClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // Kept so unbind can detach the listener, which holds a reference to the activity.
    mIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFinishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail at once rather than act on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemFmImage = null;
    target.mTvInfoTitle = null;
    target.mTvInfoDes = null;
    target.mIvClose = null;

    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
  }
}
