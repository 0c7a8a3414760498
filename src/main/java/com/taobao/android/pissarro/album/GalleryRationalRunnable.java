/*
 * Shows the album rationale message as a toast, then closes the gallery activity; a Toast outlives
 * its activity, so the message still appears as the screen goes away.
 */
package com.taobao.android.pissarro.album;

import com.taobao.android.pissarro.util.ToastUtil;
import com.taobao.ju.android.R;

class GalleryRationalRunnable implements Runnable {
        final ImageGalleryActivity activity;

        GalleryRationalRunnable(ImageGalleryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            ToastUtil.showToast(activity, activity.getString(R.string.pissarro_album_rational_str));
            activity.finish();
        }
    }
