/*
 * Handles the crop screen's confirm button: it records cut usage, takes the cropped bitmap from
 * the crop view, and then either opens the multi-edit screen or processes the bitmap in
 * ClipBitmapTask.
 */
package com.taobao.android.pissarro.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.taobao.android.pissarro.util.EditCapabilities;
import com.taobao.android.pissarro.util.ImageUsageTracker;

class ClipConfirmClickListener implements View.OnClickListener {
        final ImageClipActivity activity;

        ClipConfirmClickListener(ImageClipActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            ImageUsageTracker.usage.setIsUsageCut(true);
            Bitmap bitmap = activity.mCropView.getCroppedBitmap();
            // On this path the bitmap travels through ClipBitmapHolder, not the intent, and the
            // edit screen's result comes back to the crop activity under request code 135.
            if (EditCapabilities.hasUnityEffect()) {
                ClipBitmapHolder.setClipBitmap(bitmap);
                Intent intent = new Intent(activity, ImageMultipleEditActivity.class);
                intent.putExtra("RUNTIME_BITMAP", true);
                activity.startActivityForResult(intent, 135);
            } else {
                new ClipBitmapTask(this, activity).execute(bitmap);
            }
        }
    }
