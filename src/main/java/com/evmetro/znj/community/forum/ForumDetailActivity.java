/*
 * Shows one forum post by reading its id from the launching intent, hosting a ForumDetailFragment
 * for that id in the fragment container, and wiring the toolbar with a share icon, a back handler
 * and a collection icon that the fragment can set. The share dialog pulls the post details from
 * the fragment at the moment it opens, so sharing sends something only once the fragment has
 * details to give. The soft keyboard is hidden both on back and on pause.
 */
package com.evmetro.znj.community.forum;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.evmetro.znj.R;
import com.evmetro.znj.common.BaseActivity;
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.community.forum.model.ForumDetailInfo;
import com.evmetro.znj.main.model.ShareEnum;
import com.evmetro.znj.util.DialogUtil;
import com.evmetro.znj.util.ShareUtil;
import com.evmetro.znj.util.Util;

public class ForumDetailActivity extends BaseActivity {
    /**
     * Set from the "forum_post_id" extra in parserIntent, and 0 when that extra is missing; it
     * feeds both the fragment's creation and every share URL, so it must be parsed before initView
     * runs.
     */
    private int postId;
    private ForumDetailFragment mFragment;
    @BindView(R.id.toolbar)
    ToolbarActionbar toolbar;
    /**
     * Refreshed from the fragment each time the share dialog opens; while it is null both share
     * actions do nothing.
     */
    private ForumDetailInfo detailInfo=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        toolbar.setTitle("话题");
        toolbar.setUpRigthIcon(R.drawable.ic_black_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(mContext);
            }
        });
        toolbar.setOnBackListener(new ToolbarActionbar.OnBackListener() {
            @Override
            public boolean onBackPressed(View v) {
                Util.hideSoftInputFromWindow(ForumDetailActivity.this);
                return false;
            }
        });
        initView();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    private void showShareDialog(Context context) {

        if(mFragment!=null){
            detailInfo=mFragment.getDetailInfo();
        }
        DialogUtil.showShareDialog(context, new DialogUtil.OnShareListener() {
            @Override
            public void shareToWeChatFriend() {
                if (null != detailInfo) {
                    String title = detailInfo.getSubject();
                    String content = detailInfo.getContent();
                    // Trims the WeChat session description to its first 50 characters, e.g. a
                    // 120-character body keeps characters 0 to 49; shorter or empty content is
                    // passed unchanged.
                    if (!TextUtils.isEmpty(content) && content.length() > 50) {
                        content = content.substring(0, 50);
                    }
                    // The post id is turned into a string for the URL, e.g. 42 becomes "42".
                    String url = ShareUtil.getShareUrl2(ShareEnum.COMMUNOTY_POST, postId
                            + "");
                    ShareUtil.getInstance().shareToWeChatSession(url, title, content, detailInfo
                            .getForumLogo());
                }
            }

            @Override
            public void shareToWeChatFriendCircle() {
                if (null != detailInfo) {
                    String title = detailInfo.getSubject();
                    String content = detailInfo.getSubject();
                    String url = ShareUtil.getShareUrl2(ShareEnum.COMMUNOTY_POST, postId
                            + "");
                    ShareUtil.getInstance().shareToWeChatTimeline(url, title, content, detailInfo.getForumLogo());
                }

            }
        });
    }

    /**
     * The click listener captures the state given here, reporting 1 when this call marked the post
     * collected and 0 otherwise; the fragment has to call this again after the state changes, or
     * both the icon and the reported state stay stale.
     */
    protected void setIsCollection(final boolean is_collection) {
        toolbar.setUpRightIcon2(is_collection ? R.drawable.icon_collection_selected : R.drawable
                .icon_collection_normal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentState = is_collection ? 1 : 0;
                mFragment.sendCollectionListener(currentState);
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_community_post);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Util.hideSoftInputFromWindow(this);
    }

    private void initView() {
        FragmentManager fragmentManager =getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit() is asynchronous, so the fragment is not attached yet when setToolbar runs just
        // below.
        // After a rotation the fragment manager has already restored the fragment.
        mFragment = (ForumDetailFragment) fragmentManager.findFragmentById(R.id.fragment_container);
        // Only a missing fragment is created and added, so a restored one keeps its state and is
        // not duplicated; either way it receives the toolbar before the commit.
        if (mFragment == null) {
            mFragment=ForumDetailFragment.newInstance(postId);
            transaction.add(R.id.fragment_container, mFragment);
        }
        mFragment.setToolbar(toolbar);
        transaction.commit();

    }
    @Override
    protected void parserIntent() {
        super.parserIntent();
        Intent intent = getIntent();
        if (null != intent) {
            postId= intent.getIntExtra("forum_post_id", 0);
        }



    }


}
