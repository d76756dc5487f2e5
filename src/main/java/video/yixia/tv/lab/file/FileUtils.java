/*
 * Recursively deletes a directory tree, children before parents.
 */
package video.yixia.tv.lab.file;

import java.io.File;

public class FileUtils {

    /** deleteSelf 为 true 时连文件夹本身一起删除 */
    public static void clearDirectory(File dir, boolean deleteSelf) {
        // listFiles returns null for plain files and unreadable paths, so those go straight to the
        // delete step; children go first because File.delete fails on a non-empty directory.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                clearDirectory(child, true);
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }
}
