/*
 * Accepts names that parse as a non-negative int, such as 0 or 12, and rejects -1 or abc, for
 * files and folders alike.
 */
package com.taobao.ar;

import java.io.File;
import java.io.FilenameFilter;

final class NumericDirFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        try {
            return Integer.parseInt(name) >= 0;
        } catch (Exception e) {
            return false;
        }
    }
}
