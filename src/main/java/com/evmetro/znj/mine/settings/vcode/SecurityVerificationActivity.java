/*
 * Screen that asks for a verification code sent to a phone number before moving on to another
 * activity. The phone, code type, a flag and the name of the next activity come from the starting
 * intent. Tapping the obtain button asks VerifyCodePresenter to send a code, and the presenter's
 * callback starts a countdown that disables that button. Submitting sends the typed code to be
 * checked; on success the same intent is redirected to the named class with the code attached.
 * When the flag is set, both requests carry an extra argument.
 */
package com.evmetro.znj.mine.settings.vcode;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmetro.lib.widget.textview.AwesomeTextView;
import com.evmetro.znj.R;
import com.evmetro.znj.common.BaseActivity;
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.common.ZNJEditTextListener;
import com.evmetro.znj.util.CountDownTimer;
import com.evmetro.znj.util.Tool;
import com.evmetro.znj.util.Util;

import java.util.List;

public class SecurityVerificationActivity extends BaseActivity<VerifyCodeContract.Presenter>
    implements VerifyCodeContract.View {
    @BindView(R.id.toolbar)
    ToolbarActionbar mToolbar;
    @BindView(R.id.security_tips_phone)
    TextView mPhoneTextView;
    @BindView(R.id.security_edit_text)
    EditText mCodeEditText;
    @BindView(R.id.confirm_login_obtain_vcode) AwesomeTextView mGetCodeButton;
    @BindView(R.id.security_button)
    AwesomeTextView mSecurityButton;

    private VerifyCodePresenter mPresenter;
    private CountDownTimer mCountDownTimer;
    private String vCodeType;
    private String phoneStr;
    //添加安全验证码后跳转的类名
    private String targetClassName;
    private String vCode;
    //是否来自修改密码页面
    private boolean isFromModifyPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setTitle(R.string.settings_security_check);
        init();
        initView();
    }

    @Override
    protected void parserIntent() {
        // Later steps depend on these extras: phoneStr is shown in initView and sent with both
        // requests, and targetClassName decides where a successful check leads. A missing boolean
        // extra reads as false.
        Intent intent = getIntent();
        phoneStr = intent.getStringExtra("intent_key_phone");
        vCodeType = intent.getStringExtra("intent_key_type");
        isFromModifyPwd = intent.getBooleanExtra("intent_key_boolean", false);
        targetClassName = intent.getStringExtra("intent_key_string");
    }

    private void init() {
        // The button is disabled from onStart until onFinish, so no new code can be requested
        // while the countdown runs. Each tick rewrites the label with the remaining value.
        mCountDownTimer = new CountDownTimer(60) {
            @Override protected void onStart() {
                mGetCodeButton.setEnabled(false);
            }

            @Override public void onTick(long millisUntilFinished) {
                mGetCodeButton.setText(
                    Util.getString(R.string.register_reobtain_verification_code, millisUntilFinished));
            }

            @Override protected void onFinish() {
                mGetCodeButton.setText(R.string.register_obtain_verification_code);
                mGetCodeButton.setEnabled(true);
            }
        };
        // Created here, before initView and before any click, because getCode and onSubmitRequest
        // call it without a null check.
        mPresenter = new VerifyCodePresenter(this);
    }

    private void initView() {
        mPhoneTextView.setText(Tool.getPhone(phoneStr));
        new ZNJEditTextListener(new ZNJEditTextListener.ZNJWatcher() {
            @Override public void onTextChanged(List<EditText> editTexts, boolean isEditEmpty) {
                // Submit is enabled only when the watcher reports isEditEmpty as true and the raw
                // text has at least four characters. For example, "123" keeps it disabled and
                // "1234" enables it.
                if(isEditEmpty) {
                    mSecurityButton.setEnabled( mCodeEditText.getText().toString().length() >= 4 );
                } else {
                    mSecurityButton.setEnabled(false);
                }
            }

            @Override public void onEditTextInput(List<EditText> list) {

            }
        }, mCodeEditText);
    }

    @OnClick(R.id.confirm_login_obtain_vcode)
    void getCode() {
        if (isFromModifyPwd) {
            mPresenter.obtainVerifyCode(phoneStr, this.vCodeType, 100);
        } else {
            mPresenter.obtainVerifyCode(phoneStr, this.vCodeType);
        }
    }

    @OnClick(R.id.security_button)
    public void onSubmitRequest() {
        // The code is trimmed before sending, while the enable check above counted untrimmed
        // length. The modify-password path adds "findPwd" to the check request.
        vCode = mCodeEditText.getText().toString().trim();
        if (isFromModifyPwd) {
            mPresenter.checkVerifyCode(phoneStr, vCode, "findPwd");
        } else {
            mPresenter.checkVerifyCode(phoneStr, vCode);
        }
    }

    @Override public void onCheckVerfiyCodeSuccess() {
        try {
            // The intent that opened this screen is reused, so its phone, type and flag extras
            // travel on. intent_key_string, which held the class name, is overwritten with the
            // checked code. If the class cannot be loaded, the stack trace is printed and this
            // screen stays open.
            Class<?> clazz = Class.forName(targetClassName);
            getIntent().setClass(this, clazz);
            getIntent().putExtra("intent_key_string", vCode);
            startActivity(getIntent());
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendVerifyCodeCallback() {
        // The countdown starts only once the presenter reports the code as sent, not when the
        // button is tapped.
        mCountDownTimer.start();
    }

    @Override public void onBackPressed() {
        finish();
    }

    @Override protected void setContentView() {
        setContentView(R.layout.activity_security_verification);
    }

    @Override protected void onDestroy() {
        // Cancelling the timer stops ticks that would keep writing to the button after the screen
        // is gone. The presenter's unSubscribe then runs before the base class finishes teardown.
        mCountDownTimer.cancel();
        mPresenter.unSubscribe();
        super.onDestroy();
    }
}
