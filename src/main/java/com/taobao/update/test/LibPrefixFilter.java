/*
 * Accepts names starting with "libcom"; mergePatches uses it to pick the patched bundle entries
 * from the unpacked patch.
 */
package com.taobao.update.test;

import com.taobao.verify.Verifier;

import java.io.File;
import java.io.FilenameFilter;

final class LibPrefixFilter implements FilenameFilter{
    LibPrefixFilter() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public final boolean accept(File dir, String filename) {
        return filename.startsWith("libcom");
    }
}
