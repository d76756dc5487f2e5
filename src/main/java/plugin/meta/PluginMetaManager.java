/*
 * Stores per-plugin metadata (a pending version, a current path and an old path) in
 * PreferenceStore, under a fixed prefix joined to the plugin key. Readers return -1 or "" when the
 * key is empty or nothing is stored. Writers skip empty keys and, for paths, empty values. Paths
 * saved with putOldPath are consumed later by clearOldFilesAsync, which scans every stored
 * preference on a background thread, deletes each directory listed under the old-path prefix and
 * removes its entry.
 */
package plugin.meta;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.gamezhaocha.app.util.PreferenceStore;

import java.io.File;
import java.util.Map;

import video.yixia.tv.lab.file.FileUtils;
import video.yixia.tv.lab.logger.DebugLog;

/**
 * 插件存储元数据管理
 * 记录插件版本号和路径
 */

public class PluginMetaManager {
    private static final String PATH_KEY_PREFIX = "plugin_path_";
    /**
     * 旧版本路径
     */
    private static final String OLD_PATH_KEY_PREFIX = "plugin_old_path_";

    public static final String VERSION_KEY_PREFIX = "plugin_new_v_";

    private PluginMetaManager() {

    }

    public static PluginMetaManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns -1 both for an empty key and for a plugin with no stored version.
     */
    public int getNewVersion(@NonNull String pluginKey) {
        int version = -1;
        if (!TextUtils.isEmpty(pluginKey)) {
            String realKey = versionKey(pluginKey);
            version = PreferenceStore.getInstance().getInt(realKey, -1);
        }
        return version;
    }

    public String getPath(@NonNull String pluginKey) {
        String path = "";
        if (!TextUtils.isEmpty(pluginKey)) {
            String realKey = pathKey(pluginKey);
            path = PreferenceStore.getInstance().getString(realKey, "");
        }
        return path;
    }

    public void putNewVersion(String pluginKey, int newVersion) {
        if (!TextUtils.isEmpty(pluginKey)) {
            String realKey = versionKey(pluginKey);
            PreferenceStore.getInstance().putInt(realKey, newVersion);
        }
    }

    /**
     * Only records the directory; nothing is deleted until clearOldFilesAsync runs.
     */
    public void putOldPath(String pluginKey, String oldPath) {
        if (!TextUtils.isEmpty(pluginKey) && !TextUtils.isEmpty(oldPath)) {
            String realKey = oldPathKey(pluginKey);
            PreferenceStore.getInstance().putString(realKey, oldPath);
        }
    }

    public void putPath(String pluginKey, String path) {
        if (!TextUtils.isEmpty(pluginKey) && !TextUtils.isEmpty(path)) {
            String realKey = pathKey(pluginKey);
            PreferenceStore.getInstance().putString(realKey, path);
        }
    }

    /**
     * Each call starts its own new thread and returns at once, without waiting for the deletion.
     */
    public void clearOldFilesAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (DebugLog.isDebug()) {
                    DebugLog.d("PluginMetaManager", "execute clear old file start");
                }
                clearOldFiles();
                if (DebugLog.isDebug()) {
                    DebugLog.d("PluginMetaManager", "execute clear old file finish");
                }
            }
        }).start();
    }

    private void clearOldFiles() {
        Map<String, ?> map = PreferenceStore.getInstance().getSP().getAll();
        if (map == null || map.isEmpty())
            return;

        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // 遍历旧版本缓存数据，移除本地已经废弃的文件夹和数据
            if (TextUtils.isEmpty(entry.getKey()) || !entry.getKey().startsWith(OLD_PATH_KEY_PREFIX)) continue;
            // 移除缓存文件
            if (DebugLog.isDebug()) {
                DebugLog.d("PluginMetaManager", "execute clear old file " + entry.getValue());
            }
            try {
                // String.valueOf turns the stored value into its text form before it is used as a
                // path.
                File oldPath = new File(String.valueOf(entry.getValue()));
                FileUtils.clearDirectory(oldPath, true);
                // The entry is removed only after clearDirectory returns without throwing, so a
                // failed deletion leaves it in place to be tried again on a later run.
                PreferenceStore.getInstance().remove(entry.getKey());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For example, the plugin key "abc" gives the key "plugin_old_path_abc".
     */
    private String oldPathKey(String pluginKey) {
        return OLD_PATH_KEY_PREFIX + pluginKey;
    }

    private String versionKey(String pluginKey) {
        return VERSION_KEY_PREFIX + pluginKey;
    }

    private String pathKey(String pluginKey) {
        return PATH_KEY_PREFIX + pluginKey;
    }

    private static class SingletonHolder {
        static PluginMetaManager instance = new PluginMetaManager();
    }
}
