/*
 * Shared constants: a log tag string and five integer codes, 1 through 5, one per named file kind.
 */
package com.taobao.ju.android.compat.constants;

public interface IJUBaseConstants {
    public final static String LOG_TAG = "JU";
    public final static int COMMON_FILE = 1;
    public final static int ALBUM_FILE = 2;
    public final static int FILES_FILE = 3;
    public final static int CACHE_FILE = 4;
    public final static int MOVIES_FILE = 5;
}
