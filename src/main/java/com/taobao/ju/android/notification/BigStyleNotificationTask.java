/*
 * Finishes and posts the notification that BigStyleNotificationManager built. On a background
 * thread it downloads the image at tag through the manager. On success it installs views as the
 * expanded layout, holding a copy of the collapsed view and the bitmap. Back on the main thread it
 * posts the notification under id 2 and saves the show time.
 */
package com.taobao.ju.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RemoteViews;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.PreferenceUtil;

class BigStyleNotificationTask extends AsyncTask<Void, Void, Boolean> {

    final BigStyleNotificationManager manager;
    final String tag;
    final Notification notification;
    /**
     * View id hidden in the collapsed layout once the image is available.
     */
    final int _id;
    final RemoteViews views;
    final NotificationManager notificationManager;
    final Context context;

    BigStyleNotificationTask(BigStyleNotificationManager manager, String tag, Notification notification, int _id, RemoteViews views, NotificationManager notificationManager, Context context) {
        this.manager = manager;
        this.tag = tag;
        this.notification = notification;
        this._id = _id;
        this.views = views;
        this.notificationManager = notificationManager;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return applyBigImage(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onBigImageReady(result);
    }

    /**
     * Any Throwable while loading or changing the views is logged and reported as false, so
     * nothing is posted.
     */
    protected Boolean applyBigImage(Void... params) {
        Bitmap bitmap = null;
        try {
            bitmap = manager.loadBitmap(tag);
            if (bitmap != null) {
                // Hidden before cloning, so the copy placed in the expanded layout has it hidden
                // too.
                notification.contentView.setViewVisibility(_id, View.INVISIBLE);
                notification.bigContentView = views;
                // Cleared first so the container holds only the single copy added next.
                notification.bigContentView.removeAllViews(com.taobao.ju.android.R.id.jhs_push_container);
                notification.bigContentView.addView(com.taobao.ju.android.R.id.jhs_push_container, notification.contentView.clone());
                notification.bigContentView.setImageViewBitmap(com.taobao.ju.android.R.id.jhs_push_notification_banner, bitmap);
                return true;
            }
        } catch (Throwable e) {
            LogUtil.e(BigStyleNotificationManager.TAG, e);
        }
        return false;
    }

    protected void onBigImageReady(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            // A fixed id of 2 means a later big-style notification replaces this one rather than
            // adding another.
            notificationManager.notify(2, notification);
            // Saved only after posting; tryShow compares it with the current server time to allow
            // one show per calendar day.
            PreferenceUtil.save(context, "SP_SETTING", "big_style_notification_show_time_pref_key", ServerTimeSynchronizer.getLocalServTime());
        }
    }
}
