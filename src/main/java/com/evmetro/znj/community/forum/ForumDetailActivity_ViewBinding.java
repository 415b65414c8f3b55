/*
 * Looks up the toolbar once and stores it on the activity; unbind clears it again.
 */
package com.evmetro.znj.community.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmetro.znj.R;
import com.evmetro.znj.common.ToolbarActionbar;

/**
 * Binds the activity's toolbar; written by hand in the form of the generated bindings.
 */
public class ForumDetailActivity_ViewBinding implements Unbinder {
  private ForumDetailActivity target;

  @UiThread
  public ForumDetailActivity_ViewBinding(ForumDetailActivity target) {
    // The decor view is searched, so the toolbar may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumDetailActivity_ViewBinding(ForumDetailActivity target, View source) {
    this.target = target;

    // Throws with the field's name if the id is absent or the view is not a ToolbarActionbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarActionbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw.
    this.target = null;

    target.toolbar = null;
  }
}
