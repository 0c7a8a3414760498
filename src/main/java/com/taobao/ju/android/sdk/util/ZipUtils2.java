/*
 * Unpacks a zip archive into a folder, streaming entries in order and creating directories and
 * files as it goes. Before anything is created for an entry, isInsideFolder compares the entry's
 * canonical path with the canonical target folder, and the first entry that fails stops the
 * extraction.
 */
package com.taobao.ju.android.sdk.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils2 {

    /**
     * Extracts zipFile into extractedPath, creating the folder if it is missing. Returns false as
     * soon as an entry name is null, contains "../", or resolves outside the folder. Otherwise it
     * returns whether the last entry read had a non-empty name, so an empty archive gives false.
     * An IOException is logged, not thrown, and gives false.
     */
    public static boolean UnZipFolder(String zipFile, String extractedPath) throws Exception {
        ZipInputStream inZip = null;
        ZipEntry zipEntry;
        String szName = "";

        try {
            final File extractedFile = new File(extractedPath);
            if (!extractedFile.exists()) {
                extractedFile.mkdirs();
            }
            // Computed once, after the folder exists, so getCanonicalPath can resolve it fully;
            // every entry is checked against this value.
            final String canonicalBase = extractedFile.getCanonicalPath();

            inZip = new ZipInputStream(new FileInputStream(zipFile));
            while (inZip != null && ((zipEntry = inZip.getNextEntry()) != null)) {
                szName = zipEntry.getName();

                //条目名称为空或包含上级目录时放弃解压
                if (szName == null || szName.indexOf("../") != -1) {
                    return false;
                }

                if (zipEntry.isDirectory()) {
                    // Directory entries end with a slash, so for example "img/" becomes "img"
                    // before the folder is made.
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(extractedPath + File.separator + szName);
                    if (!isInsideFolder(canonicalBase, folder)) {
                        return false;
                    }
                    folder.mkdirs();
                } else {
                    File file = new File(extractedPath + File.separator + szName);
                    if (!isInsideFolder(canonicalBase, file)) {
                        return false;
                    }
                    // Parents are created here because an archive may list a file before, or
                    // without, its directory entry.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    FileOutputStream out = new FileOutputStream(file);
                    int len;
                    byte[] buffer = new byte[1024];
                    // read returns -1 at the end of the current entry, not the end of the archive,
                    // so each file receives only its own bytes.
                    while ((len = inZip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                    out.close();
                }
            }
        } catch (java.io.IOException e) {
            Logger.e("ZipUtil", e.toString());
            return false;
        } finally {
            if (inZip != null) {
                // An IOException from close escapes the method, which is why it declares throws
                // Exception.
                inZip.close();
            }
        }
        return !TextUtils.isEmpty(szName);
    }

    /**
     * Adding the separator to the prefix keeps sibling folders out: with base "/data/out",
     * "/data/out2/a" fails, while "/data/out/a" and "/data/out" itself pass.
     */
    private static boolean isInsideFolder(String canonicalBase, File file) throws IOException {
        String path = file.getCanonicalPath();
        String prefix = canonicalBase.endsWith(File.separator) ? canonicalBase : canonicalBase + File.separator;
        return path.equals(canonicalBase) || path.startsWith(prefix);
    }
}
