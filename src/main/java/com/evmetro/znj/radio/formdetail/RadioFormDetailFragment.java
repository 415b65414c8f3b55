/*
 * Shows a radio post with the programs of its channel, a player for them and the post's comments,
 * and lets the user comment with text, images or voice. load fetches the post and is the only
 * refresh path: pull-to-refresh, the order toggle and each sent comment all call it again. Its
 * reply refills the header and the comment rows. The program list is taken only from the first
 * reply that fills it, so later reloads keep the program the user moved to. Comment order comes
 * from a per-post ForumSort stored through RealmHelper and is read again on every load.
 */
package com.evmetro.znj.radio.formdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmetro.lib.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.evmetro.lib.widget.textview.AwesomeTextView;
import com.evmetro.lib.widget.textview.TextImageView;
import com.evmetro.znj.R;
import com.evmetro.znj.api.Api;
import com.evmetro.znj.common.TextListAdapter;
import com.evmetro.znj.community.forum.ReplyComposer;
import com.evmetro.znj.community.forum.ReplyFragment;
import com.evmetro.znj.community.forum.bean.ForumSort;
import com.evmetro.znj.community.forum.model.ForumDetailInfo;
import com.evmetro.znj.community.forum.widget.MyImageView;
import com.evmetro.znj.community.forum.widget.MyReward;
import com.evmetro.znj.db.RealmHelper;
import com.evmetro.znj.main.widget.BadgeView;
import com.evmetro.znj.mine.order.commment.PopulateImgLayout;
import com.evmetro.znj.radio.FmNavTopBar;
import com.evmetro.znj.radio.RadioPlayer;
import com.evmetro.znj.radio.bcastlive.BroadCastLiveActivity;
import com.evmetro.znj.radio.bcastlive.bean.GbDetailItem;
import com.evmetro.znj.radio.bcastlive.infomation.PostInfoActivity;
import com.evmetro.znj.radio.formdetail.view.AudioRecordButton;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A radio post: its program's audio, its comments in the order saved for it, and the comment box
 * with text or voice.
 */
