/*
 * Wires a user-info screen's layout into a UserInfoFragment. The constructor looks up each view by
 * resource id in a root view and stores typed references in the fragment's fields. It also
 * attaches click listeners that forward taps to the fragment's handler methods. Views that have a
 * handler are kept in this object's own fields too, so unbind can later detach their listeners.
 * The binder and the fragment share the fragment's view fields: the constructor fills them and
 * unbind sets them back to null, and the expected order is one construction per inflated layout
 * followed by a single unbind.
 */
package com.evmetro.znj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evmetro.lib.widget.ImageTextView;
import com.evmetro.lib.widget.textview.AwesomeTextView;
import com.evmetro.znj.R;
import com.evmetro.znj.common.CommonAdView;
import com.evmetro.znj.main.widget.BadgeView;
import com.evmetro.znj.mine.mainpage.widget.GetScrollerVelocityNestedScrollView;

/**
 * Holds the fragment being bound plus one View reference per clickable view; together these are
 * what unbind needs to undo the constructor's work.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; that null is how a repeated
     * unbind is detected.
     */
    private UserInfoFragment target;

    /**
     * Each of these View fields is assigned once in the constructor and read only by unbind, which
     * clears the view's listener and then drops the reference; unbind does not null-check them
     * because every one is assigned in the constructor.
     */
    private View hasNotLogin;
    private View avatar;
    private View nickname;
    private View waitingDelivery;
    private View receiveGoods;
    private View evaluation;
    private View refund;
    private View queryAllOrder;
    private View right;
    private View collection;
    private View topic;
    private View medal;
    private View auction;
    private View bill;
    private View tag;
    private View invite;
    private View aboutUs;
    private View shoppingCart;
    private View vouchersContainer;
    private View coupon;
    private View catfood;
    private View msgBox;
    private View redPackets;
    private View topSettings;
    private View share;
    private View userCenter;

    /**
     * Must run on the UI thread with the fragment and the root view of its inflated layout. Each
     * quoted description names the field and handler for the error reported when an id is not
     * found or the view has the wrong class, so a layout lacking any of these ids fails here
     * instead of leaving a null field.
     */
    @UiThread
    public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
        // Stored so unbind can clear the fragment's fields; the click listeners below do not read
        // this field but capture the final target parameter instead.
        this.target = target;

        // findRequiredViewAsType combines the lookup with a class check, so the field gets the
        // custom scroll view type rather than a plain View.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.user_info_scroll, "field 'mNestedScrollView'", GetScrollerVelocityNestedScrollView.class);
        target.mTop = Utils.findRequiredView(source, R.id.user_info_top, "field 'mTop'");
        target.mHeader = Utils.findRequiredView(source, R.id.user_info_header, "field 'mHeader'");
        // The user-center view is one of four that open the user's main page; the avatar, nickname
        // and user_info_right views call the same toUserMainPage handler.
        View userCenter = Utils.findRequiredView(source, R.id.user_info_center, "field 'mUserCenter' and method 'toUserMainPage'");
        target.mUserCenter = userCenter;
        // The local variable shadows the field of the same name; this assignment keeps the
        // reference for unbind, which needs it to remove the listener.
        this.userCenter = userCenter;
        // DebouncingOnClickListener receives the raw click and calls doClick, ignoring a click
        // that follows the previous one too closely, so a rapid double tap runs the handler once.
        userCenter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Calls through the captured target parameter, so until unbind removes this
                // listener a click still reaches the fragment even after this.target is cleared.
                target.toUserMainPage();
            }
        });
        // For views that carry both a field and a handler, the view is found once untyped, then
        // castView checks its class for the fragment's field while the untyped reference receives
        // the listener.
        View topSettings = Utils.findRequiredView(source, R.id.user_info_top_settings, "field 'mTopSettings' and method 'toSettings'");
        target.mTopSettings = Utils.castView(topSettings, R.id.user_info_top_settings, "field 'mTopSettings'", ImageView.class);
        this.topSettings = topSettings;
        topSettings.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toSettings();
            }
        });
        // The view at user_info_shopping_cart_count is stored as mShoppingCart, while the
        // shopping-cart click handler is attached separately to the user_info_shopping_cart view
        // further down.
        target.mShoppingCart = Utils.findRequiredViewAsType(source, R.id.user_info_shopping_cart_count, "field 'mShoppingCart'", ImageView.class);
        target.mMsg = Utils.findRequiredViewAsType(source, R.id.user_info_msg, "field 'mMsg'", ImageView.class);
        target.mTopDivider = Utils.findRequiredView(source, R.id.user_info_top_divider, "field 'mTopDivider'");
        // The not-logged-in text view is clickable and calls login; mHasLoginBox, bound next, has
        // no handler of its own.
        View hasNotLogin = Utils.findRequiredView(source, R.id.user_info_has_not_login, "field 'mHasNotLoginTV' and method 'login'");
        target.mHasNotLoginTV = Utils.castView(hasNotLogin, R.id.user_info_has_not_login, "field 'mHasNotLoginTV'", TextView.class);
        this.hasNotLogin = hasNotLogin;
        hasNotLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.login();
            }
        });
        target.mHasLoginBox = Utils.findRequiredView(source, R.id.user_info_has_login_box, "field 'mHasLoginBox'");
        View avatar = Utils.findRequiredView(source, R.id.user_info_avatar, "field 'mAvatar' and method 'toUserMainPage'");
        target.mAvatar = Utils.castView(avatar, R.id.user_info_avatar, "field 'mAvatar'", SimpleDraweeView.class);
        this.avatar = avatar;
        avatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toUserMainPage();
            }
        });
        // The nickname is cast to TextView for the field; its click, like the avatar's, runs
        // toUserMainPage.
        View nickname = Utils.findRequiredView(source, R.id.user_info_nickname, "field 'mNickName' and method 'toUserMainPage'");
        target.mNickName = Utils.castView(nickname, R.id.user_info_nickname, "field 'mNickName'", TextView.class);
        this.nickname = nickname;
        nickname.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toUserMainPage();
            }
        });
        // These display-only views have no click handlers, so they are stored only on the fragment
        // and never in this object's fields, and unbind just sets them to null. Each lookup checks
        // its class, whether AwesomeTextView, BadgeView, ImageTextView or TextView.
        target.mAuth = Utils.findRequiredViewAsType(source, R.id.user_info_auth, "field 'mAuth'", AwesomeTextView.class);
        target.mLevel = Utils.findRequiredViewAsType(source, R.id.user_info_level, "field 'mLevel'", AwesomeTextView.class);
        target.mCartNum = Utils.findRequiredViewAsType(source, R.id.user_info_cart_num, "field 'mCartNum'", BadgeView.class);
        target.mMessageNumTips = Utils.findRequiredViewAsType(source, R.id.user_info_message_num_tips, "field 'mMessageNumTips'", BadgeView.class);
        target.mMessageNum = Utils.findRequiredViewAsType(source, R.id.user_info_message_num, "field 'mMessageNum'", BadgeView.class);
        target.mCard = Utils.findRequiredViewAsType(source, R.id.user_info_card, "field 'mCard'", ImageTextView.class);
        target.mCardNum = Utils.findRequiredViewAsType(source, R.id.user_info_card_num, "field 'mCardNum'", TextView.class);
        target.mCouponTips = Utils.findRequiredViewAsType(source, R.id.user_info_coupons_text, "field 'mCouponTips'", TextView.class);
        target.mRedEnvelopeTips = Utils.findRequiredViewAsType(source, R.id.user_info_red_packets_tips, "field 'mRedEnvelopeTips'", AwesomeTextView.class);
        target.mTopicTips = Utils.findRequiredViewAsType(source, R.id.user_info_topic_tips, "field 'mTopicTips'", BadgeView.class);
        target.mMedalTips = Utils.findRequiredViewAsType(source, R.id.user_info_medal_tips, "field 'mMedalTips'", BadgeView.class);
        target.foodStamp = Utils.findRequiredViewAsType(source, R.id.user_info_food_stamp, "field 'foodStamp'", TextView.class);
        // The ad view's id falls outside the user_info_ naming used by the other views, but it
        // must still be present under the same source view or the lookup fails.
        target.adView = Utils.findRequiredViewAsType(source, R.id.common_ad_view_layout, "field 'adView'", CommonAdView.class);
        // The view with id user_info_waiting_delivery is stored as mPay and its click runs
        // queryWaitPay; the field and handler are the ones named in the binding, independent of
        // the id.
        View waitingDelivery = Utils.findRequiredView(source, R.id.user_info_waiting_delivery, "field 'mPay' and method 'queryWaitPay'");
        target.mPay = Utils.castView(waitingDelivery, R.id.user_info_waiting_delivery, "field 'mPay'", ImageTextView.class);
        this.waitingDelivery = waitingDelivery;
        waitingDelivery.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.queryWaitPay();
            }
        });
        View receiveGoods = Utils.findRequiredView(source, R.id.user_info_receive_goods, "field 'mReceiveGoods' and method 'queryWaitReceiveGoods'");
        target.mReceiveGoods = Utils.castView(receiveGoods, R.id.user_info_receive_goods, "field 'mReceiveGoods'", ImageTextView.class);
        this.receiveGoods = receiveGoods;
        receiveGoods.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.queryWaitReceiveGoods();
            }
        });
        View evaluation = Utils.findRequiredView(source, R.id.user_info_evaluation, "field 'mEvaluation' and method 'toCommentCenter'");
        target.mEvaluation = Utils.castView(evaluation, R.id.user_info_evaluation, "field 'mEvaluation'", ImageTextView.class);
        this.evaluation = evaluation;
        evaluation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toCommentCenter();
            }
        });
        View refund = Utils.findRequiredView(source, R.id.user_info_refund, "field 'mRefund' and method 'onClickAfterSales'");
        target.mRefund = Utils.castView(refund, R.id.user_info_refund, "field 'mRefund'", ImageTextView.class);
        this.refund = refund;
        refund.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAfterSales();
            }
        });
        View queryAllOrder = Utils.findRequiredView(source, R.id.user_info_query_all_order, "field 'mQueryAllOrders' and method 'queryAllOrder'");
        target.mQueryAllOrders = Utils.castView(queryAllOrder, R.id.user_info_query_all_order, "field 'mQueryAllOrders'", ImageTextView.class);
        this.queryAllOrder = queryAllOrder;
        queryAllOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.queryAllOrder();
            }
        });
        // From here on, views are bound only for clicks: the fragment gets no field for them, and
        // this object's field is the only reference kept. user_info_right is the fourth route to
        // toUserMainPage.
        View right = Utils.findRequiredView(source, R.id.user_info_right, "method 'toUserMainPage'");
        this.right = right;
        right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toUserMainPage();
            }
        });
        // Each following view maps one id to one handler; for example, a tap on
        // user_info_collection goes to DebouncingOnClickListener, then doClick, then
        // target.toMyCollection().
        View collection = Utils.findRequiredView(source, R.id.user_info_collection, "method 'toMyCollection'");
        this.collection = collection;
        collection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toMyCollection();
            }
        });
        View topic = Utils.findRequiredView(source, R.id.user_info_topic, "method 'toMyTopic'");
        this.topic = topic;
        topic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toMyTopic();
            }
        });
        View medal = Utils.findRequiredView(source, R.id.user_info_medal, "method 'toMyMedal'");
        this.medal = medal;
        medal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toMyMedal();
            }
        });
        View auction = Utils.findRequiredView(source, R.id.user_info_auction, "method 'toMyAuction'");
        this.auction = auction;
        auction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toMyAuction();
            }
        });
        View bill = Utils.findRequiredView(source, R.id.user_info_bill, "method 'toMyBill'");
        this.bill = bill;
        bill.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toMyBill();
            }
        });
        View tag = Utils.findRequiredView(source, R.id.user_info_tag, "method 'toMyTags'");
        this.tag = tag;
        tag.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toMyTags();
            }
        });
        View invite = Utils.findRequiredView(source, R.id.user_info_invite, "method 'toInvite'");
        this.invite = invite;
        invite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toInvite();
            }
        });
        View aboutUs = Utils.findRequiredView(source, R.id.user_info_about_us, "method 'toAboutUs'");
        this.aboutUs = aboutUs;
        aboutUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toAboutUs();
            }
        });
        // Distinct from the user_info_shopping_cart_count view bound earlier, which is the one
        // stored in mShoppingCart.
        View shoppingCart = Utils.findRequiredView(source, R.id.user_info_shopping_cart, "method 'toShoppingCart'");
        this.shoppingCart = shoppingCart;
        shoppingCart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toShoppingCart();
            }
        });
        // The vouchers container and the coupon view below open different lists, through
        // toVouchersList and toCouponsList.
        View vouchersContainer = Utils.findRequiredView(source, R.id.user_info_vouchers_container, "method 'toVouchersList'");
        this.vouchersContainer = vouchersContainer;
        vouchersContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toVouchersList();
            }
        });
        View coupon = Utils.findRequiredView(source, R.id.user_info_coupon, "method 'toCouponsList'");
        this.coupon = coupon;
        coupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toCouponsList();
            }
        });
        View catfood = Utils.findRequiredView(source, R.id.user_info_catfood, "method 'toCatFoods'");
        this.catfood = catfood;
        catfood.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toCatFoods();
            }
        });
        // Clicks on the message box run toMessageMain, while the message icon and counters bound
        // earlier (mMsg, mMessageNum, mMessageNumTips) are display-only fields.
        View msgBox = Utils.findRequiredView(source, R.id.user_info_msg_box, "method 'toMessageMain'");
        this.msgBox = msgBox;
        msgBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toMessageMain();
            }
        });
        View redPackets = Utils.findRequiredView(source, R.id.user_info_red_packets, "method 'toRedEnvelope'");
        this.redPackets = redPackets;
        redPackets.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toRedEnvelope();
            }
        });
        // Last binding; unbind clears listeners in this same order and ends with this view.
        View share = Utils.findRequiredView(source, R.id.user_info_share, "method 'shareNaiNanjing'");
        this.share = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareNaiNanjing();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation. It first invalidates the
     * binder, then nulls every fragment field the constructor set, then removes each click
     * listener and drops the stored view.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the fragment can still be reached for clearing after this.target is
        // set to null just below.
        UserInfoFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException with this
        // message instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so any later unbind call fails at the check above.
        this.target = null;

        // Every fragment field the constructor assigned is reset here, so the fragment stops
        // holding the layout's views; fragment code that reads these fields after unbind sees
        // null.
        target.mNestedScrollView = null;
        target.mTop = null;
        target.mHeader = null;
        target.mUserCenter = null;
        target.mTopSettings = null;
        target.mShoppingCart = null;
        target.mMsg = null;
        target.mTopDivider = null;
        target.mHasNotLoginTV = null;
        target.mHasLoginBox = null;
        target.mAvatar = null;
        target.mNickName = null;
        target.mAuth = null;
        target.mLevel = null;
        target.mCartNum = null;
        target.mMessageNumTips = null;
        target.mMessageNum = null;
        target.mCard = null;
        target.mCardNum = null;
        target.mCouponTips = null;
        target.mRedEnvelopeTips = null;
        target.mTopicTips = null;
        target.mMedalTips = null;
        target.foodStamp = null;
        target.adView = null;
        target.mPay = null;
        target.mReceiveGoods = null;
        target.mEvaluation = null;
        target.mRefund = null;
        target.mQueryAllOrders = null;

        // Removing the listener matters because each anonymous listener captured the fragment, so
        // without this a click on a still-attached view would call the fragment's handler after
        // unbind. Setting the field to null then drops this object's reference to the view.
        userCenter.setOnClickListener(null);
        userCenter = null;
        topSettings.setOnClickListener(null);
        topSettings = null;
        hasNotLogin.setOnClickListener(null);
        hasNotLogin = null;
        avatar.setOnClickListener(null);
        avatar = null;
        nickname.setOnClickListener(null);
        nickname = null;
        waitingDelivery.setOnClickListener(null);
        waitingDelivery = null;
        receiveGoods.setOnClickListener(null);
        receiveGoods = null;
        evaluation.setOnClickListener(null);
        evaluation = null;
        refund.setOnClickListener(null);
        refund = null;
        queryAllOrder.setOnClickListener(null);
        queryAllOrder = null;
        right.setOnClickListener(null);
        right = null;
        collection.setOnClickListener(null);
        collection = null;
        topic.setOnClickListener(null);
        topic = null;
        medal.setOnClickListener(null);
        medal = null;
        auction.setOnClickListener(null);
        auction = null;
        bill.setOnClickListener(null);
        bill = null;
        tag.setOnClickListener(null);
        tag = null;
        invite.setOnClickListener(null);
        invite = null;
        aboutUs.setOnClickListener(null);
        aboutUs = null;
        shoppingCart.setOnClickListener(null);
        shoppingCart = null;
        vouchersContainer.setOnClickListener(null);
        vouchersContainer = null;
        coupon.setOnClickListener(null);
        coupon = null;
        catfood.setOnClickListener(null);
        catfood = null;
        msgBox.setOnClickListener(null);
        msgBox = null;
        redPackets.setOnClickListener(null);
        redPackets = null;
        // Listener clearing covers the same views as the constructor's setOnClickListener calls,
        // so a view added to one list needs the matching step in the other.
        share.setOnClickListener(null);
        share = null;
    }
}
