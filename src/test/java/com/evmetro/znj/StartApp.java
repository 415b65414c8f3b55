/*
 * Launches MainActivity under Robolectric with the test server running and prints the text of
 * every visible view to standard output.
 */
package com.evmetro.znj;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmetro.znj.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: launches MainActivity under Robolectric with the stand-in server
 * and prints the texts of the visible views.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first in child order. An invisible view hides its whole subtree.
     * Only non-empty TextView texts are printed, including those of buttons, since they extend
     * TextView.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
