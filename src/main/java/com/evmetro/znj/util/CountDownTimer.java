package com.evmetro.znj.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down whole seconds on the main looper: onStart, then onTick with the seconds left once a
 * second, then onFinish.
 */
public abstract class CountDownTimer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mSeconds;
    private int mLeft;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mLeft <= 0) {
                onFinish();
                return;
            }
            onTick(mLeft--);
            mHandler.postDelayed(this, 1000);
        }
    };

    public CountDownTimer(int seconds) {
        mSeconds = seconds;
    }

    public void start() {
        cancel();
        mLeft = mSeconds;
        onStart();
        mTick.run();
    }

    public void cancel() {
        mHandler.removeCallbacks(mTick);
    }

    protected abstract void onStart();

    public abstract void onTick(long millisUntilFinished);

    protected abstract void onFinish();
}
