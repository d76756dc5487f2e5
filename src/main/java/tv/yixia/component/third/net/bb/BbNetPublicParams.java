/*
 * Builds the common POST parameters from an AppInfoProvider that GameApplication registers at
 * startup.
 */
package tv.yixia.component.third.net.bb;

import java.util.HashMap;
import java.util.Map;

import appinfo.AppInfoProvider;

public class BbNetPublicParams {
    private static AppInfoProvider appInfoProvider;

    public static void setAppInfoProvider(AppInfoProvider provider) {
        appInfoProvider = provider;
    }

    public static Map<String, String> getPublicRequestParamsForPost() {
        Map<String, String> params = new HashMap<>();
        // Throws NullPointerException if called before setAppInfoProvider; each call returns a new
        // mutable map, so callers may add entries.
        params.put("channel", appInfoProvider.getChannelName());
        return params;
    }
}
