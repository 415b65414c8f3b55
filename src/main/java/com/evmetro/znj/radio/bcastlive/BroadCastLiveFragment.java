/*
 * Shows a channel's programs one at a time, with a player and the post titles of the selected
 * program. onCreateView binds the views, builds the player and requests the channel. The reply
 * fills the program list and a parallel list of collected flags, then selects the on-air program
 * through show. show is the one place the selected index changes: it swaps artwork and labels,
 * reloads post titles and carries playback across the switch. Every request goes into mCalls, so
 * onDestroyView can cancel them together when it releases the player.
 */
package com.evmetro.znj.radio.bcastlive;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmetro.lib.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.evmetro.znj.R;
import com.evmetro.znj.api.Api;
import com.evmetro.znj.common.TextListAdapter;
import com.evmetro.znj.radio.FmNavTopBar;
import com.evmetro.znj.radio.RadioPlayer;
import com.evmetro.znj.radio.bcastlive.bean.GbDetailItem;
import com.evmetro.znj.radio.bcastlive.infomation.PostInfoActivity;
import com.evmetro.znj.radio.bcastlive.widget.MySeekbar;
import com.evmetro.znj.radio.formdetail.RadioFormDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's programs: the one shown, its player, its posts.
 */
public class BroadCastLiveFragment extends Fragment {
    @BindView(R.id.recycler_view) PullToRefreshRecyclerView mPullRecyclerView;
    @BindView(R.id.fm_nav_top_bar) FmNavTopBar mFmNavTopBar;
    @BindView(R.id.rl_top_parent_bg) SimpleDraweeView mRlTopParentBg;
    @BindView(R.id.tv_radio) TextView mTVRadio;
    @BindView(R.id.app_bar) AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_goall_hear) TextView mTvGoallHear;
    @BindView(R.id.item_fm_image) SimpleDraweeView mItemFmImage;
    @BindView(R.id.sb_progress) MySeekbar mSbProgress;
    @BindView(R.id.tv_time_start) TextView mTvTimeStart;
    @BindView(R.id.tv_time_end) TextView mTvTimeEnd;
    @BindView(R.id.iv_previous) ImageView mIvPrevious;
    @BindView(R.id.iv_play) ImageView mIvPlay;
    @BindView(R.id.iv_next) ImageView mIvNext;
    @BindView(R.id.tv_collected) TextView mTvCollected;
    @BindView(R.id.tv_bcast_title) TextView mTvAuthor;
    @BindView(R.id.tv_bcast_desc) TextView mTvDesc;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    private Unbinder mUnbinder;
    private RadioPlayer mPlayer;
    /**
     * Every request started by this fragment is kept here so that onDestroyView can cancel them
     * all at once.
     */
    private final List<Api.Call> mCalls = new ArrayList<>();
    private final TextListAdapter mAdapter = new TextListAdapter(null);
    private List<GbDetailItem> mPrograms = new ArrayList<>();
    /**
     * Holds the collected flag of each program at the same index as mPrograms. Both lists are
     * rebuilt together, so once show has range-checked an index against mPrograms,
     * mCollected.get(index) is valid for it too.
     */
    private List<Boolean> mCollected = new ArrayList<>();
    /**
     * mCurrent is the program on screen and mOnAir is the one the server marks as on air. Only
     * show sets mCurrent, after a range check, so it stays in range whenever programs exist.
     */
    private int mCurrent;
    private int mOnAir;

    public static BroadCastLiveFragment newInstance(int channelId) {
        BroadCastLiveFragment fragment = new BroadCastLiveFragment();
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broadcast_live, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPullRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPullRecyclerView.setAdapter(mAdapter);
        mPlayer = new RadioPlayer(mIvPlay, mSbProgress, mTvTimeStart, mTvTimeEnd);
        mCalls.add(Api.post("radio/channel", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                mTVRadio.setText(data.optString("name"));
                // A missing programs array gives an empty list; show then returns at once and
                // every control that checks current() does nothing.
                mPrograms = GbDetailItem.listOf(data.optJSONArray("programs"));
                mCollected = new ArrayList<>();
                for (GbDetailItem program : mPrograms) {
                    mCollected.add(program.isCollected());
                }
                mOnAir = data.optInt("onAir");
                show(mOnAir);
            }
        }, "channelId", getArguments().getInt("channel_id")));
        return view;
    }

    /**
     * Returns null only while no programs are loaded.
     */
    private GbDetailItem current() {
        return mPrograms.isEmpty() ? null : mPrograms.get(mCurrent);
    }

    /** Shows the program at index; a playing program gives way to it. */
    private void show(int index) {
        if (index < 0 || index >= mPrograms.size()) {
            return;
        }
        // Read before release, so a new program starts only if the old one was playing; browsing
        // while paused stays silent.
        boolean wasPlaying = mPlayer.isPlaying();
        mPlayer.release();
        mCurrent = index;
        GbDetailItem program = current();
        mRlTopParentBg.setImageURI(program.getProgramLogo());
        mItemFmImage.setImageURI(program.getProgramLogo());
        mTvAuthor.setText(program.getName());
        // The host is shown when present, and an empty host falls back to the description.
        mTvDesc.setText(TextUtils.isEmpty(program.getHost()) ? program.getDescription() : program.getHost());
        mTvTimeStart.setText(program.getStartTime());
        mTvTimeEnd.setText(program.getEndTime());
        mTvCollected.setText(mCollected.get(index) ? R.string.radio_collected : R.string.radio_collect);
        // Post titles belong to the selected program, so each switch requests them again.
        loadPosts();
        if (wasPlaying) {
            mPlayer.play(program.getAudioUrl());
        }
    }

    private void loadPosts() {
        // Needs a selected program, because current() is read when the request is built. Callers
        // run it only after show's range check or a null check. A missing posts array yields no
        // rows, which clears the list.
        mCalls.add(Api.post("radio/posts", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                JSONArray posts = data.optJSONArray("posts");
                List<String> rows = new ArrayList<>();
                for (int i = 0; posts != null && i < posts.length(); i++) {
                    rows.add(posts.optJSONObject(i).optString("title"));
                }
                mAdapter.setRows(rows);
            }
        }, "programId", current().getId()));
    }

    @Override
    public void onDestroyView() {
        // The player is released and pending requests are cancelled before unbinding, because
        // their callbacks write into bound views.
        mPlayer.release();
        Api.Call.cancelAll(mCalls);
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick(R.id.tv_goall_hear)
    void onViewClicked() {
        // Jumps to the on-air program and plays it whatever the previous state was. If onAir is
        // outside the list, show leaves the selection alone and the program already shown plays.
        if (current() != null) {
            show(mOnAir);
            mPlayer.play(current().getAudioUrl());
        }
    }

    @OnClick(R.id.iv_previous)
    void onViewPreviousClicked() {
        // Steps past either end are ignored by show's range check; previous at index 0 asks for -1
        // and nothing changes.
        show(mCurrent - 1);
    }

    @OnClick(R.id.iv_next)
    void onViewNextClicked() {
        show(mCurrent + 1);
    }

    @OnClick(R.id.iv_play)
    void onViewPlayClicked(View view) {
        if (current() == null) {
            return;
        }
        // Toggles playback: a playing program pauses, and otherwise the selected program's audio
        // starts.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.play(current().getAudioUrl());
        }
    }

    @OnClick(R.id.tv_collected)
    void onCollectedClicked() {
        if (current() == null) {
            return;
        }
        // Captured now so the reply updates the program that was clicked, even if the user has
        // moved on. For example, collect on program 2, then press next before the reply arrives:
        // mCollected[2] is updated, and the label keeps showing program 3's state.
        int index = mCurrent;
        mCalls.add(Api.post("radio/collect", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                mCollected.set(index, data.optBoolean("collected"));
                if (index == mCurrent) {
                    mTvCollected.setText(mCollected.get(index) ? R.string.radio_collected : R.string.radio_collect);
                }
            }
        }, "programId", current().getId()));
    }

    @OnClick(R.id.live_forum_refresh_iv)
    void onGbForumRefreshClicked() {
        if (current() != null) {
            loadPosts();
        }
    }

    @OnClick(R.id.gb_forum_goto_tv)
    void onMGbForumGotoTvClicked() {
        if (current() != null) {
            RadioFormDetailActivity.actionStart(getActivity(), current().getPostId());
        }
    }

    /**
     * The row and its text share one action.
     */
    @OnClick(R.id.gb_forum_goto_ll)
    void onMGbForumGotoLlClicked() {
        onMGbForumGotoTvClicked();
    }

    @OnClick(R.id.iv_back)
    void onViewBackClicked() {
        getActivity().finish();
    }

    @OnClick(R.id.iv_goto_info)
    void onViewGotoInfoClick() {
        if (current() != null) {
            PostInfoActivity.actionStart(getActivity(), current());
        }
    }
}
