/*
 * Stores MiscData objects as JSON files in a MISCDATA folder under the app's files directory, one
 * file per item, named by its compound key. writeToFile serializes an item and overwrites its
 * file. readFromFile looks up a key and parses the JSON back, returning null if the file is
 * missing, empty or unparsable. A static readFromFile variant rebuilds the same folder path from a
 * Context, so a MiscType's entry can be read without an instance. clear removes the whole folder
 * and later writes recreate it; I/O errors are logged and swallowed rather than thrown.
 */
package com.taobao.ju.android.common.miscdata.cache;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.verify.Verifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

/**
 * 杂项数据本地文件缓存类
 *
 */
public class FileCache2 {
    /**
     * Set once by createCacheDir in the constructor; the File object stays set even after clear
     * deletes the directory on disk.
     */
    private File cacheDir = null;
    private Context context;

    public FileCache2(Context context) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.context = context;
        createCacheDir();
    }

    /**
     * Created at construction. clear() deletes this directory itself; writeToFile creates it again.
     */
    private void createCacheDir() {
        // This path must match the one built in the static readFromFile, or the two readers would
        // look in different places.
        cacheDir = new File(context.getFilesDir() + File.separator + "MISCDATA");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
    }

    /**
     * 把MiscData写入到磁盘
     */
    public void writeToFile(MiscData miscData) {
        if (miscData != null) {
            String fileName = miscData.compoundKey();
            File outfile = new File(cacheDir, fileName);
            // writeString only writes when the file exists and the content is non-empty, so a
            // failure in this block leaves any older file as it was.
            String contentString = "";
            try {
                contentString = JsonUtils.pojo2json(miscData);
                // Recreates the folder in case clear deleted it after construction.
                if (!cacheDir.exists()) {
                    cacheDir.mkdir();
                }
                if (!outfile.exists()) {
                    outfile.createNewFile();
                }
            } catch (IOException e) {
                Logger2.e("FileCache", e);
            }
            writeString(outfile, contentString);
        }
    }

    private void writeString(File file, String content) {
        if (file.exists() && !TextUtils.isEmpty(content)) {
            FileOutputStream out = null;
            try {
                // Opening without append truncates the file, so each write replaces the previous
                // JSON entirely.
                out = new FileOutputStream(file);
                out.write(content.getBytes());
            } catch (FileNotFoundException e) {
                Logger2.e("FileCache", e);
            } catch (IOException e) {
                Logger2.e("FileCache", e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        Logger2.e("FileCache", e);
                    }
                }
            }
        }
    }

    /**
     * 从磁盘读取MiscData
     */
    public MiscData readFromFile(String key) {
        MiscData miscData = null;
        // A null or empty key returns null without touching the disk.
        if (!TextUtils.isEmpty(key)) {
            File cacheFile = new File(cacheDir, key);
            String content = readString(cacheFile);
            if (!TextUtils.isEmpty(content)) {
                try {
                    // Any parse failure is caught and becomes a null result, so a corrupt file
                    // reads the same as a missing one.
                    miscData = JsonUtils.json2pojo(content, MiscData.class);
                } catch (Exception e) {
                    Logger2.e("FileCache", e);
                    miscData = null;
                }
            }
        }
        return miscData;
    }

    /**
     * Returns null when the file does not exist or an I/O error occurs; otherwise returns the
     * file's bytes decoded as UTF-8.
     */
    private static String readString(File cacheFile) {
        String content = null;
        if (cacheFile.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(cacheFile);
                // For a file stream, available() gives the remaining length, so the buffer is
                // sized to hold the whole file for a single read.
                byte[] buffer = new byte[in.available()];// byte array to
                // length of file
                in.read(buffer); // read file contents into buffer array
                content = EncodingUtils.getString(buffer, "UTF-8");

            } catch (FileNotFoundException e) {
                Logger2.e("FileCache", e);
            } catch (IOException e) {
                Logger2.e("FileCache", e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Logger2.e("FileCache", e);
                    }
                }
            }
        }
        return content;
    }

    public void clear() {
        if (cacheDir.exists()) {
            deleteRecursive(cacheDir);
        }
    }

    /**
     * 清空cache目录下所有文件
     */
    private boolean deleteRecursive(File fileOrDirectory) {
        // Works depth-first, deleting children before their parent, because a directory must be
        // empty before it can be deleted.
        boolean result = false;
        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        // Stops at the first child that cannot be deleted and returns false,
                        // leaving the remaining children and the parent in place.
                        return result;
                    }
                }
            }
        }
        // For a plain file this is the only step; for a directory it runs only after every child
        // was deleted.
        result = fileOrDirectory.delete();
        return result;
    }

    /**
     * Static, so it can read without constructing a FileCache2, whose constructor creates the
     * folder; this method never creates it.
     */
    public static MiscData readFromFile(Context ctx, MiscType miscType) {
        MiscData miscData = null;
        // Looks up the file named by the MiscType's compound key; a null miscType throws
        // NullPointerException here.
        String key = miscType.compoundKey();
        if (!TextUtils.isEmpty(key)) {
            File cacheDir = new File(ctx.getFilesDir() + File.separator + "MISCDATA");
            File cacheFile = new File(cacheDir, key);
            String content = readString(cacheFile);

            if (!TextUtils.isEmpty(content)) {
                try {
                    miscData = JsonUtils.json2pojo(content, MiscData.class);
                } catch (Exception e) {
                    Logger2.e("FileCache", e);
                    miscData = null;
                }
            }
        }
        return miscData;
    }
}
