/*
 * Extracts the entries of a zip archive into a target directory and returns the extracted files
 * whose names end with a given suffix. Entries are handled one at a time. For each entry the
 * parent folders are created and directory entries are skipped. Each file is then copied in 1 KB
 * chunks and synced to disk before the next entry starts.
 */
package com.taobao.android.diva.ext.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    public static final int BUFFER_SIZE = 1024;

    public static final String TAG = "ZipUtils";

    /**
     * 解压缩功能. 将zipFile文件解压到folderPath目录下.
     */
    public static List<File> unzip(String zipFile, String folderPath, String filter) throws IOException {
        List<File> list = new ArrayList<File>();
        // A trailing separator lets entry names be appended directly, so "/data/out" plus
        // "a/b.png" gives "/data/out/a/b.png".
        if (!folderPath.endsWith(File.separator)) {
            folderPath = folderPath + File.separator;
        }

        File desDir = new File(folderPath);
        if (!desDir.exists()) {
            desDir.mkdirs();
        }

        ZipFile zf = new ZipFile(zipFile);

        for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = ((ZipEntry) entries.nextElement());
            String name = entry.getName();
            // Empty names are skipped, and so is any name containing ".." anywhere, even a file
            // name such as "a..b.png".
            if (TextUtils.isEmpty(name) || name.contains("..")) {//禁止相对路径
                continue;
            }
            InputStream in = zf.getInputStream(entry);
            String outPath = (folderPath + name).replaceAll("\\*", "/");
            //判断路径是否存在,不存在则创建文件路径
            File file = new File(outPath.substring(0, outPath.lastIndexOf('/')));
            if (!file.exists()) {
                file.mkdirs();
            }
            //判断文件全路径是否为文件夹,如果是上面已经创建,不需要解压
            if (new File(outPath).isDirectory()) {
                continue;
            }
            Log.d(TAG, "outPath:" + outPath);
            FileOutputStream out = new FileOutputStream(outPath);
            byte[] buf1 = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buf1)) > 0) {
                out.write(buf1, 0, len);
            }
            in.close();
            out.flush();
            // sync forces the written bytes to the storage device before the stream is closed.
            out.getFD().sync();
            out.close();
            File f = new File(outPath);
            // Matching uses only the end of the file name, so with ".png" the file "x.png" is
            // returned, while "png/x.txt" is extracted but not returned.
            if (f.getName().endsWith(filter)) {
                list.add(f);
            }
        }
        zf.close();
        Log.d(TAG, "******************解压完毕********************");
        return list;
    }
}
