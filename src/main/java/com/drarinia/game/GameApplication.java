/*
 * Sets up process-wide state when the app starts: the preference store, the source of the network
 * channel name, and a background cleanup of old plugin files.
 */
package com.drarinia.game;

import android.app.Application;

import com.gamezhaocha.app.util.PreferenceStore;

import game.config.GameConfig;
import plugin.meta.PluginMetaManager;
import tv.yixia.component.third.net.bb.BbNetPublicParams;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because PreferenceStore accessors dereference sp, which stays null until
        // init, and the plugin cleanup below works on keys held in this same store.
        PreferenceStore.getInstance().init(this);
        BbNetPublicParams.setAppInfoProvider(GameConfig.getInstance());
        // Runs last; the deletion happens on another thread, so onCreate returns without waiting
        // for it.
        PluginMetaManager.getInstance().clearOldFilesAsync();
    }
}
