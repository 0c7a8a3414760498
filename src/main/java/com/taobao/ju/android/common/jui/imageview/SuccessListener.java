/*
 * Handles a successful image fetch for an ExtendImageView. Results for another URL are ignored.
 * Results flagged immediate may be posted again to the view's queue through ShowBitmapTask.
 * Otherwise the bitmap is set, the ticket is marked done, the view's animation may start and the
 * optional callback receives the bitmap. Every path returns true.
 */
package com.taobao.ju.android.common.jui.imageview;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

/**
 * 成功加载回调
 */
class SuccessListener implements IPhenixListener<SuccPhenixEvent> {

    final ExtendImageView imageView;
    final boolean allowDeferred;
    final ExtendImageView.LoadCallback callback;

    SuccessListener(ExtendImageView imageView, boolean allowDeferred, ExtendImageView.LoadCallback callback) {
        this.imageView = imageView;
        this.allowDeferred = allowDeferred;
        this.callback = callback;
    }

    @Override
    public boolean onHappen(SuccPhenixEvent event) {
        return handleEvent(event);
    }

    public boolean handleEvent(SuccPhenixEvent event) {
        return applyResult(event, event.isImmediate());
    }

    public boolean applyResult(SuccPhenixEvent event, boolean isFromDisk) {
        String touchedUrl = event.getUrl();
        // A result applies only if its URL starts with the view's current URL, so a view reused
        // for another image ignores stale fetches; when either URL is null the check is skipped.
        if (touchedUrl != null && imageView.mImageUrl != null && !touchedUrl.startsWith(imageView.mImageUrl)) {
            //not the view
            return true;
        }

        // ShowBitmapTask calls back with false, so the posted pass takes the direct branch below
        // and also plays mAnim.
        if (isFromDisk && allowDeferred) {
            // handle the result later on the view's message queue
            imageView.post(new ShowBitmapTask(this, event));
        } else {
            BitmapDrawable drawable = event.getDrawable();
            if (drawable != null && drawable.getBitmap() != null) {
                imageView.setImageBitmap(drawable.getBitmap());
                event.getTicket().setDone(true);
                if (!isFromDisk && imageView.mAnim != null) {
                    imageView.startAnimation(imageView.mAnim);
                }
                if (callback != null) {
                    /*需要返回bitmap的view*/
                    callback.onLoadResult(drawable.getBitmap());
                }
            } else {
                // With no bitmap the default image is shown, and the callback receives null only
                // when the result was not flagged immediate.
                imageView.showDefaultImage();
                if (callback != null && !isFromDisk) {
                    /*需要返回bitmap的view*/
                    callback.onLoadResult(null);
                }
            }
        }

        return true;
    }
}
