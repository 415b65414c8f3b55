/*
 * Sends each request with Api.post, and the request's success callback notifies the view. Every
 * returned call is kept in mCalls so that unSubscribe can hand them all to Api.Call.cancelAll.
 */
package com.evmetro.znj.mine.settings.vcode;

import com.evmetro.znj.api.Api;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the server for a verification code and checks the one typed; a refusal shows the server's
 * message.
 */
public class VerifyCodePresenter implements VerifyCodeContract.Presenter {
    private final VerifyCodeContract.View mView;
    /**
     * Each request adds its call here and nothing removes entries, so unSubscribe covers every
     * call made since construction.
     */
    private final List<Api.Call> mCalls = new ArrayList<>();

    public VerifyCodePresenter(VerifyCodeContract.View view) {
        mView = view;
    }

    @Override
    public void obtainVerifyCode(String phone, String type) {
        // The short forms fill in defaults: source 0 here, and an empty flow in the two-argument
        // checkVerifyCode.
        obtainVerifyCode(phone, type, 0);
    }

    @Override
    public void obtainVerifyCode(String phone, String type, int source) {
        mCalls.add(Api.post("code/send", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                mView.onSendVerifyCodeCallback();
            }
        }, "phone", phone, "type", type, "source", source));
    }

    @Override
    public void checkVerifyCode(String phone, String code) {
        checkVerifyCode(phone, code, "");
    }

    @Override
    public void checkVerifyCode(String phone, String code, String flow) {
        mCalls.add(Api.post("code/check", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                mView.onCheckVerfiyCodeSuccess();
            }
        }, "phone", phone, "code", code, "flow", flow));
    }

    @Override
    public void unSubscribe() {
        // Call this when the view goes away, so pending requests are cancelled before they can
        // report back.
        Api.Call.cancelAll(mCalls);
    }
}
