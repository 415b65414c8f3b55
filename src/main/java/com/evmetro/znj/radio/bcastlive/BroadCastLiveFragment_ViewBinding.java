/*
 * Binds BroadCastLiveFragment to its layout. The constructor looks up each view by id inside the
 * given root view. It stores each view in the fragment's field after a type check, and it attaches
 * click listeners that call the fragment's handler methods. The clickable views are also kept in
 * this object's own fields so that unbind can later detach their listeners. The constructor must
 * run once the layout exists, and unbind may run only once after it.
 */
package com.evmetro.znj.radio.bcastlive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evmetro.lib.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.evmetro.znj.R;
import com.evmetro.znj.radio.FmNavTopBar;
import com.evmetro.znj.radio.bcastlive.widget.MySeekbar;

public class BroadCastLiveFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null and uses that null to reject a second call.
   */
  private BroadCastLiveFragment target;

  /**
   * This field and the other View fields below exist only so unbind can remove the click listener
   * from the same view it was set on.
   */
  private View mTvGoallHearView;

  private View mIvPreviousView;

  private View mIvPlayView;

  private View mIvNextView;

  private View mTvCollectedView;

  private View mGbForumGotoTvView;

  private View mLiveForumRefreshIvView;

  private View mGbForumGotoLlView;

  private View mIvBackView;

  private View mIvGotoInfoView;

  /**
   * Must run on the UI thread with source being a root that contains every id looked up here. A
   * missing id, or a view of another class, makes the lookup fail with an error whose message
   * includes the quoted field or method text.
   */
  @UiThread
  public BroadCastLiveFragment_ViewBinding(final BroadCastLiveFragment target, View source) {
    this.target = target;

    View view;
    target.mPullRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mPullRecyclerView'", PullToRefreshRecyclerView.class);
    target.mFmNavTopBar = Utils.findRequiredViewAsType(source, R.id.fm_nav_top_bar, "field 'mFmNavTopBar'", FmNavTopBar.class);
    target.mRlTopParentBg = Utils.findRequiredViewAsType(source, R.id.rl_top_parent_bg, "field 'mRlTopParentBg'", SimpleDraweeView.class);
    target.mTVRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'mTVRadio'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // This view is both a fragment field and clickable, so it is found once as a plain View, then
    // cast for the field, and the raw reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_goall_hear, "field 'mTvGoallHear' and method 'onViewClicked'");
    target.mTvGoallHear = Utils.castView(view, R.id.tv_goall_hear, "field 'mTvGoallHear'", TextView.class);
    mTvGoallHearView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.mItemFmImage = Utils.findRequiredViewAsType(source, R.id.item_fm_image, "field 'mItemFmImage'", SimpleDraweeView.class);
    target.mSbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSbProgress'", MySeekbar.class);
    target.mTvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'mTvTimeStart'", TextView.class);
    target.mTvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'mIvPrevious' and method 'onViewPreviousClicked'");
    target.mIvPrevious = Utils.castView(view, R.id.iv_previous, "field 'mIvPrevious'", ImageView.class);
    mIvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPreviousClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewPlayClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    mIvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the play handler receives the clicked view; every other handler here takes no
        // argument.
        target.onViewPlayClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewNextClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    mIvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collected, "field 'mTvCollected' and method 'onCollectedClicked'");
    target.mTvCollected = Utils.castView(view, R.id.tv_collected, "field 'mTvCollected'", TextView.class);
    mTvCollectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectedClicked();
      }
    });
    // mTvAuthor is bound to tv_bcast_title and mTvDesc to tv_bcast_desc, so the layout must keep
    // these ids even though the field names differ from them.
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_bcast_title, "field 'mTvAuthor'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_bcast_desc, "field 'mTvDesc'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // From here on the views only carry click handlers and have no fragment field, so nothing is
    // cast and the reference lives only in this object.
    view = Utils.findRequiredView(source, R.id.gb_forum_goto_tv, "method 'onMGbForumGotoTvClicked'");
    mGbForumGotoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMGbForumGotoTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_forum_refresh_iv, "method 'onGbForumRefreshClicked'");
    mLiveForumRefreshIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGbForumRefreshClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gb_forum_goto_ll, "method 'onMGbForumGotoLlClicked'");
    mGbForumGotoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMGbForumGotoLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewBackClicked'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goto_info, "method 'onViewGotoInfoClick'");
    mIvGotoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewGotoInfoClick();
      }
    });
  }

  /**
   * Reads target and then clears it before anything else, so a second call throws instead of
   * touching views that are already null. It then nulls every fragment field and detaches every
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    BroadCastLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRecyclerView = null;
    target.mFmNavTopBar = null;
    target.mRlTopParentBg = null;
    target.mTVRadio = null;
    target.mAppBarLayout = null;
    target.mTvGoallHear = null;
    target.mItemFmImage = null;
    target.mSbProgress = null;
    target.mTvTimeStart = null;
    target.mTvTimeEnd = null;
    target.mIvPrevious = null;
    target.mIvPlay = null;
    target.mIvNext = null;
    target.mTvCollected = null;
    target.mTvAuthor = null;
    target.mTvDesc = null;
    target.mToolbar = null;

    // Each anonymous listener captures target, so a view that outlived the fragment would keep the
    // fragment reachable unless the listener is removed here.
    mTvGoallHearView.setOnClickListener(null);
    mTvGoallHearView = null;
    mIvPreviousView.setOnClickListener(null);
    mIvPreviousView = null;
    mIvPlayView.setOnClickListener(null);
    mIvPlayView = null;
    mIvNextView.setOnClickListener(null);
    mIvNextView = null;
    mTvCollectedView.setOnClickListener(null);
    mTvCollectedView = null;
    mGbForumGotoTvView.setOnClickListener(null);
    mGbForumGotoTvView = null;
    mLiveForumRefreshIvView.setOnClickListener(null);
    mLiveForumRefreshIvView = null;
    mGbForumGotoLlView.setOnClickListener(null);
    mGbForumGotoLlView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mIvGotoInfoView.setOnClickListener(null);
    mIvGotoInfoView = null;
  }
}
