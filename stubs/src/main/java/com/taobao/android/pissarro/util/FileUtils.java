// Stand-in for the photo picker's file helpers (com.taobao.android.pissarro.util, not in the tree): a file's text in a
// charset (an unreadable file throws UncheckedIOException), and deleting a file.
package com.taobao.android.pissarro.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

public class FileUtils {
    public static String readFile(File file, String charsetName) {
        try {
            return new String(Files.readAllBytes(file.toPath()), Charset.forName(charsetName));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }
}
