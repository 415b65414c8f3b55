/*
 * Connects the radio detail fragment to its layout and click handlers through ButterKnife. The
 * constructor looks up each required child of the source view by resource id, casts it to the
 * field's widget type and stores it on the fragment. Clickable views also get a listener that
 * calls a no-argument fragment method, and those views are kept in this object's own fields.
 * unbind undoes both steps exactly once: it clears every fragment field, then detaches and drops
 * each kept view. The constructor must run on the UI thread after the layout is inflated and
 * before the fragment reads any bound field.
 */
package com.evmetro.znj.radio.formdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evmetro.lib.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.evmetro.lib.widget.textview.AwesomeTextView;
import com.evmetro.lib.widget.textview.TextImageView;
import com.evmetro.znj.R;
import com.evmetro.znj.community.forum.widget.MyImageView;
import com.evmetro.znj.community.forum.widget.MyReward;
import com.evmetro.znj.main.widget.BadgeView;
import com.evmetro.znj.mine.order.commment.PopulateImgLayout;
import com.evmetro.znj.radio.FmNavTopBar;
import com.evmetro.znj.radio.formdetail.view.AudioRecordButton;

/**
 * Holds the fragment being bound plus one reference per view that got a click listener. Keeping
 * those references lets unbind remove the listeners without searching the hierarchy again, because
 * most of these views are also stored on the fragment, and those fields are cleared before the
 * listeners are.
 */
