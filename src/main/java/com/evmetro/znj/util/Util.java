/*
 * Small UI helpers: one hides the soft keyboard for whichever view has focus, and the other
 * formats string resources through the application context so callers need no Context.
 */
package com.evmetro.znj.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evmetro.znj.ZNJApplication;

public class Util {
    public static void hideSoftInputFromWindow(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static String getString(int resId, Object... args) {
        return ZNJApplication.getContext().getString(resId, args);
    }
}
