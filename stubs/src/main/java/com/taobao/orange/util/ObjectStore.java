// Stand-in for the remote config SDK's file store com.taobao.orange.util.ObjectStore: serialised objects in the app's files folder.
package com.taobao.orange.util;

import com.taobao.orange.GlobalOrange;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectStore {

    private static File dir(String dirName) {
        return new File(GlobalOrange.getContext().getFilesDir(), dirName);
    }

    public static void persistentObject(Object object, String dirName, String fileName) {
        File dir = dir(dirName);
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, fileName)))) {
            out.writeObject(object);
        } catch (Exception e) {
            OLog.e("ObjectStore", "persistentObject", e);
        }
    }

    public static Object restoreObject(String dirName, String fileName) {
        File file = new File(dir(dirName), fileName);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            OLog.e("ObjectStore", "restoreObject", e);
            return null;
        }
    }

    public static void clearCacheFile(String dirName) {
        File[] files = dir(dirName).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
