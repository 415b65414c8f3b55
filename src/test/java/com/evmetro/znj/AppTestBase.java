package com.evmetro.znj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.ZnjServer;

/** Starts the stand-in server afresh for each test and waits for the app's calls to it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ZnjServer server;

    @Before
    public void startServer() throws Exception {
        server = ZnjServer.start("stubs/server/data.json");
    }

    /** Runs the main looper until condition holds; fails after five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks and lets ButterKnife's debouncer re-enable clicks. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
