/*
 * Lists the forum posts about one goods item: the goods id, image and name come from the launching
 * intent, the header shows the image and name, and a ForumHotFragment built for the goods id fills
 * the container. A new intent makes it reread the extras, update the header and have the existing
 * fragment refetch with the new goods id. The post button opens the new-post screen with the goods
 * and forum details when the user is logged in, and the login screen otherwise.
 */
package com.evmetro.znj.community.forum;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evmetro.znj.R;
import com.evmetro.znj.common.BaseActivity;
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.community.hot.ForumHotFragment;
import com.evmetro.znj.login.LoginManager;
import com.evmetro.znj.util.NavigationUtil;

public class GoodsAllDiscussActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarActionbar toolBar;
    @BindView(R.id.iv_goods_img)
    SimpleDraweeView goodsImgIv;
    @BindView(R.id.iv_goods_name)
    TextView goodsNameTv;
    private ForumHotFragment baseFragment;
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    /**
     * Forum id and name are read from the intent only to pass them on to the new-post screen.
     */
    String forumPostId;
    String forumPostName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras have to be read first, because initView uses goodsId, goodsImg and goodsName.
        getBundle(getIntent());
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null) {
            setIntent(intent);
            getBundle(intent);
            goodsImgIv.setImageURI(goodsImg);
            goodsNameTv.setText(goodsName);
        }
        if(baseFragment != null){
            // The fragment's arguments bundle is changed in place so the new goods id is there
            // before fetchData; this expects the fragment to already have an arguments bundle.
            baseFragment.getArguments().putString("intent_key_goods_id", goodsId);
            baseFragment.fetchData();
        }
    }

    /**
     * Each call overwrites every field, so values from an earlier intent never carry over, and a
     * missing extra leaves its field null.
     */
    private void getBundle(Intent intent) {
        goodsId = intent.getStringExtra("intent_key_goods_id");
        goodsImg = intent.getStringExtra("intent_key_goods_img");
        goodsName = intent.getStringExtra("intent_key_goods_name");
        forumPostId = intent.getStringExtra("forum_post_id");
        forumPostName = intent.getStringExtra("key_forum_name");
    }
    @Override
    protected void setContentView() {

        setContentView(R.layout.activity_goods_all_discuss);
    }

    private void initView() {
        toolBar.setTitle(R.string.forum_goods_alldiscuss);
        goodsImgIv.setImageURI(goodsImg);
        goodsNameTv.setText(goodsName);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After a rotation the fragment manager has already restored the fragment.
        baseFragment = (ForumHotFragment) fragmentManager.findFragmentById(R.id.fragment_container_alldiscuss);
        if (baseFragment == null) {
            baseFragment = ForumHotFragment.newInstance(goodsId);
            transaction.add(R.id.fragment_container_alldiscuss, baseFragment);
        }
        transaction.commit();
        // Runs right after the asynchronous commit, so a newly created fragment gets this hint
        // before it is attached.
        baseFragment.setUserVisibleHint(true);

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @OnClick(R.id.btn_post)
    void postNewForum() {
        if (LoginManager.checkLoginState()) {
            Bundle bundle = new Bundle();
            bundle.putString("forum_post_id", forumPostId);
            bundle.putString("key_forum_name", forumPostName);
            // Sends the fixed post type 3 together with the goods id, image and name this screen
            // was opened with.
            bundle.putInt("intent_key_post_forum_type", 3);
            bundle.putString("intent_key_goods_id", goodsId);
            bundle.putString("intent_key_goods_img", goodsImg);
            bundle.putString("intent_key_goods_name", goodsName);
            NavigationUtil.toPostNewForum(mContext, bundle);
        } else {
            NavigationUtil.toLogin(this);
        }

    }
}
