/*
 * Loads a banner image off the main thread and, once it is loaded, attaches an expanded layout to
 * an already built notification, posts it and records when it was shown. BigStyleNotifier builds
 * the notification and the layout and starts the task. doInBackground fetches the bitmap through
 * the owner and edits the notification. onPostExecute then runs on the main thread, posts the
 * notification and saves the server time that tryShow reads to allow one show per day.
 */
package com.taobao.ju.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RemoteViews;

import com.taobao.ju.android.R2;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PreferenceHelper;

class BigImageTask extends AsyncTask<Void, Void, Boolean> {
    final BigStyleNotifier owner;
    final String imageUrl;
    final Notification notification;
    /**
     * Id of a view in the collapsed layout, hidden once the banner is ready; the caller passes the
     * framework's right_icon id, which is 0 when the lookup finds nothing.
     */
    final int viewId;
    final RemoteViews bigView;
    final NotificationManager notificationManager;
    final Context context;

    BigImageTask(BigStyleNotifier owner, String imageUrl, Notification notification, int viewId, RemoteViews bigView, NotificationManager notificationManager, Context context) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.notification = notification;
        this.viewId = viewId;
        this.bigView = bigView;
        this.notificationManager = notificationManager;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return buildBigView(params);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        notifyResult(aBoolean);
    }

    protected Boolean buildBigView(Void... params) {

        try {
            Bitmap bitmap = owner.getBitmapFromUrl(imageUrl);

            // The expanded view is built only for a non-null bitmap; on null or any thrown error
            // the result is false and nothing is posted.
            if (bitmap != null) {// 构建完bigView
                notification.contentView.setViewVisibility(viewId, View.INVISIBLE);
                notification.bigContentView = bigView;
                // Clearing the container first leaves exactly one nested copy of the collapsed
                // view, so the expanded layout shows the same title and text above the banner.
                notification.bigContentView.removeAllViews(R2.IdRes.jhs_push_container);
                notification.bigContentView.addView(R2.IdRes.jhs_push_container, notification.contentView.clone());// clone using default layout
                notification.bigContentView.setImageViewBitmap(R2.IdRes.jhs_push_notification_banner, bitmap);
                return true;
            }

        } catch (Throwable e) {
            Logger.e(BigStyleNotifier.TAG, e);
        }
        return false;
    }

    protected void notifyResult(Boolean notifyResult) {
        super.onPostExecute(notifyResult);
        // A false result posts nothing and leaves the saved time unchanged, so tryShow may try
        // again the same day.
        if (notifyResult) {
            // Posting under a fixed id replaces any earlier notification posted here instead of
            // adding another.
            notificationManager.notify(2, notification);

            PreferenceHelper.save(context, "SP_SETTING", "big_style_notification_show_time_pref_key", ServerTimeSynchronizer.getLocalServTime());
        }
    }

}
