/*
 * Downloads an image synchronously on the calling thread and writes it to a named file under an
 * app folder, preferring external storage. An empty URL, a failed download or a write error ends
 * quietly: no file is written and no error reaches the caller.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver {

    private static final String TAG = ImageSaver.class.getSimpleName();

    public static void saveBitmap(String url, String folderName, String fileName, Bitmap.CompressFormat outFormat, int quality) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bitmap bitmap = null;
        try {
            bitmap = ImageDownloader.downloadImage(ApplicationHolder.getApplication(), url);
        } catch (Exception e) {
            LogUtil3.logWarning(TAG, e.toString(), e);
        }

        if (bitmap == null) {
            return;
        }

        FileOutputStream fos = null;
        final String fileAbsoPath = FileUtil.getExternalFolderPath(folderName);
        try {
            File dir = new File(fileAbsoPath);
            // An existing external folder is used as it is; the internal folder takes its place
            // only when creating the external one fails.
            if (!dir.exists()) {
                boolean success = dir.mkdirs();
                if (!success) {
                    String internalPath = FileUtil.getInternalFolderPath(folderName);
                    dir = new File(internalPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                }
            }
            File f = new File(dir, fileName);
            if (!f.exists()) {
                f.createNewFile();
            }

            // Opening the stream truncates any earlier file, so saving again under the same name
            // replaces the old image.
            fos = new FileOutputStream(f);

            bitmap.compress(outFormat, quality, fos);
        } catch (Exception e) {
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
