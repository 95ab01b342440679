/*
 * Prepares the app's shared services in Application.onCreate, before any activity runs.
 */
package com.game.realmoneyplay.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.hawk.Hawk;

/**
 * Builds the Hawk store and initialises utilcode before any screen opens.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk must be built before any Hawk get or put. Utils.init must run before
        // Utils.getApp(), which ClickTracker.openUrl calls.
        Hawk.init(this).build();
        Utils.init(this);
    }
}
