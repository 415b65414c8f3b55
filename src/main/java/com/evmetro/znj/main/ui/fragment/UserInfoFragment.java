/*
 * Builds the mine page. ButterKnife binds its views in onCreateView and releases them in
 * onDestroyView. Each onResume reads the stored user through RealmHelper and shows either the
 * login prompt or the avatar and nickname box. The click handlers open the login screen, settings
 * or a WeChat share dialog; every other handler passes a fixed section key string to
 * NavigationUtil.toSection.
 */
package com.evmetro.znj.main.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmetro.lib.widget.ImageTextView;
import com.evmetro.lib.widget.textview.AwesomeTextView;
import com.evmetro.znj.R;
import com.evmetro.znj.common.CommonAdView;
import com.evmetro.znj.db.RealmHelper;
import com.evmetro.znj.login.entity.DbUserInfo;
import com.evmetro.znj.main.model.ShareEnum;
import com.evmetro.znj.main.widget.BadgeView;
import com.evmetro.znj.mine.mainpage.widget.GetScrollerVelocityNestedScrollView;
import com.evmetro.znj.util.DialogUtil;
import com.evmetro.znj.util.NavigationUtil;
import com.evmetro.znj.util.ShareUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The mine page: the user's box (or the login entry) and the entries to the user's sections.
 */
public class UserInfoFragment extends Fragment {
    /**
     * ButterKnife treats these bindings as required, so each id must exist in fragment_user_info
     * or binding fails.
     */
    @BindView(R.id.user_info_scroll) GetScrollerVelocityNestedScrollView mNestedScrollView;
    @BindView(R.id.user_info_top) View mTop;
    @BindView(R.id.user_info_header) View mHeader;
    @BindView(R.id.user_info_center) View mUserCenter;
    @BindView(R.id.user_info_top_settings) ImageView mTopSettings;
    @BindView(R.id.user_info_shopping_cart_count) ImageView mShoppingCart;
    @BindView(R.id.user_info_msg) ImageView mMsg;
    @BindView(R.id.user_info_top_divider) View mTopDivider;
    @BindView(R.id.user_info_has_not_login) TextView mHasNotLoginTV;
    @BindView(R.id.user_info_has_login_box) View mHasLoginBox;
    @BindView(R.id.user_info_avatar) SimpleDraweeView mAvatar;
    @BindView(R.id.user_info_nickname) TextView mNickName;
    @BindView(R.id.user_info_auth) AwesomeTextView mAuth;
    @BindView(R.id.user_info_level) AwesomeTextView mLevel;
    @BindView(R.id.user_info_cart_num) BadgeView mCartNum;
    @BindView(R.id.user_info_message_num_tips) BadgeView mMessageNumTips;
    @BindView(R.id.user_info_message_num) BadgeView mMessageNum;
    @BindView(R.id.user_info_card) ImageTextView mCard;
    @BindView(R.id.user_info_card_num) TextView mCardNum;
    @BindView(R.id.user_info_coupons_text) TextView mCouponTips;
    @BindView(R.id.user_info_red_packets_tips) AwesomeTextView mRedEnvelopeTips;
    @BindView(R.id.user_info_topic_tips) BadgeView mTopicTips;
    @BindView(R.id.user_info_medal_tips) BadgeView mMedalTips;
    @BindView(R.id.user_info_food_stamp) TextView foodStamp;
    @BindView(R.id.common_ad_view_layout) CommonAdView adView;
    @BindView(R.id.user_info_waiting_delivery) ImageTextView mPay;
    @BindView(R.id.user_info_receive_goods) ImageTextView mReceiveGoods;
    @BindView(R.id.user_info_evaluation) ImageTextView mEvaluation;
    @BindView(R.id.user_info_refund) ImageTextView mRefund;
    @BindView(R.id.user_info_query_all_order) ImageTextView mQueryAllOrders;
    /**
     * Set in onCreateView and used in onDestroyView. Unbinding clears the bound fields so they no
     * longer point at the destroyed view tree.
     */
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /** Runs again when the page comes back, e.g. from the login screen. */
    @Override
    public void onResume() {
        super.onResume();
        // Reading the user on every resume, not once when the view is created, picks up a logout
        // from SettingsActivity as well as a new login.
        DbUserInfo user = RealmHelper.getUserInfo();
        // The two views switch together, so exactly one is visible: the prompt when no user is
        // stored, the box when one is.
        mHasNotLoginTV.setVisibility(user == null ? View.VISIBLE : View.GONE);
        mHasLoginBox.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            mAvatar.setImageURI(user.getAvatar());
            mNickName.setText(user.getNickname());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are cleared. Nothing may touch them until onCreateView binds
        // a new view.
        mUnbinder.unbind();
    }

    @OnClick(R.id.user_info_has_not_login)
    void login() {
        // When the user comes back, onResume shows the stored user if the login succeeded.
        NavigationUtil.toLogin(getActivity());
    }

    @OnClick(R.id.user_info_top_settings)
    void toSettings() {
        NavigationUtil.toSettings(getActivity());
    }

