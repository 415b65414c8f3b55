/*
 * Binds a GoodsAllDiscussActivity's toolbar, goods image and goods name views, and routes
 * debounced clicks on the post button to postNewForum; unbind clears these fields and the listener
 * and throws if called a second time.
 */
package com.evmetro.znj.community.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evmetro.znj.R;
import com.evmetro.znj.common.ToolbarActionbar;

public class GoodsAllDiscussActivity_ViewBinding implements Unbinder {
  private GoodsAllDiscussActivity target;

  private View btnPostView;

  @UiThread
  public GoodsAllDiscussActivity_ViewBinding(GoodsAllDiscussActivity target) {
    // The one-argument form searches the whole window through its decor view, so the content view
    // must be set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAllDiscussActivity_ViewBinding(final GoodsAllDiscussActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolbarActionbar.class);
    target.goodsImgIv = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'goodsImgIv'", SimpleDraweeView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'goodsNameTv'", TextView.class);
    // The post button is bound only for its click, so the view is kept here just to remove that
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_post, "method 'postNewForum'");
    btnPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postNewForum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAllDiscussActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.goodsImgIv = null;
    target.goodsNameTv = null;

    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
