/*
 * Initialises Realm and Fresco when the process starts and keeps the application as a static
 * context for code that has none.
 */
package com.evmetro.znj;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.realm.Realm;

public class ZNJApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        Realm.init(this);
        Fresco.initialize(this);
    }

    public static Context getContext() {
        return sContext;
    }
}
