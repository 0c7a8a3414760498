/*
 * Accepts names starting with "version"; installBundles uses it to list the maindex revision
 * directories in storage.
 */
package com.taobao.update.test;

import com.taobao.verify.Verifier;

import java.io.File;
import java.io.FilenameFilter;

final class VersionPrefixFilter implements FilenameFilter{
    VersionPrefixFilter() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public final boolean accept(File dir, String filename) {
        return filename.startsWith("version");
    }

}
