/*
 * Extracts a zip archive from a file path into an output folder, recreating directory entries and
 * copying each file entry's bytes.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    /**
     * Creates the output folder, then extracts entries in archive order. Returns false as soon as
     * an entry name contains "../", but entries before it stay extracted. An empty archive also
     * returns false. IOExceptions are logged rather than thrown, and give false.
     */
    public static boolean unzip(String inPathString, String outPathString) throws Exception {

        ZipInputStream inZip = null;
        // Also serves as the result: it holds the last entry name read, and the final return
        // reports whether that name is non-empty.
        String szName = null;

        try {

            File outputFolder = new File(outPathString);
            if (!outputFolder.exists()) {
                outputFolder.mkdirs();
            }

            // A missing input file throws FileNotFoundException, an IOException, so it is logged
            // and gives false.
            inZip = new ZipInputStream(new FileInputStream(inPathString));
            ZipEntry zipEntry;
            szName = "";

            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                // The check is a plain substring test, so "a/../b" is rejected as well as "../b".
                if (szName!=null && szName.indexOf("../") != -1) {
                    return false;
                }
                // Directory entries lose their last character, the trailing slash, so "img/"
                // becomes folder "img".
                if (zipEntry.isDirectory()) {

                    //获取部件的文件夹名
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(outPathString + File.separator + szName);
                    folder.mkdirs();
                    continue;
                } else {

                    File file = new File(outPathString + File.separator + szName);
                    // Parents are created because a file entry can appear before, or without, its
                    // directory entry.
                    file.getParentFile().mkdirs();
                    // An existing file is kept and then truncated by the output stream, so
                    // extraction overwrites earlier content.
                    file.createNewFile();
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len;
                    // read returns -1 at the end of the current entry, not the whole archive, so
                    // each file gets only its own bytes.
                    while ((len = inZip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                    out.close();
                }
            }
        } catch (IOException e) {
            LogUtil2.logError("ZipUtil", e);
            return false;
        } finally {
            if (inZip != null) {
                // close runs even after an early return; if it throws, the exception leaves the
                // method, as the throws clause allows.
                inZip.close();
            }
        }
        return !TextUtils.isEmpty(szName);
    }
}
