/*
 * Tests the security code screen against the server. A code the server issued must send the user
 * on to the target screen named in the intent, carrying that code. A wrong code must leave the
 * screen open with the server's message. The get-code button must stay disabled through a
 * sixty-second countdown, and submit must unlock at four characters.
 */
package com.evmetro.znj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evmetro.znj.AppTestBase;
import com.evmetro.znj.R;
import com.evmetro.znj.main.ui.MainActivity;
import com.evmetro.znj.mine.settings.vcode.SecurityVerificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SecurityVerificationTest extends AppTestBase {
    /**
     * Tool.getPhone keeps the first three digits and everything from index 7, so this number is
     * shown as 138****1111.
     */
    private static final String PHONE = "13800001111";

    /**
     * The extras give the phone, an action type, a flag and the class name of the screen to open
     * after a correct code.
     */
    private SecurityVerificationActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurityVerificationActivity.class)
                .putExtra("intent_key_phone", PHONE).putExtra("intent_key_type", "modify")
                .putExtra("intent_key_boolean", true).putExtra("intent_key_string", MainActivity.class.getName());
        return Robolectric.buildActivity(SecurityVerificationActivity.class, intent).setup().get();
    }

    private void submit(SecurityVerificationActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.security_edit_text)).setText(code);
        click(activity.findViewById(R.id.security_button));
    }

    @Test
    public void rightCodeOpensTheTargetWithTheCode() {
        SecurityVerificationActivity activity = start();
        assertEquals("138****1111", ((TextView) activity.findViewById(R.id.security_tips_phone)).getText().toString());
        click(activity.findViewById(R.id.confirm_login_obtain_vcode));
        // The server records the code it issues for the phone. The test waits until the request
        // has reached it, then submits that same code.
        waitFor(() -> server.codeFor(PHONE) != null);
        submit(activity, server.codeFor(PHONE));
        waitFor(activity::isFinishing);
        Intent target = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
        // The verified code is passed on to the target under the same string key that named the
        // target in the start intent.
        assertEquals(server.codeFor(PHONE), target.getStringExtra("intent_key_string"));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() {
        SecurityVerificationActivity activity = start();
        // Seven characters is enough to enable submit, so the rejection comes from the server, not
        // from the length check.
        submit(activity, "0000000");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void countdownDisablesTheButtonForSixtySeconds() {
        SecurityVerificationActivity activity = start();
        TextView getCode = activity.findViewById(R.id.confirm_login_obtain_vcode);
        click(getCode);
        waitFor(() -> !getCode.isEnabled());
        assertEquals("60秒后重新获取", getCode.getText().toString());
        // After 58 simulated seconds the button is still disabled. Three more (61 in all) pass the
        // sixty-second mark, and the button comes back with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
    }

    @Test
    public void submitIsEnabledFromFourCharacters() {
        SecurityVerificationActivity activity = start();
        View submit = activity.findViewById(R.id.security_button);
        EditText code = activity.findViewById(R.id.security_edit_text);
        // Three characters keep submit disabled and four enable it. Clearing the box disables it
        // again, so the check runs on every change.
        code.setText("123");
        assertFalse(submit.isEnabled());
        code.setText("1234");
        assertTrue(submit.isEnabled());
        code.setText("");
        assertFalse(submit.isEnabled());
    }
}
