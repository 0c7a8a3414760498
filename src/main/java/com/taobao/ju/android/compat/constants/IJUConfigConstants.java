/*
 * Declares one string constant, "silentDownload", used as a configuration name.
 */
package com.taobao.ju.android.compat.constants;

public interface IJUConfigConstants {
    public final static String NAME_SILENTDOWNLOAD = "silentDownload";
}
