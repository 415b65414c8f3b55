/*
 * Every call takes the same path: post builds the form on the caller's thread with the token
 * first, request sends it on a pooled thread, and the parsed answer is posted to the main looper.
 * There the Call's flag decides whether the callback hears anything. The two threads share a Call
 * only through that flag, and cancelling stops the delivery but never the request.
 */
package com.evmetro.znj.api;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evmetro.znj.R;
import com.evmetro.znj.ZNJApplication;
import com.evmetro.znj.db.RealmHelper;
import com.evmetro.znj.login.entity.DbUserInfo;
import com.evmetro.znj.util.Util;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's calls to its server: a form POST to base_url + path, off the main thread; the answer
 * {"code":0,"msg":..,"data":{..}} comes back on the main thread, code 0 meaning success. The
 * logged-in user's token goes with every call.
 */
public class Api {
    /**
     * Grows a thread for each concurrent call and reuses idle ones, so a slow request never holds
     * up another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract static class Callback {
        public abstract void onSuccess(JSONObject data);

        /** Shows the server's message. */
        public void onFailure(String msg) {
            Toast.makeText(ZNJApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Cancelled calls never reach their callback. */
    public static class Call {
        /**
         * Volatile because cancel may run on any thread while the delivery check runs on the main
         * one.
         */
        private volatile boolean canceled;

        public void cancel() {
            canceled = true;
        }

        /** Cancels each of calls and empties the list. */
        public static void cancelAll(List<Call> calls) {
            for (Call call : calls) {
                call.cancel();
            }
            // Emptied so a reused list does not cancel these calls again or keep them alive.
            calls.clear();
        }
    }

    /** keyValues: name, value, name, value ... */
    public static Call post(String path, Callback callback, Object... keyValues) {
        Call call = new Call();
        DbUserInfo user = RealmHelper.getUserInfo();
        // With no user logged in, the form still starts with an empty token=.
        StringBuilder form = new StringBuilder("token=").append(user == null ? "" : encode(user.getToken()));
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException
        // here. Names go in as given and only values are encoded; for example "postId", 7 with
        // token ab gives token=ab&postId=7.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append('&').append(keyValues[i]).append('=').append(encode(String.valueOf(keyValues[i + 1])));
        }
        String url = Util.getString(R.string.base_url) + path;
        EXECUTOR.execute(() -> {
            JSONObject answer;
            try {
                answer = new JSONObject(request(url, form.toString()));
            } catch (Exception e) {
                // Network, HTTP and JSON errors all end here and reach the callback as one generic
                // failure.
                answer = null;
            }
            JSONObject result = answer;
            MAIN.post(() -> {
                // Checked here, just before delivery, so a call cancelled while its request was in
                // flight stays silent.
                if (call.canceled) {
                    return;
                }
                if (result == null) {
                    callback.onFailure("网络连接失败");
                } else if (result.optInt("code", -1) == 0) {
                    JSONObject data = result.optJSONObject("data");
                    // onSuccess never receives null; missing data becomes an empty object.
                    callback.onSuccess(data == null ? new JSONObject() : data);
                } else {
                    callback.onFailure(result.optString("msg"));
                }
            });
        });
        return call;
    }

    private static String request(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above the error stream is read, so the server's JSON message can
        // still be parsed.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
                : connection.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
