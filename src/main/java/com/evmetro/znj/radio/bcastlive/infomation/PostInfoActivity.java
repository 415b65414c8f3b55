package com.evmetro.znj.radio.bcastlive.infomation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evmetro.znj.R;
import com.evmetro.znj.common.BaseActivity;
import com.evmetro.znj.radio.bcastlive.bean.GbDetailItem;

public class PostInfoActivity extends BaseActivity {

    /**
     * The item that onCreate reads from the Intent, where actionStart puts it, so that it is there
     * again when the system recreates this screen.
     */
    private GbDetailItem mGbDetailItem;
    @BindView(R.id.item_fm_image)
    SimpleDraweeView mItemFmImage;
    @BindView(R.id.tv_info_title)
    TextView mTvInfoTitle;
    @BindView(R.id.tv_info_des)
    TextView mTvInfoDes;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    /**
     * The item is passed as an Intent extra.
     */
    public static void actionStart(Activity activity,  GbDetailItem gbDetailItem) {
        Intent intent = new Intent(activity, PostInfoActivity.class);
        intent.putExtra("gb_detail_item", gbDetailItem);
        activity.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_post_info);
    }

    /**
     * This screen uses no presenter, so the call is ignored.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @OnClick(R.id.iv_close)
    public void onViewFinishClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏透明解决方案
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN draws the content under the status bar, and LAYOUT_STABLE keeps
            // the insets the same when system bars change. setStatusBarColor needs API 21, hence
            // the version check.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The title, description and logo all come from the item in the Intent.
        mGbDetailItem = (GbDetailItem) getIntent().getSerializableExtra("gb_detail_item");
        mTvInfoTitle.setText(mGbDetailItem.getName());
        mTvInfoDes.setText(mGbDetailItem.getDescription());
        mItemFmImage.setImageURI(mGbDetailItem.getProgramLogo());
    }

}
