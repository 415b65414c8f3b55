package com.evmetro.znj;

import com.facebook.soloader.SoLoader;

/** The app under Robolectric: SoLoader has no native library folder here, so Fresco needs its test mode. */
public class TestZNJApplication extends ZNJApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
