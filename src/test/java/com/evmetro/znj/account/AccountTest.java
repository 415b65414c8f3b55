/*
 * Exercises the account flows end to end against the server started by AppTestBase: logging in, a
 * wrong password, the settings screen, and hand-offs from the mine page. logIn drives the real
 * screens, so other tests reuse it. The tests then wait for the login screen to finish before
 * checking the stored login state.
 */
package com.evmetro.znj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evmetro.znj.AppTestBase;
import com.evmetro.znj.R;
import com.evmetro.znj.login.LoginActivity;
import com.evmetro.znj.login.LoginManager;
import com.evmetro.znj.main.ui.MainActivity;
import com.evmetro.znj.mine.settings.setting.ui.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class AccountTest extends AppTestBase {
    /** Logs in from the mine page, as a user would; returns the login screen. */
    public static LoginActivity logIn(String phone, String password) {
        // A fresh MainActivity is built only to reach the login entry. The intent it records is
        // what opens LoginActivity, so the login screen gets the same extras as in the app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.user_info_has_not_login));
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        // Returns right after the click, before the server answers. Callers wait for isFinishing
        // or for a toast.
        click(login.findViewById(R.id.login_button));
        return login;
    }

    @Test
    public void logInShowsTheUserOnTheMinePage() {
        // The main screen is built before logging in so that it is already showing. The pause and
        // resume below make it refresh with the new user.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = logIn("13800001111", "123456");
        waitFor(login::isFinishing);
        assertTrue(LoginManager.checkLoginState());
        main.pause().resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.user_info_has_login_box).getVisibility());
        assertEquals("小南", ((TextView) main.get().findViewById(R.id.user_info_nickname)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // The wrong password keeps the login screen open and leaves no login state.
        LoginActivity login = logIn("13800001111", "bad");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginManager.checkLoginState());
    }

    @Test
    public void settingsLogOutAndClearTheCache() throws Exception {
        waitFor(logIn("13800001111", "123456")::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.user_info_top_settings));
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        // The cache file is written before SettingsActivity is built, so the cache size it shows
        // is not "0 B". Clearing the cache then brings it to "0 B".
        Files.write(new File(main.getCacheDir(), "img.cache").toPath(), new byte[4096]);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, toSettings).setup().get();
        TextView cacheTips = settings.findViewById(R.id.settings_cache_tips);
        assertEquals("小南", ((TextView) settings.findViewById(R.id.settings_name)).getText().toString());
        assertNotEquals("0 B", cacheTips.getText().toString());
        click(settings.findViewById(R.id.settings_clear_cache));
        assertEquals("0 B", cacheTips.getText().toString());
        click(settings.findViewById(R.id.settings_logout));
        assertFalse(LoginManager.checkLoginState());
        // Logging out both clears the login state and closes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void otherEntriesHandOffToTheirSection() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.user_info_bill));
        // The bill entry is handed off by action, matching what NavigationUtil.toSection builds
        // for "MY_BILL".
        assertEquals("com.evmetro.znj.action.MY_BILL", shadowOf(main).getNextStartedActivity().getAction());
        click(main.findViewById(R.id.user_info_share));
        // The share entry opens a dialog rather than starting another screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
