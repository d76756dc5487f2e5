/*
 * Tests how PluginMetaManager stores plugin versions and paths in the shared PreferenceStore file,
 * and how it removes old plugin folders in the background together with their recorded keys.
 * Entries are counted directly through the store's SharedPreferences to see which writes were
 * kept.
 */
package plugin.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.gamezhaocha.app.util.PreferenceStore;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginMetaManagerTest {
    private final PluginMetaManager manager = PluginMetaManager.getInstance();
    /**
     * Robolectric creates GameApplication for each test, and its onCreate initializes the store,
     * so getSP is non-null here; preferences are reset between tests, so counts start at zero.
     */
    private final SharedPreferences sp = PreferenceStore.getInstance().getSP();

    @Test
    public void keepsVersionsAndPaths() {
        manager.putNewVersion("game", 7);
        manager.putPath("game", "/p/game");
        // An empty name and an empty path are expected to be discarded, so only the version and
        // path for "game" remain, which gives the count of 2 below.
        manager.putPath("", "/p/none");
        manager.putPath("other", "");
        assertEquals(7, manager.getNewVersion("game"));
        // Missing entries fall back to -1 for versions and to the empty string for paths.
        assertEquals(-1, manager.getNewVersion("unknown"));
        assertEquals("/p/game", manager.getPath("game"));
        assertEquals("", manager.getPath("unknown"));
        assertEquals(2, sp.getAll().size());
    }

    @Test
    public void clearsOldFoldersAndTheirKeys() throws Exception {
        File oldDir = Files.createTempDirectory("plugin_old").toFile();
        // A nested folder holding a file checks that the whole tree is removed, not just an empty
        // directory.
        Files.createFile(Files.createDirectory(oldDir.toPath().resolve("sub")).resolve("classes.dex"));
        manager.putOldPath("game", oldDir.getPath());
        manager.putPath("game", "/p/game");

        manager.clearOldFilesAsync();
        // Deletion runs on another thread, so this polls up to 250 times at 20 ms, about five
        // seconds, until only one entry is left.
        for (int i = 0; i < 250 && sp.getAll().size() > 1; i++) {
            Thread.sleep(20);
        }
        assertFalse(oldDir.exists());
        // Only the old-path key is removed; the current path for "game" remains.
        assertEquals(1, sp.getAll().size());
        assertEquals("/p/game", manager.getPath("game"));
    }
}