public class RadioFormDetailFragment extends ReplyFragment {
    @BindView(R.id.rl_return_hear) RelativeLayout mRlReturnHearParent;
    @BindView(R.id.ll_conversation) LinearLayout mLLConversation;
    @BindView(R.id.v_play) View mVPlay;
    @BindView(R.id.item_fm_image) SimpleDraweeView mMyImageView;
    @BindView(R.id.tv_radio_time) TextView mRadioTime;
    @BindView(R.id.tv_author) TextView mTvAuthor;
    @BindView(R.id.tv_collected) TextView mTvCollected;
    @BindView(R.id.tv_forum_title) TextView mTvForumTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.iv_play_image) SimpleDraweeView mIvPlayBg;
    @BindView(R.id.iv_goto_playing) ImageView mIvToPlaying;
    @BindView(R.id.fl_play_parent) FrameLayout mPlayParent;
    @BindView(R.id.sb_progress) SeekBar mSbProgress;
    @BindView(R.id.tv_time_start) TextView mTvTimeStart;
    @BindView(R.id.tv_time_end) TextView mTvTimeEnd;
    @BindView(R.id.iv_previous) ImageView mIvPrevious;
    @BindView(R.id.iv_play) ImageView mIvPlay;
    @BindView(R.id.iv_next) ImageView mIvNext;
    @BindView(R.id.rel_keybroad) LinearLayout relKeybroad;
    @BindView(R.id.root_layout) CoordinatorLayout rootLayout;
    @BindView(R.id.ll_content) RelativeLayout mLLContent;
    @BindView(R.id.view_diver) View mViewDiver;
    @BindView(R.id.rel_empty) RelativeLayout mRelEmpty;
    @BindView(R.id.tv_assess_count) TextView mAssessCount;
    @BindView(R.id.tv_order) TextView mTvOrder;
    @BindView(R.id.fm_nav_top_bar) FmNavTopBar mFmNavTopBar;
    @BindView(R.id.limit_visible) TextImageView mLimitVisible;
    @BindView(R.id.recycler_view) PullToRefreshRecyclerView refreshView;
    @BindView(R.id.topic_et_reply) EditText etReply;
    @BindView(R.id.topic_detail_audio_record_button) AudioRecordButton mAudioRecorderButton;
    @BindView(R.id.topic_detail_voice) ImageView mVoiceButton;
    @BindView(R.id.topic_detail_comment_ll) LinearLayout mTopicDetailCommentLl;
    @BindView(R.id.forum_detail_img_num) BadgeView imgNum;
    @BindView(R.id.topic_add_ll) LinearLayout addContainer;
    @BindView(R.id.btn_img) LinearLayout imgBtn;
    @BindView(R.id.reward_enter_layout) MyReward mReward;
    @BindView(R.id.iv_recommend) TextView ivRecommend;
    @BindView(R.id.icon_user) MyImageView userIcon;
    @BindView(R.id.tv_username) TextView userName;
    @BindView(R.id.tv_level) AwesomeTextView userLevel;
    @BindView(R.id.iv_host) AwesomeTextView ivHost;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_recommend) TextImageView tvRecommend;
    @BindView(R.id.tv_viewcount) TextImageView tvViewCount;
    @BindView(R.id.tv_forum_content) TextView tvContent;
    @BindView(R.id.view_container) LinearLayout viewContainer;
    @BindView(R.id.refresh_swipe) SwipeRefreshLayout mRefreshSwipe;
    @BindView(R.id.app_bar) AppBarLayout mAppBarLayout;
    @BindView(R.id.btn_anonymous) LinearLayout anonyBtn;
    @BindView(R.id.forum_img_anonymous) ImageView anonyIcon;
    @BindView(R.id.forum_text_anonymous) TextView anonyTv;
    @BindView(R.id.community_populate_layout) PopulateImgLayout populateImgLayout;
    @BindView(R.id.img_container) FrameLayout imgContainer;
    @BindView(R.id.fl_container) FrameLayout emojiContainer;
    private Unbinder mUnbinder;
    private RadioPlayer mPlayer;
    private final TextListAdapter mAdapter = new TextListAdapter(null);
    private List<GbDetailItem> mPrograms = new ArrayList<>();
    /**
     * Index into mPrograms of the program on screen; only showProgram changes it, after a range
     * check.
     */
    private int mProgram;
    private int mPostId;
    /**
     * The post's channel from the last successful reply. It stays 0 until a load succeeds.
     */
    private int mChannelId;
    /**
     * True when comments show newest first; copied from the stored sort at the start of each load.
     */
    private boolean mDesc;

    public static RadioFormDetailFragment newInstance(int postId) {
        RadioFormDetailFragment fragment = new RadioFormDetailFragment();
        Bundle args = new Bundle();
        args.putInt("forum_post_id", postId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio_form_detail, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPostId = getArguments().getInt("forum_post_id");
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(mAdapter);
        mPlayer = new RadioPlayer(mIvPlay, mSbProgress, mTvTimeStart, mTvTimeEnd);
        mComposer = new ReplyComposer(this, etReply, imgNum, addContainer, imgContainer, emojiContainer,
                populateImgLayout, anonyIcon, anonyTv, null);
        // A finished recording goes straight to sendVoice, which uploads it as a comment.
        mAudioRecorderButton.setOnRecordFinishListener(this::sendVoice);
        mRefreshSwipe.setOnRefreshListener(this::load);
        load();
        return view;
    }

    private void load() {
        // A post with no stored sort reads as ascending. Because it is read here rather than
        // cached, listOrderClick only has to store the flipped flag and reload.
        ForumSort sort = RealmHelper.getForumSort(mPostId);
        mDesc = sort != null && sort.isDesc();
        // The label is set before the request, so it shows the stored order even if the request
        // fails.
        mTvOrder.setText(mDesc ? R.string.radio_order_desc : R.string.radio_order_asc);
        mCalls.add(Api.post("radio/post", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // Stops the pull spinner whichever action started the load.
                mRefreshSwipe.setRefreshing(false);
                mTvForumTitle.setText(data.optString("title"));
                userName.setText(data.optString("author"));
                mTvAuthor.setText(data.optString("author"));
                tvDate.setText(data.optString("date"));
                tvContent.setText(data.optString("content"));
                tvViewCount.setText(String.valueOf(data.optInt("viewCount")));
                tvRecommend.setText(String.valueOf(data.optInt("recommendCount")));
                mTvCollected.setText(data.optBoolean("collected") ? R.string.radio_collected : R.string.radio_collect);
                mChannelId = data.optInt("channelId");
                // Filled only once. Later loads leave the list and the selected program alone, so
                // a refresh after moving to another program does not jump back.
                if (mPrograms.isEmpty()) {
                    mPrograms = GbDetailItem.listOf(data.optJSONArray("programs"));
                    // programIndex picks the first program shown; if it is out of range,
                    // showProgram does nothing and the player area stays unfilled.
                    showProgram(data.optInt("programIndex"));
                }
                JSONArray comments = data.optJSONArray("comments");
                List<String> rows = new ArrayList<>();
                for (int i = 0; comments != null && i < comments.length(); i++) {
                    rows.add(ForumDetailInfo.replyText(comments.optJSONObject(i)));
                }
                // Rows come in response order, and descending mode reverses them: comments a, b, c
                // show as c, b, a.
                if (mDesc) {
                    Collections.reverse(rows);
                }
                mAdapter.setRows(rows);
                // The count comes from the rows just built, so it matches what the list shows.
                mAssessCount.setText(getString(R.string.radio_comment_count, rows.size()));
                mRelEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                // The spinner is stopped on failure too, so a failed refresh does not keep
                // spinning; the default failure handling runs after that.
                mRefreshSwipe.setRefreshing(false);
                super.onFailure(msg);
            }
        }, "postId", mPostId));
    }

    private void showProgram(int index) {
        if (index < 0 || index >= mPrograms.size()) {
            return;
        }
        // Read before release, so switching programs keeps sound going only if something was
        // playing.
        boolean wasPlaying = mPlayer.isPlaying();
        mPlayer.release();
        mProgram = index;
        GbDetailItem program = mPrograms.get(index);
        mMyImageView.setImageURI(program.getProgramLogo());
        mIvPlayBg.setImageURI(program.getProgramLogo());
        // For example, name Morning Show with times 07:00 and 08:00 gives "Morning Show
        // 07:00-08:00".
        mRadioTime.setText(program.getName() + " " + program.getStartTime() + "-" + program.getEndTime());
        if (wasPlaying) {
            mPlayer.play(program.getAudioUrl());
        }
    }

    @Override
    public void onDestroyView() {
        // The player was built on the bound play button, progress bar and time labels, so it is
        // released before they are unbound.
        mPlayer.release();
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick(R.id.item_fm_image)
    void onItemFmImageClicked() {
        if (!mPrograms.isEmpty()) {
            // Opens the info screen for the selected program; nothing happens before programs
            // load.
            PostInfoActivity.actionStart(getActivity(), mPrograms.get(mProgram));
        }
    }

    @OnClick(R.id.iv_previous)
    void onViewPreviousClicked() {
        // Steps beyond either end are ignored by showProgram's range check.
        showProgram(mProgram - 1);
    }

    @OnClick(R.id.iv_next)
    void onViewNextClicked() {
        showProgram(mProgram + 1);
    }

    @OnClick(R.id.iv_play)
    void onViewPlayClicked() {
        if (mPrograms.isEmpty()) {
            return;
        }
        // Toggles playback of the selected program; without programs the guard above makes this a
        // no-op.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.play(mPrograms.get(mProgram).getAudioUrl());
        }
    }

    @OnClick(R.id.tv_order)
    void listOrderClick() {
        // Stores the opposite of the current order for this post and then reloads. load reads the
        // flag back, which sets both the label and the row order.
        RealmHelper.insertForumSort(new ForumSort(mPostId, !mDesc));
        load();
    }

    @OnClick(R.id.tv_collected)
    void onCollectedClicked() {
        // The server reply decides the label; nothing changes locally until it answers.
        mCalls.add(Api.post("radio/post_collect", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                mTvCollected.setText(data.optBoolean("collected") ? R.string.radio_collected : R.string.radio_collect);
            }
        }, "postId", mPostId));
    }

    @OnClick(R.id.tv_recommend)
    void reCommentClick() {
        mCalls.add(Api.post("radio/recommend", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                tvRecommend.setText(String.valueOf(data.optInt("recommendCount")));
            }
        }, "postId", mPostId));
    }

    @OnClick(R.id.topic_et_reply)
    void keybroadOnClick() {
        mComposer.clickEt();
    }

    @OnClick(R.id.gb_pb_comment_btn_ll)
    void commentLlClick() {
        // Leaves voice mode first, so a tap on the comment area always brings back the text box
        // before the composer's text action runs.
        if (mAudioRecorderButton.getVisibility() == View.VISIBLE) {
            topicDetailVoiceClick();
        }
        mComposer.clickEt();
    }

    /** Switches between the text box and the hold-to-record button. */
    @OnClick(R.id.topic_detail_voice)
    void topicDetailVoiceClick() {
        // voice is the mode to switch into: true when the record button is hidden now.
        boolean voice = mAudioRecorderButton.getVisibility() != View.VISIBLE;
        // The composer's panels are hidden before swapping, in both directions.
        mComposer.hideAll();
        mAudioRecorderButton.setVisibility(voice ? View.VISIBLE : View.GONE);
        etReply.setVisibility(voice ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.send_msg)
    void sendMsg() {
        String text = mComposer.checkedText();
        // A null from the composer means nothing is sent.
        if (text != null) {
            // Text comments send an empty voice field, and voice comments send empty text and
            // images.
            sendComment(text, mComposer.encodedImages(), "");
        }
    }

    private void sendVoice(File file) {
        // Reads the recorded file and sends it encoded as a voice comment. Any failure while
        // reading or encoding shows a toast, and nothing is sent. The stream is closed either way.
        try (InputStream in = new FileInputStream(file)) {
            sendComment("", "", ReplyComposer.encode(in));
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.radio_record_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendComment(String content, String images, String voice) {
        // On success the composer is cleared and the whole post is reloaded, so the new comment
        // appears in the current sort order. The anonymous flag is read when the request is built.
        mCalls.add(Api.post("radio/comment", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                mComposer.clear();
                load();
            }
        }, "postId", mPostId, "anonymous", mComposer.isAnonymous(), "content", content,
                "images", images, "voice", voice));
    }

    @OnClick(R.id.tv_goall_hear)
    void onViewClicked() {
        // Opens the channel from the last successful load, or channel 0 before any load has
        // succeeded.
        BroadCastLiveActivity.actionStart(getActivity(), mChannelId);
    }

    @OnClick(R.id.iv_back)
    void finishPage() {
        getActivity().finish();
    }
}
