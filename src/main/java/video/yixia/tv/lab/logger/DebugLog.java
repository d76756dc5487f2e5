/*
 * Lets debug logging be switched on at runtime through the log property of the DebugLog tag.
 */
package video.yixia.tv.lab.logger;

import android.util.Log;

/**
 * 开关：adb shell setprop log.tag.DebugLog DEBUG
 */
public class DebugLog {
    public static boolean isDebug() {
        // Checks only the "DebugLog" tag; d does not consult this check itself.
        return Log.isLoggable("DebugLog", Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