    @OnClick(R.id.user_info_share)
    void shareNaiNanjing() {
        // APP_HOME carries the path "app". The share link is built from it with an empty second
        // argument.
        String url = ShareUtil.getShareUrl2(ShareEnum.APP_HOME, "");
        String title = getString(R.string.app_name);
        String desc = getString(R.string.share_app_desc);
        String logo = getString(R.string.share_app_logo);
        // The four strings are read once before the dialog opens, so both WeChat targets share the
        // same link, title, description and logo.
        DialogUtil.showShareDialog(getActivity(), new DialogUtil.OnShareListener() {
            @Override
            public void shareToWeChatFriend() {
                ShareUtil.getInstance().shareToWeChatSession(url, title, desc, logo);
            }

            @Override
            public void shareToWeChatFriendCircle() {
                ShareUtil.getInstance().shareToWeChatTimeline(url, title, desc, logo);
            }
        });
    }

    /**
     * Four views lead to the same page: the center box, the avatar, the nickname and
     * user_info_right.
     */
    @OnClick({R.id.user_info_center, R.id.user_info_avatar, R.id.user_info_nickname, R.id.user_info_right})
    void toUserMainPage() {
        // Section keys are plain strings, so a mistyped key is not caught when compiling. Keep
        // them in line with what NavigationUtil.toSection accepts.
        NavigationUtil.toSection(getActivity(), "USER_MAIN_PAGE");
    }

    /**
     * Although the view id is user_info_waiting_delivery, this entry opens the ORDER_WAIT_PAY
     * section.
     */
    @OnClick(R.id.user_info_waiting_delivery)
    void queryWaitPay() {
        NavigationUtil.toSection(getActivity(), "ORDER_WAIT_PAY");
    }

    @OnClick(R.id.user_info_receive_goods)
    void queryWaitReceiveGoods() {
        NavigationUtil.toSection(getActivity(), "ORDER_WAIT_RECEIVE");
    }

    /**
     * The view id user_info_evaluation leads to the COMMENT_CENTER section.
     */
    @OnClick(R.id.user_info_evaluation)
    void toCommentCenter() {
        NavigationUtil.toSection(getActivity(), "COMMENT_CENTER");
    }

    @OnClick(R.id.user_info_refund)
    void onClickAfterSales() {
        // The refund view leads to the AFTER_SALES section.
        NavigationUtil.toSection(getActivity(), "AFTER_SALES");
    }

    @OnClick(R.id.user_info_query_all_order)
    void queryAllOrder() {
        NavigationUtil.toSection(getActivity(), "ALL_ORDERS");
    }

    @OnClick(R.id.user_info_collection)
    void toMyCollection() {
        NavigationUtil.toSection(getActivity(), "MY_COLLECTION");
    }

    @OnClick(R.id.user_info_topic)
    void toMyTopic() {
        NavigationUtil.toSection(getActivity(), "MY_TOPIC");
    }

    @OnClick(R.id.user_info_medal)
    void toMyMedal() {
        NavigationUtil.toSection(getActivity(), "MY_MEDAL");
    }

    @OnClick(R.id.user_info_auction)
    void toMyAuction() {
        NavigationUtil.toSection(getActivity(), "MY_AUCTION");
    }

    @OnClick(R.id.user_info_bill)
    void toMyBill() {
        NavigationUtil.toSection(getActivity(), "MY_BILL");
    }

    @OnClick(R.id.user_info_tag)
    void toMyTags() {
        NavigationUtil.toSection(getActivity(), "MY_TAGS");
    }

    @OnClick(R.id.user_info_invite)
    void toInvite() {
        NavigationUtil.toSection(getActivity(), "INVITE");
    }

    @OnClick(R.id.user_info_about_us)
    void toAboutUs() {
        NavigationUtil.toSection(getActivity(), "ABOUT_US");
    }

    /**
     * This is the cart entry itself. Its count badge mCartNum is bound separately and is not set
     * here.
     */
    @OnClick(R.id.user_info_shopping_cart)
    void toShoppingCart() {
        NavigationUtil.toSection(getActivity(), "SHOPPING_CART");
    }

    @OnClick(R.id.user_info_vouchers_container)
    void toVouchersList() {
        NavigationUtil.toSection(getActivity(), "VOUCHERS");
    }

    @OnClick(R.id.user_info_coupon)
    void toCouponsList() {
        NavigationUtil.toSection(getActivity(), "COUPONS");
    }

    @OnClick(R.id.user_info_catfood)
    void toCatFoods() {
        NavigationUtil.toSection(getActivity(), "CAT_FOODS");
    }

    @OnClick(R.id.user_info_msg_box)
    void toMessageMain() {
        NavigationUtil.toSection(getActivity(), "MESSAGES");
    }

    @OnClick(R.id.user_info_red_packets)
    void toRedEnvelope() {
        NavigationUtil.toSection(getActivity(), "RED_ENVELOPE");
    }
}