public class RadioFormDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value marks the bindings as
   * already released, which is how a second unbind call is detected.
   */
  private RadioFormDetailFragment target;

  /**
   * Each of these fields holds a view whose click listener calls back into target. They stay
   * non-null from construction until unbind clears them, so unbind can dereference them without
   * checks.
   */
  private View itemFmImageView;
  private View tvCollectedView;
  private View ivPreviousView;
  private View ivPlayView;
  private View ivNextView;
  private View tvOrderView;
  private View topicEtReplyView;
  private View topicDetailVoiceView;
  private View btnImgView;
  private View tvRecommendView;
  private View btnAnonymousView;
  private View ivBackView;
  private View sendMsgView;
  private View iconForumPostAddView;
  private View iconForumPostEmjoView;
  private View gbPbCommentBtnLlView;
  private View tvGoallHearView;

  /**
   * Every lookup here is required. If source lacks one of the ids, ButterKnife's Utils throws
   * IllegalStateException with the quoted description, so construction fails part-way with some
   * fields already set. A view of the wrong class fails the same way in the cast step.
   */
  @UiThread
  public RadioFormDetailFragment_ViewBinding(final RadioFormDetailFragment target, View source) {
    this.target = target;
    // Scratch variable reused for each clickable view: it holds the raw lookup result long enough
    // to cast it, keep it and attach a listener.
    View view;

    target.mRlReturnHearParent = Utils.findRequiredViewAsType(source, R.id.rl_return_hear, "field 'mRlReturnHearParent'", RelativeLayout.class);
    target.mLLConversation = Utils.findRequiredViewAsType(source, R.id.ll_conversation, "field 'mLLConversation'", LinearLayout.class);
    // Bound without a type, so mVPlay is a plain View and any widget class in the layout is
    // accepted for this id.
    target.mVPlay = Utils.findRequiredView(source, R.id.v_play, "field 'mVPlay'");
    // The description names both the field and the handler, so a missing view reports both. The
    // lookup returns an untyped View, and castView then narrows it to SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.item_fm_image, "field 'mMyImageView' and method 'onItemFmImageClicked'");
    target.mMyImageView = Utils.castView(view, R.id.item_fm_image, "field 'mMyImageView'", SimpleDraweeView.class);
    // Kept here, not only on the fragment, because unbind nulls the fragment field before it
    // removes listeners.
    itemFmImageView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks. A fast double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is never passed on. Every handler in this constructor takes no
        // arguments and must exist on the fragment with exactly that name.
        target.onItemFmImageClicked();
      }
    });
    target.mRadioTime = Utils.findRequiredViewAsType(source, R.id.tv_radio_time, "field 'mRadioTime'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collected, "field 'mTvCollected' and method 'onCollectedClicked'");
    target.mTvCollected = Utils.castView(view, R.id.tv_collected, "field 'mTvCollected'", TextView.class);
    tvCollectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectedClicked();
      }
    });
    target.mTvForumTitle = Utils.findRequiredViewAsType(source, R.id.tv_forum_title, "field 'mTvForumTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The field name and the layout id differ here: mIvPlayBg is the view with id iv_play_image.
    // Go by the id when editing the layout.
    target.mIvPlayBg = Utils.findRequiredViewAsType(source, R.id.iv_play_image, "field 'mIvPlayBg'", SimpleDraweeView.class);
    target.mIvToPlaying = Utils.findRequiredViewAsType(source, R.id.iv_goto_playing, "field 'mIvToPlaying'", ImageView.class);
    target.mPlayParent = Utils.findRequiredViewAsType(source, R.id.fl_play_parent, "field 'mPlayParent'", FrameLayout.class);
    target.mSbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSbProgress'", SeekBar.class);
    target.mTvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'mTvTimeStart'", TextView.class);
    target.mTvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    // Previous, play and next follow the same three steps of lookup, cast and listener. Each has
    // its own kept reference, so any one can be removed on its own, as long as unbind is edited to
    // match.
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'mIvPrevious' and method 'onViewPreviousClicked'");
    target.mIvPrevious = Utils.castView(view, R.id.iv_previous, "field 'mIvPrevious'", ImageView.class);
    ivPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPreviousClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewPlayClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPlayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewNextClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewNextClicked();
      }
    });
    target.relKeybroad = Utils.findRequiredViewAsType(source, R.id.rel_keybroad, "field 'relKeybroad'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", RelativeLayout.class);
    // Another untyped binding, like mVPlay. mViewDiver accepts any View subclass for view_diver.
    target.mViewDiver = Utils.findRequiredView(source, R.id.view_diver, "field 'mViewDiver'");
    target.mRelEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'mRelEmpty'", RelativeLayout.class);
    target.mAssessCount = Utils.findRequiredViewAsType(source, R.id.tv_assess_count, "field 'mAssessCount'", TextView.class);
    // The id tv_order is bound both as a TextView field and as the trigger for listOrderClick.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'listOrderClick'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listOrderClick();
      }
    });
    target.mFmNavTopBar = Utils.findRequiredViewAsType(source, R.id.fm_nav_top_bar, "field 'mFmNavTopBar'", FmNavTopBar.class);
    target.mLimitVisible = Utils.findRequiredViewAsType(source, R.id.limit_visible, "field 'mLimitVisible'", TextImageView.class);
    // The pull-to-refresh list uses the id recycler_view, and the field name refreshView does not
    // match that id.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'refreshView'", PullToRefreshRecyclerView.class);
    // A click on the reply EditText is routed to keybroadOnClick. The debounce applies to that
    // field too, so quick repeated taps on it call the handler once.
    view = Utils.findRequiredView(source, R.id.topic_et_reply, "field 'etReply' and method 'keybroadOnClick'");
    target.etReply = Utils.castView(view, R.id.topic_et_reply, "field 'etReply'", EditText.class);
    topicEtReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keybroadOnClick();
      }
    });
    // The record button has no click listener here. Any touch handling it has is its own, apart
    // from this binding.
    target.mAudioRecorderButton = Utils.findRequiredViewAsType(source, R.id.topic_detail_audio_record_button, "field 'mAudioRecorderButton'", AudioRecordButton.class);
    view = Utils.findRequiredView(source, R.id.topic_detail_voice, "field 'mVoiceButton' and method 'topicDetailVoiceClick'");
    target.mVoiceButton = Utils.castView(view, R.id.topic_detail_voice, "field 'mVoiceButton'", ImageView.class);
    topicDetailVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicDetailVoiceClick();
      }
    });
    target.mTopicDetailCommentLl = Utils.findRequiredViewAsType(source, R.id.topic_detail_comment_ll, "field 'mTopicDetailCommentLl'", LinearLayout.class);
    target.imgNum = Utils.findRequiredViewAsType(source, R.id.forum_detail_img_num, "field 'imgNum'", BadgeView.class);
    target.addContainer = Utils.findRequiredViewAsType(source, R.id.topic_add_ll, "field 'addContainer'", LinearLayout.class);
    // imgBtn is a LinearLayout with a listener, so taps anywhere inside it call imgOnClick unless
    // a child consumes the click.
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'imgBtn' and method 'imgOnClick'");
    target.imgBtn = Utils.castView(view, R.id.btn_img, "field 'imgBtn'", LinearLayout.class);
    btnImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgOnClick();
      }
    });
    target.mReward = Utils.findRequiredViewAsType(source, R.id.reward_enter_layout, "field 'mReward'", MyReward.class);
    // Despite its name, ivRecommend is bound as a TextView, and the cast fails if the layout
    // declares it as another class.
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'userIcon'", MyImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'userName'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'userLevel'", AwesomeTextView.class);
    target.ivHost = Utils.findRequiredViewAsType(source, R.id.iv_host, "field 'ivHost'", AwesomeTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The field is tvRecommend but the handler it triggers is reCommentClick. The two names are
    // separate, and renaming one does not affect the other.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'reCommentClick'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextImageView.class);
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reCommentClick();
      }
    });
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_viewcount, "field 'tvViewCount'", TextImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_forum_content, "field 'tvContent'", TextView.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", LinearLayout.class);
    target.mRefreshSwipe = Utils.findRequiredViewAsType(source, R.id.refresh_swipe, "field 'mRefreshSwipe'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // Same pattern as imgBtn. The LinearLayout btn_anonymous is both the field anonyBtn and the
    // click target for anonyOnClick.
    view = Utils.findRequiredView(source, R.id.btn_anonymous, "field 'anonyBtn' and method 'anonyOnClick'");
    target.anonyBtn = Utils.castView(view, R.id.btn_anonymous, "field 'anonyBtn'", LinearLayout.class);
    btnAnonymousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.anonyOnClick();
      }
    });
    target.anonyIcon = Utils.findRequiredViewAsType(source, R.id.forum_img_anonymous, "field 'anonyIcon'", ImageView.class);
    target.anonyTv = Utils.findRequiredViewAsType(source, R.id.forum_text_anonymous, "field 'anonyTv'", TextView.class);
    target.populateImgLayout = Utils.findRequiredViewAsType(source, R.id.community_populate_layout, "field 'populateImgLayout'", PopulateImgLayout.class);
    target.imgContainer = Utils.findRequiredViewAsType(source, R.id.img_container, "field 'imgContainer'", FrameLayout.class);
    target.emojiContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'emojiContainer'", FrameLayout.class);
    // From here on, views are bound only for their click handlers. The fragment gets no field for
    // them, so these kept references are the only ones this class holds.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishPage'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
    // send_msg calls sendMsg. Debouncing keeps a double tap from calling it twice within one
    // main-thread pass.
    view = Utils.findRequiredView(source, R.id.send_msg, "method 'sendMsg'");
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_forum_post_add, "method 'addOnClick'");
    iconForumPostAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_forum_post_emjo, "method 'emojiOnClick'");
    iconForumPostEmjoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emojiOnClick();
      }
    });
    // Only the wrapping container gb_pb_comment_btn_ll is clickable through this binding.
    view = Utils.findRequiredView(source, R.id.gb_pb_comment_btn_ll, "method 'commentLlClick'");
    gbPbCommentBtnLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLlClick();
      }
    });
    // tv_goall_hear calls onViewClicked. It is the last binding, so if a lookup earlier in the
    // constructor throws, this listener is never attached.
    view = Utils.findRequiredView(source, R.id.tv_goall_hear, "method 'onViewClicked'");
    tvGoallHearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Must be called once, after the fragment's view is gone. A second call throws, because target
   * is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled at once. A nested or repeated unbind then hits
    // the null check instead of clearing the views twice.
    RadioFormDetailFragment target = this.target;
    // The message text is the only signal of a double unbind. Callers that may unbind twice must
    // catch IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the fragment holds no references to the old layout. It can
    // then be garbage-collected even while the fragment instance lives on, for example on a back
    // stack.
    target.mRlReturnHearParent = null;
    target.mLLConversation = null;
    target.mVPlay = null;
    target.mMyImageView = null;
    target.mRadioTime = null;
    target.mTvAuthor = null;
    target.mTvCollected = null;
    target.mTvForumTitle = null;
    target.mToolbar = null;
    target.mIvPlayBg = null;
    target.mIvToPlaying = null;
    target.mPlayParent = null;
    target.mSbProgress = null;
    target.mTvTimeStart = null;
    target.mTvTimeEnd = null;
    target.mIvPrevious = null;
    target.mIvPlay = null;
    target.mIvNext = null;
    target.relKeybroad = null;
    target.rootLayout = null;
    target.mLLContent = null;
    target.mViewDiver = null;
    target.mRelEmpty = null;
    target.mAssessCount = null;
    target.mTvOrder = null;
    target.mFmNavTopBar = null;
    target.mLimitVisible = null;
    target.refreshView = null;
    target.etReply = null;
    target.mAudioRecorderButton = null;
    target.mVoiceButton = null;
    target.mTopicDetailCommentLl = null;
    target.imgNum = null;
    target.addContainer = null;
    target.imgBtn = null;
    target.mReward = null;
    target.ivRecommend = null;
    target.userIcon = null;
    target.userName = null;
    target.userLevel = null;
    target.ivHost = null;
    target.tvDate = null;
    target.tvRecommend = null;
    target.tvViewCount = null;
    target.tvContent = null;
    target.viewContainer = null;
    target.mRefreshSwipe = null;
    target.mAppBarLayout = null;
    target.anonyBtn = null;
    target.anonyIcon = null;
    target.anonyTv = null;
    target.populateImgLayout = null;
    target.imgContainer = null;
    target.emojiContainer = null;

    // Each listener is an anonymous class that captures target. Removing it breaks the link from
    // the view to the fragment, and nulling the kept field drops this object's own reference to
    // the view.
    itemFmImageView.setOnClickListener(null);
    itemFmImageView = null;
    tvCollectedView.setOnClickListener(null);
    tvCollectedView = null;
    ivPreviousView.setOnClickListener(null);
    ivPreviousView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    topicEtReplyView.setOnClickListener(null);
    topicEtReplyView = null;
    topicDetailVoiceView.setOnClickListener(null);
    topicDetailVoiceView = null;
    btnImgView.setOnClickListener(null);
    btnImgView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    btnAnonymousView.setOnClickListener(null);
    btnAnonymousView = null;
    // These views have no fragment field, so this is the only place their listeners are detached.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    iconForumPostAddView.setOnClickListener(null);
    iconForumPostAddView = null;
    iconForumPostEmjoView.setOnClickListener(null);
    iconForumPostEmjoView = null;
    gbPbCommentBtnLlView.setOnClickListener(null);
    gbPbCommentBtnLlView = null;
    // Last cleanup step. Any clickable binding added to the constructor needs a matching kept
    // field and a removal like this one.
    tvGoallHearView.setOnClickListener(null);
    tvGoallHearView = null;
  }
}
