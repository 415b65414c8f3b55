/*
 * Shows a titled two-item share dialog and passes the tapped row to the listener. Row 0 calls
 * shareToWeChatFriend, and any other row calls shareToWeChatFriendCircle. The dialog is already
 * showing when it is returned.
 */
package com.evmetro.znj.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class DialogUtil {
    public interface OnShareListener {
        void shareToWeChatFriend();

        void shareToWeChatFriendCircle();
    }

    public static AlertDialog showShareDialog(Context context, OnShareListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "微信朋友圈"}, (dialog, which) -> {
                    if (which == 0) {
                        listener.shareToWeChatFriend();
                    } else {
                        listener.shareToWeChatFriendCircle();
                    }
                })
                .show();
    }
}
