// Stand-in for the on-device AI SDK's file helper (com.tmall.android.dai.internal.util): delete trees, list files, read text, unzip.
package com.tmall.android.dai.internal.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** The files under dir whose names end with suffix; into sub-folders when recursive. */
    public static List<File> getFileList(File dir, String suffix, boolean recursive) {
        List<File> result = new ArrayList<File>();
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    if (recursive) {
                        result.addAll(getFileList(child, suffix, true));
                    }
                } else if (suffix == null || child.getName().endsWith(suffix)) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    public static String toString(File file, java.nio.charset.Charset charset) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), charset);
        } finally {
            in.close();
        }
    }

    /** Unpacks zip into dir and answers the files written; an entry that would leave dir is refused. */
    public static List<File> unzipFile(File zip, File dir) throws IOException {
        List<File> written = new ArrayList<File>();
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            String root = dir.getCanonicalPath() + File.separator;
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                try {
                    copy(in, out);
                } finally {
                    out.close();
                }
                written.add(target);
            }
        } finally {
            in.close();
        }
        return written;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
