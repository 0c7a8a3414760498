/*
 * Persists each MiscData as a JSON file named by its compoundKey inside a MISCDATA folder under
 * the app's files directory, and reads it back by the same key. A write serialises with JsonUtils,
 * creates the folder and file if needed, then overwrites the file's content. A read loads the
 * whole file as UTF-8 and parses it back. I/O and parse errors are printed and swallowed, so
 * callers see null on a read and no signal on a write.
 */
package com.taobao.jusdk.miscdata.cache;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.jusdk.base.json.JsonUtils;
import com.taobao.jusdk.model.MiscData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public class MiscDataFileStore {

    private Context context;
    private File cacheDir = null;

    public MiscDataFileStore(Context context) {
        this.context = context;
        // Without a Context, cacheDir stays null and every read and write is skipped.
        initCacheDir();
    }

    private void initCacheDir() {
        if (context != null) {
            if (context.getFilesDir() == null) {
                String packName = context.getPackageName(); // 包名
                // Fallback path built from the package name, used when getFilesDir returns null.
                cacheDir = new File("/data/data/" + packName + "/files" + File.separator
                        + "MISCDATA");
            } else {
                cacheDir = new File(context.getFilesDir() + File.separator + "MISCDATA");
            }

            // mkdir creates only the last level, so this depends on the parent files directory
            // existing.
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
        }
    }

    public void writeToFile(MiscData md) {
        if (md != null && cacheDir != null) {
            File file = new File(cacheDir, md.compoundKey());
            // An empty string makes writeContent skip the write, so nothing is written unless
            // serialisation produces text.
            String content = "";
            try {
                content = JsonUtils.pojo2json(md);
                // The folder is checked again because clear may have deleted it since
                // construction.
                if (!cacheDir.exists()) {
                    cacheDir.mkdir();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            writeContent(file, content);
        }
    }

    private void writeContent(File f, String content) {
        // The file must already exist. FileOutputStream opened without append truncates, so each
        // write replaces the whole previous JSON.
        if (f.exists() && !TextUtils.isEmpty(content)) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(f);
                fos.write(content.getBytes());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public MiscData readFromFile(String compoundKey) {
        MiscData md = null;
        if (!TextUtils.isEmpty(compoundKey) && cacheDir != null) {
            // The key is used directly as the file name, matching the name writeToFile creates.
            File fileCached = new File(cacheDir, compoundKey);
            String content = readContent(fileCached);
            if (!TextUtils.isEmpty(content)) {
                try {
                    // Any parse failure yields null, which MiscDataCache treats as a miss.
                    md = JsonUtils.json2pojo(content, MiscData.class);
                } catch (Exception e) {
                    md = null;
                    e.printStackTrace();
                }
            }
        }
        return md;
    }

    private String readContent(File f) {
        // Stays null for a missing file or when opening or reading fails.
        String content = null;
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                // The buffer is sized from available() and filled by a single read call.
                int length = fis.available();
                byte[] buffer = new byte[length];
                fis.read(buffer);
                content = EncodingUtils.getString(buffer, "UTF-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (null != fis) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return content;
    }

    public void clear() {
        if (null != cacheDir && cacheDir.exists()) {
            deleteRecursive(cacheDir);
        }
    }

    /**
     * Deletes children depth-first and stops at the first failure, returning false and leaving the
     * rest in place. A directory is deleted only after its children.
     */
    private boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean isSuccess = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!isSuccess) {
                    return false;
                }
            }
        }
        return fileOrDirectory.delete();
    }
}
