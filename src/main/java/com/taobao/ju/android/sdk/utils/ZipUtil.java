package com.taobao.ju.android.sdk.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    /**
     * Extracts each entry under outPathString, creating that directory if missing. It returns
     * false at the first entry whose name is null or contains "../"; files already extracted stay.
     * Otherwise the result depends on the last entry's name, so an empty archive gives false.
     * IOException is logged and gives false. Other exceptions and a close() failure propagate.
     */
    public static boolean UnZipFolder(final String zipFileString, final String outPathString) throws Exception {

        ZipInputStream inZip = null;
        String fileName = null;

        try {
            final File tempFileAssetsPath = new File(outPathString);
            if (!tempFileAssetsPath.exists()) {
                tempFileAssetsPath.mkdirs();
            }
            inZip = new ZipInputStream(new FileInputStream(zipFileString));
            ZipEntry zipEntry;
            fileName = "";
            while ((zipEntry = inZip.getNextEntry()) != null) {
                fileName = zipEntry.getName();
                if (fileName == null || fileName.indexOf("../") != -1) {
                    return false;
                }
                if (zipEntry.isDirectory()) {
                    // strip the trailing separator from the directory name
                    fileName = fileName.substring(0, fileName.length() - 1);
                    final File folder = new File(outPathString + File.separator + fileName);
                    folder.mkdirs();
                } else {

                    final File file = new File(outPathString + File.separator + fileName);
                    final File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    file.createNewFile();
                    final FileOutputStream out = new FileOutputStream(file);
                    final byte buffer[] = new byte[1024];
                    int len;
                    // read() returns -1 at the end of the current entry, so this loop copies one
                    // entry only.
                    while ((len = inZip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                    out.close();
                }
            }
            return !TextUtils.isEmpty(fileName);

        } catch (final IOException e) {
            JuLog.e("ZipUtil", e.toString());
            return false;
        } finally {
            if (inZip != null) {
                inZip.close();
            }

        }
    }

}
