/*
 * onCreateView binds the layout, reads the post id, wires the list and hands the bound reply views
 * to a ReplyComposer before it loads the post. A loaded post fills the goods box and the list,
 * whose first row is the post itself with one row for each reply after it, and it tells the host
 * activity whether the post is collected. Sending a reply clears the composer and reloads the
 * whole post. Each request goes into mCalls, so the parent cancels it when the view goes.
 */
package com.evmetro.znj.community.forum;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.community.forum.model.ForumDetailInfo;
import com.evmetro.znj.main.widget.BadgeView;
import com.evmetro.znj.mine.order.commment.PopulateImgLayout;
import com.evmetro.znj.util.NavigationUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A post with its replies, its goods and the reply box.
 */
public class ForumDetailFragment extends ReplyFragment {
    @BindView(R.id.rel_keybroad) LinearLayout relKeybroad;
    @BindView(R.id.recycler_view) PullToRefreshRecyclerView refreshView;
    @BindView(R.id.topic_et_reply) EditText etReply;
    @BindView(R.id.forum_detail_img_num) BadgeView imgNum;
    @BindView(R.id.topic_add_ll) LinearLayout addContainer;
    @BindView(R.id.send_msg) AwesomeTextView btnSend;
    @BindView(R.id.btn_img) LinearLayout imgBtn;
    @BindView(R.id.btn_anonymous) LinearLayout anonyBtn;
    @BindView(R.id.forum_img_anonymous) ImageView anonyIcon;
    @BindView(R.id.forum_text_anonymous) TextView anonyTv;
    @BindView(R.id.community_populate_layout) PopulateImgLayout populateImgLayout;
    @BindView(R.id.img_container) FrameLayout imgContainer;
    @BindView(R.id.fl_container) FrameLayout emojiContainer;
    @BindView(R.id.forum_reply_mask) View replyMask;
    @BindView(R.id.fl_forum_detail_goods_info) View goodsInfoBox;
    @BindView(R.id.goods_thumbnail) SimpleDraweeView goodsThumbnail;
    @BindView(R.id.goods_name) TextImageView goodsName;
    @BindView(R.id.arrow_right) TextImageView intoGoodsDetail;
    private Unbinder mUnbinder;
    private ToolbarActionbar mToolbar;
    /**
     * No listener, so rows do not respond to taps.
     */
    private final TextListAdapter mAdapter = new TextListAdapter(null);
    private ForumDetailInfo mDetailInfo;
    private int mPostId;

    /**
     * The id travels in the arguments, which the framework restores with the fragment, and is read
     * back in onCreateView.
     */
    public static ForumDetailFragment newInstance(int postId) {
        ForumDetailFragment fragment = new ForumDetailFragment();
        Bundle args = new Bundle();
        args.putInt("forum_post_id", postId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setToolbar(ToolbarActionbar toolbar) {
        mToolbar = toolbar;
    }

    /** What has loaded; null before the post has. */
    public ForumDetailInfo getDetailInfo() {
        return mDetailInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_detail, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Without arguments, as when the fragment is not made by newInstance, this throws
        // NullPointerException.
        mPostId = getArguments().getInt("forum_post_id");
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(mAdapter);
        // Created after binding because it takes the bound views, and before any tap, since the
        // reply handlers call into it.
        mComposer = new ReplyComposer(this, etReply, imgNum, addContainer, imgContainer, emojiContainer,
                populateImgLayout, anonyIcon, anonyTv, replyMask);
        loadDetail();
        return view;
    }

    private void loadDetail() {
        // Kept in mCalls so a load still running when the view goes never reaches the callbacks
        // below, which touch bound views.
        mCalls.add(Api.post("forum/detail", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                mDetailInfo = new ForumDetailInfo(data);
                ((ForumDetailActivity) getActivity()).setIsCollection(mDetailInfo.isCollection());
                boolean hasGoods = !TextUtils.isEmpty(mDetailInfo.getGoodsId());
                // Only the box's visibility depends on the goods id; thumbnail and name are set
                // either way.
                goodsInfoBox.setVisibility(hasGoods ? View.VISIBLE : View.GONE);
                goodsThumbnail.setImageURI(mDetailInfo.getGoodsImg());
                goodsName.setText(mDetailInfo.getGoodsName());
                List<String> rows = new ArrayList<>();
                // Subject and content share the first row on two lines; subject Hi and content
                // text give Hi, a newline, then text.
                rows.add(mDetailInfo.getSubject() + "\n" + mDetailInfo.getContent());
                rows.addAll(mDetailInfo.getReplies());
                mAdapter.setRows(rows);
            }

            @Override
            public void onFailure(String msg) {
                // Hides the goods box, then shows the server's message through the default
                // handler.
                goodsInfoBox.setVisibility(View.GONE);
                super.onFailure(msg);
            }
        }, "postId", mPostId));
    }

    /** currentState: 1 when the post is collected now; the server flips it. */
    void sendCollectionListener(int currentState) {
        // The server's isCollection, not the state sent, decides what the activity shows; a
        // missing field reads as false.
        mCalls.add(Api.post("forum/collect", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                ((ForumDetailActivity) getActivity()).setIsCollection(data.optBoolean("isCollection"));
            }
        }, "postId", mPostId, "state", currentState));
    }

    @Override
    public void onDestroyView() {
        // super cancels pending calls before the views are unbound, so no late answer writes to a
        // cleared field.
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick(R.id.topic_et_reply)
    void clickEt() {
        mComposer.clickEt();
    }

    @OnClick(R.id.forum_reply_mask)
    void keybroadOnClick() {
        mComposer.hideAll();
    }

    @OnClick(R.id.arrow_right)
    void intoGoodsDetail() {
        // Taps before the post has loaded do nothing.
        if (mDetailInfo != null) {
            NavigationUtil.toGoodsDetail(getActivity(), mDetailInfo.getGoodsId());
        }
    }

    @OnClick(R.id.send_msg)
    void sendMsg() {
        // null means a check failed and its toast has already shown.
        String text = mComposer.checkedText();
        if (text == null) {
            return;
        }
        // Images are read and Base64-encoded here, on the calling thread, before the request is
        // queued; anonymous goes as true or false.
        mCalls.add(Api.post("forum/reply", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                mComposer.clear();
                // Reloading the whole post is what makes the new reply appear.
                loadDetail();
            }
        }, "postId", mPostId, "content", text, "anonymous", mComposer.isAnonymous(),
                "images", mComposer.encodedImages()));
    }
}
