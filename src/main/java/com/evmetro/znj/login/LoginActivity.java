/*
 * Logs in by sending the trimmed phone and the password to user/login. On success it builds a
 * DbUserInfo from the response, stores it through RealmHelper and finishes. The views are looked
 * up right after super.onCreate, which relies on the setContentView override having put the layout
 * in place by then.
 */
package com.evmetro.znj.login;

import android.os.Bundle;
import android.widget.EditText;

import com.evmetro.znj.R;
import com.evmetro.znj.api.Api;
import com.evmetro.znj.common.BaseActivity;
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.db.RealmHelper;
import com.evmetro.znj.login.entity.DbUserInfo;

import org.json.JSONObject;

/**
 * Logs in with phone and password; the server's user is kept in the local store.
 */
public class LoginActivity extends BaseActivity {
    private EditText mPhone;
    private EditText mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ToolbarActionbar) findViewById(R.id.toolbar)).setTitle(R.string.login_title);
        mPhone = findViewById(R.id.login_phone);
        mPassword = findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(v -> login());
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login);
    }

    private void login() {
        Api.post("user/login", new Api.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                DbUserInfo user = new DbUserInfo();
                // Missing fields become 0 or empty strings. uid is the record's primary key.
                user.setUid(data.optInt("uid"));
                user.setPhone(data.optString("phone"));
                user.setNickname(data.optString("nickname"));
                user.setAvatar(data.optString("avatar"));
                user.setToken(data.optString("token"));
                RealmHelper.insertUserInfo(user);
                // Closing returns to the screen below, such as the mine page, whose onResume then
                // reads the stored user.
                finish();
            }
        }, "phone", mPhone.getText().toString().trim(), "password", mPassword.getText().toString());
    }
}
