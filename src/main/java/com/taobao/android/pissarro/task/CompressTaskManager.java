/*
 * Compresses a list of picked images in parallel and reports them once, sorted, to an
 * OnCompressListener. In artwork mode the paths are passed back at once without compression.
 * Otherwise a loading dialog is shown and each image runs as its own CompressImageTask on the
 * shared pool. Results are gathered on the main thread; when the last one arrives they are sorted
 * and delivered, then the dialog is dismissed.
 */
package com.taobao.android.pissarro.task;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.external.Image;
import com.taobao.android.pissarro.util.ListUtils;
import com.taobao.android.pissarro.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CompressTaskManager {

    private Context context;

    private LoadingDialog progressDialog;

    private Object lock = new Object();

    /**
     * Shared by all managers; because the queue is unbounded, the pool never grows past its four
     * core threads, so at most four images compress at once.
     */
    static final ExecutorService executor = new ThreadPoolExecutor(4, 200,
            10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory("pissarro-compressmanger-pool"));

    public CompressTaskManager(Context context) {
        this.context = context;
        progressDialog = new LoadingDialog(context);
    }

    /**
     * start Compress
     * @param imageList images
     * @param listener onCompressListener
     */
    public void startCompress(final List<MediaImage> imageList, final OnCompressListener listener) {
        // An empty list returns without ever calling the listener.
        if (ListUtils.isEmpty(imageList)) {
            return;
        }

        final List<Image> images = new ArrayList<>();
        if (PissarroConfigManager.instance().isArtwork()) {
            for (MediaImage mediaImage : imageList) {
                Image image = new Image();
                image.setPath(mediaImage.getPath());
                images.add(image);
            }
            listener.onComplete(images);

            Log.i(PissarroConfigManager.TAG, "artwork mode = " + images);
            return;
        }

        progressDialog.show();

        final int total = imageList.size();
        for (int index = 0; index < imageList.size(); index++) {
            MediaImage mediaImage = imageList.get(index);
            // The index is carried into each result's sequence before the results are sorted.
            mediaImage.setSequence(index);

            new CompressImageTask(context) {
                @Override
                protected void onPostExecute(Object o) {
                    handleResult((Image) o);
                }

                protected void handleResult(Image result) {
                    super.onPostExecute(result);
                    synchronized (lock) {
                        images.add(result);

                        // Completion is detected by count, so the listener fires once, on the
                        // total-th result, whichever task finishes last.
                        if (images.size() == total) {
                            Collections.sort(images);
                            listener.onComplete(images);

                            // The dialog is dismissed only for an Activity context that is not
                            // finishing; otherwise it is left as it is.
                            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                                dismissDialog();
                            }
                        }
                    }
                }
            }.executeOnExecutor(executor, new MediaImage[]{mediaImage});
        }
    }

    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Compress Complete Listener
     */
    public interface OnCompressListener {
        /**
         * On compress complete
         * @param images result images
         */
        void onComplete(List<Image> images);
    }
}
