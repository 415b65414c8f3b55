/*
 * Splits the verification-code flow into two sides. The view is told when a code was sent or
 * accepted. The presenter requests and checks codes and cancels its pending requests through
 * unSubscribe.
 */
package com.evmetro.znj.mine.settings.vcode;

public interface VerifyCodeContract {
    interface View {
        void onSendVerifyCodeCallback();

        void onCheckVerfiyCodeSuccess();
    }

    interface Presenter {
        void obtainVerifyCode(String phone, String type);

        void obtainVerifyCode(String phone, String type, int source);

        void checkVerifyCode(String phone, String code);

        void checkVerifyCode(String phone, String code, String flow);

        void unSubscribe();
    }
}
