package com.evmetro.znj.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evmetro.znj.community.forum.ForumDetailActivity;
import com.evmetro.znj.community.forum.PostNewForumActivity;
import com.evmetro.znj.login.LoginActivity;
import com.evmetro.znj.mine.settings.setting.ui.SettingsActivity;

public class NavigationUtil {
    public static void toLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void toPostNewForum(Context context, Bundle bundle) {
        context.startActivity(new Intent(context, PostNewForumActivity.class).putExtras(bundle));
    }

    public static void toForumDetail(Context context, int postId) {
        context.startActivity(new Intent(context, ForumDetailActivity.class).putExtra("forum_post_id", postId));
    }

    public static void toSettings(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    /** Hands off to the goods detail section (not part of this module) with the goods id. */
    public static void toGoodsDetail(Context context, String goodsId) {
        context.startActivity(new Intent("com.evmetro.znj.action.GOODS_DETAIL").putExtra("intent_key_goods_id", goodsId));
    }

    /**
     * Hands off to a section of the app that is not part of this module; the action names it,
     * e.g. "MY_BILL" starts com.evmetro.znj.action.MY_BILL.
     */
    public static void toSection(Context context, String section) {
        context.startActivity(new Intent("com.evmetro.znj.action." + section));
    }
}
