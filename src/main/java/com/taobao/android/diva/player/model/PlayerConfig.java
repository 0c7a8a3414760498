/*
 * Holds shared player defaults and resolves the cache directory used for frame extraction.
 */
package com.taobao.android.diva.player.model;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PlayerConfig {


    /**
     * This is 40 degrees, about 0.698 radians.
     */
    public static final double DEFAULT_ROTATE_RANGE_RADIAN = Math.toRadians(40.0d);

    /**
     * for gyro motion change event, a second contains at most "MAX_GYNO_SPEED" frames
     */
    public static final int MAX_GYNO_SPEED = 2;              /* each second at most 2 motion event*/

    public static final int LOAD_SUCCESS_INIT_DEGREE = 0;

    public static final int DEFAULT_MAX_EXTRACT_FRAMES = 300;

    /**
     * Prefers the external cache directory and falls back to the external Movies files directory
     * when that is null. It creates the extract subfolder when it does not exist yet.
     */
    public static File getDivaExtractRootDir(Context context) {
        File sdDir = context.getExternalCacheDir();

        if (sdDir == null) {
            sdDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        }

        File rootDir = new File(sdDir, PlayerConstants.LOCAL_MPEG_EXTRACT_CACHE_DIR_NAME);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        return rootDir;
    }
}
