/*
 * Stores misc data as JSON files inside a MISCDATA folder under the app's internal files
 * directory, one file per compound key, and reads them back. The constructor resolves and creates
 * that folder. writeToFile serializes a record to a file named after its compoundKey(). Both
 * readFromFile overloads resolve the same file name and parse the JSON, giving null when the file
 * is missing, empty or unparsable. clear() removes the folder itself, and I/O and parse errors are
 * logged rather than thrown.
 */
package com.taobao.ju.android.common.miscdata.cache;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

/**
 * miscdata文件cache管理
 */
public class MiscDataFileCache {

    /**
     * 文件夹名称
     */
    public static final String MISCDATA_FILE_NAME = "MISCDATA";

    /**
     * Kept only so ensureDir can call getFilesDir(); it must be non-null when the constructor
     * runs.
     */
    private Context context = null;

    /**
     * 缓存文件路径
     */
    private File cacheDir = null;

    public MiscDataFileCache(Context ctx) {
        this.context = ctx;
        ensureDir();
    }

    /**
     * 确认缓存cache存在
     */
    private void ensureDir() {
        // The path is getFilesDir()/MISCDATA; the static readFromFile(Context, MiscType) builds
        // the same path on its own, so the two must change together.
        cacheDir = new File(this.context.getFilesDir() + File.separator
                + MISCDATA_FILE_NAME);
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
    }

    /**
     * 数据写入cache
     *
     * @param data
     */
    public void writeToFile(MiscData data) {
        if (data == null) {
            return;
        }
        // clear() 会删除目录本身，写入前重新创建
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        // The file name is the record's compound key, the same string readers pass in, e.g.
        // readFromFile(miscType.compoundKey()).
        File outputFile = new File(cacheDir, data.compoundKey());
        String content = "";
        // If an IOException is raised here, content may stay empty or the file may not exist, and
        // writeString then writes nothing, so an earlier file for this key keeps its old contents.
        try {
            content = JsonUtils.pojo2json(data);
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
        } catch (IOException e) {
            LogUtil.e("FileCache", e);
        }
        writeString(outputFile, content);
    }

    private void writeString(File outputFile, String string) {
        // Returns without writing when the file is missing or the string is empty, so this method
        // never creates files itself.
        if (!outputFile.exists() || TextUtils.isEmpty(string)) {
            return;
        }
        FileOutputStream outStream = null;
        try {
            // A non-append FileOutputStream truncates the file, so each write replaces the whole
            // record; getBytes() uses the platform default charset, which is UTF-8 on Android and
            // matches the decoding in readFromFile.
            outStream = new FileOutputStream(outputFile);
            outStream.write(string.getBytes());
        } catch (FileNotFoundException e) {
            LogUtil.e("FileCache", e);
        } catch (IOException e) {
            LogUtil.e("FileCache", e);
        } finally {
            // Closing in finally releases the stream whether or not the write succeeded.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    LogUtil.e("FileCache", e);
                }
            }
        }
    }

    /**
     * 从cache读取misc data,如果没有return null
     *
     * @param key
     * @return MiscData
     */
    public MiscData readFromFile(String key) {
        // Stays null for an empty key, a missing or empty file, or JSON that json2pojo cannot
        // parse.
        MiscData data = null;
        if (!TextUtils.isEmpty(key)) {
            File outputFile = new File(cacheDir, key);
            String content = readFromFile(outputFile);
            if (!TextUtils.isEmpty(content)) {
                try {
                    data = JsonUtils.json2pojo(content, MiscData.class);
                } catch (Exception e) {
                    LogUtil.e("FileCache", e);
                }
            }
        }
        return data;

    }

    /**
     * Static so the Context-based overload can share it; returns null if the file is absent or
     * opening or reading it fails.
     */
    public static String readFromFile(File outputFile) {
        String result = null;

        if (outputFile.exists()) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(outputFile);
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                result = EncodingUtils.getString(buffer, "UTF-8");
            } catch (FileNotFoundException e) {
                LogUtil.e("FileCache", e);
            } catch (IOException e) {
                LogUtil.e("FileCache", e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        LogUtil.e("FileCache", e);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 清空cache
     */
    public void clear() {
        // Deletes the folder together with its files; a later writeToFile recreates the folder
        // before writing.
        if (cacheDir.exists()) {
            deleteRecursive(cacheDir);
        }
    }

    /**
     * Depth-first: children are deleted before their parent, since File.delete fails on a
     * non-empty directory. It returns false at the first child that cannot be deleted, leaving the
     * parent and any remaining children in place.
     */
    private boolean deleteRecursive(File file) {
        boolean result = false;
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(file,
                            children[i]));
                    if (!success) {
                        return result;
                    }
                }
            }
        }
        // Reached for a plain file or for a directory whose children were all removed.
        result = file.delete();
        return result;
    }

    /**
     * 根据MiscType 从缓存中读取MiscData
     *
     * @param miscType MiscType
     * @return misc data
     */
    public static MiscData readFromFile(Context context, MiscType miscType) {
        // Works without an instance because it rebuilds the getFilesDir()/MISCDATA path, so it can
        // read before any cache object exists. It does not create the folder, and miscType must be
        // non-null because compoundKey() is called on it.
        MiscData data = null;
        String compoundKey = miscType.compoundKey();
        if (!TextUtils.isEmpty(compoundKey)) {
            File dir = new File(context.getFilesDir() + File.separator
                    + MISCDATA_FILE_NAME);
            File outputFile = new File(dir, compoundKey);
            String content = readFromFile(outputFile);
            if (!TextUtils.isEmpty(content)) {
                try {
                    data = JsonUtils.json2pojo(content, MiscData.class);
                } catch (Exception e) {
                    LogUtil.e("FileCache", e);
                }
            }
        }
        return data;

    }

}
