/*
 * Resolves the app-specific external files directory to an absolute path.
 */
package com.zaltavik.analysis.utils;

import android.content.Context;

import java.io.File;

public class ALYSDCardUtil {
    /**
     * The app's external files folder, or "" when there is none.
     */
    public static String getExternalSDPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable.
        return dir == null ? "" : dir.getAbsolutePath();
    }
}
