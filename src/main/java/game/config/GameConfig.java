/*
 * Holds the app keys, signing keys and channel values as constants, and gives out one lazily
 * created instance whose constructor writes the ad SDK's app and media identifiers into AdConfig's
 * static fields; getChannelName supplies the channel name through AppInfoProvider.
 */
package game.config;

import appinfo.AppInfoProvider;

/**
 * 配置管理
 */

public class GameConfig implements AppInfoProvider {
    public static final String PRIMARY_APP_KEY = "YOUR_APP_KEY";
    public static final String SIGN_KEY_A = "YOUR_SIGN_KEY_A";
    public static final String SIGN_KEY_B = "YOUR_SIGN_KEY_B";
    /**
     * The secondary key is the same value as the primary key.
     */
    public static final String SECONDARY_APP_KEY = PRIMARY_APP_KEY;

    public static final String CHANNEL_SECRET = "YOUR_CHANNEL_SECRET";
    public static final int CHANNEL_ID = 130;
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    /**
     * Runs once, when getInstance first loads InstanceHolder, so the AdConfig fields stay unset
     * until getInstance has been called.
     */
    private GameConfig() {
        video.yixia.tv.ad.AdConfig.appId="YOUR_AD_APP_ID";
        video.yixia.tv.ad.AdConfig.secondAppId="YOUR_SECOND_AD_APP_ID";
        video.yixia.tv.ad.AdConfig.mediaId="YOUR_AD_MEDIA_ID";
        video.yixia.tv.ad.AdConfig.mediaKey="YOUR_AD_MEDIA_KEY";
    }

    public final static GameConfig getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The JVM initialises this holder class on first access, which gives thread-safe lazy creation
     * without locking.
     */
    private static class InstanceHolder {
        static GameConfig instance = new GameConfig();
    }

    @Override
    public String getChannelName() {
        return "wzpintutwo";
    }
}
