// Stand-in for the photo picker's picture store (com.taobao.android.pissarro.storage, not in the tree): writes a
// picture as a JPEG file under the app's cache and answers its path (null when it can't be written).
package com.taobao.android.pissarro.storage;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapStore {
    public static String syncStoreBitmap(Context context, Bitmap bitmap, String name) {
        File dir = new File(context.getCacheDir(), "pissarro");
        File file = new File(dir, name + ".jpg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
