/*
 * Shares a web page link to WeChat, either to a chat or to the timeline, through the WeChat open
 * SDK. getInstance lazily builds one shared instance whose API object is created and registered
 * with the app id once. Both public share methods pass their scene constant to share. share then
 * builds the page message on a new thread, because it fetches the logo bytes over the network
 * first. getShareUrl2 is a static helper that builds the link from a string resource, the enum's
 * path and the id.
 */
package com.evmetro.znj.util;

import com.evmetro.znj.R;
import com.evmetro.znj.ZNJApplication;
import com.evmetro.znj.main.model.ShareEnum;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Shares a web page to WeChat through its open SDK.
 */
public class ShareUtil {
    /**
     * Created on the first getInstance call; the method is synchronized, so concurrent first calls
     * still build only one.
     */
    private static ShareUtil sInstance;
    private final IWXAPI mApi;

    private ShareUtil() {
        String appId = Util.getString(R.string.wechat_app_id);
        // The application context is used, so the shared instance never holds on to an activity.
        mApi = WXAPIFactory.createWXAPI(ZNJApplication.getContext(), appId, false);
        mApi.registerApp(appId);
    }

    public static synchronized ShareUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ShareUtil();
        }
        return sInstance;
    }

    public static String getShareUrl2(ShareEnum shareEnum, String id) {
        // The id is appended unencoded, so id "1" makes the link end in "?id=1".
        return Util.getString(R.string.share_base_url) + shareEnum.getPath() + "?id=" + id;
    }

    public void shareToWeChatSession(String url, String title, String description, String logo) {
        share(SendMessageToWX.Req.WXSceneSession, url, title, description, logo);
    }

    public void shareToWeChatTimeline(String url, String title, String description, String logo) {
        share(SendMessageToWX.Req.WXSceneTimeline, url, title, description, logo);
    }

    /** The logo is read off the main thread; the request goes without a thumb when it can't be. */
    private void share(int scene, String url, String title, String description, String logo) {
        new Thread(() -> {
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
            message.title = title;
            message.description = description;
            message.thumbData = readLogo(logo);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The time suffix gives each request its own transaction tag.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = message;
            req.scene = scene;
            mApi.sendReq(req);
        }).start();
    }

    private static byte[] readLogo(String logo) {
        try (InputStream in = new URL(logo).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reading stops at end of stream (read returns -1), or on a zero-length read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // A logo larger than the SDK's thumb limit gives null, so the request is sent without
            // a thumb.
            return out.size() <= WXMediaMessage.THUMB_LENGTH_LIMIT ? out.toByteArray() : null;
        } catch (Exception e) {
            // A malformed URL or a network failure also leaves the thumb null instead of stopping
            // the share.
            return null;
        }
    }
}
