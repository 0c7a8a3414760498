/*
 * Composes the share picture in the background from the cover bitmap, a QR code for the live's
 * share URL, a tip image, the title and a fixed tip string. doInBackground draws everything onto a
 * new ARGB_8888 bitmap, stores it in the activity's mBitmap and also returns it as the task
 * result. All sizes and positions come from dimension resources. It reads mLiveDetailData for the
 * URL and title, so the detail data must already be loaded when the task runs.
 */
package com.taobao.ju.android.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.taobao.ju.android.common.jui.dialog.util.ShareUtil;
import com.taobao.ju.android.live.utils.LiveShareUtils;

class SharePicTask extends AsyncTask {
    final Bitmap coverBitmap;
    final ShareCoverListener listener;

    SharePicTask(ShareCoverListener listener, Bitmap bitmap) {
        super();
        this.listener = listener;
        coverBitmap = bitmap;
    }

    // Composes the share picture: cover image, QR code, tip image, title and bottom text
    protected Object doInBackground(Object[] params) {
        // The QR code is generated as a square of bitmapSize pixels, with the logo drawable passed
        // in at logoSize.
        int bitmapSize = listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_qr_img);
        int logoSize = listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_logo_size);
        Bitmap qrBitmap = ShareUtil.createQRBitmap(listener.activity.getApplicationContext(),
                LiveShareUtils.getShareUrl(listener.activity.mLiveDetailData, "LiveShareUrl"), bitmapSize, bitmapSize, R.drawable.jhs_live_logo_icon, logoSize, logoSize, true);
        int bitmapWidth = listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_pic_width);
        int bitmapHeight = listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_pic_height);
        // The canvas writes straight into the activity's field, so that field holds the partly
        // drawn picture while drawing is in progress.
        listener.activity.mBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(listener.activity.mBitmap);
        // The cover is scaled into a bitmapWidth by bitmapWidth square at the top, whatever its
        // own aspect ratio; for example, 720x1280 is squeezed into 600x600.
        canvas.drawBitmap(coverBitmap, new Rect(0, 0, coverBitmap.getWidth(), coverBitmap.getHeight()), new Rect(0, 0, bitmapWidth, bitmapWidth),
                (Paint) null);
        Paint bottomBgPaint = new Paint();
        bottomBgPaint.setColor(Color.WHITE);
        // This white background covers the lower part, from the bottom background top to the full
        // picture height, and is drawn after the cover so it overlays any overlap.
        Rect leftTop = new Rect(0, listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_bottom_bg_rect_top), listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_pic_width),
                listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_pic_height));
        canvas.drawRect(leftTop, bottomBgPaint);

        // The QR source rect is its full bitmapSize square, scaled into the QR rect from
        // resources.
        canvas.drawBitmap(qrBitmap, new Rect(0, 0, bitmapSize, bitmapSize),
                new Rect(listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_qr_rect_left), listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_qr_rect_top),
                        listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_qr_rect_right), listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_qr_rect_bottom)),
                (Paint) null);
        Bitmap tipBitmap = BitmapFactory.decodeResource(listener.activity.getResources(), R.drawable.jhs_live_qr_tip);
        canvas.drawBitmap(tipBitmap, new Rect(0, 0, tipBitmap.getWidth(), tipBitmap.getHeight()),
                new Rect(listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_qr_tip_left), listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_qr_tip_top),
                        listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_qr_tip_right), listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_qr_tip_bottom)),
                (Paint) null);
        // The title band runs from its top dimension to the picture width used as a y value, which
        // is the bottom of the square cover, so the band overlays the cover's lower edge.
        Rect rectf = new Rect(0, listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_title_bg_rect_top),
                listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_pic_width), listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_pic_width));
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and alpha 200 of 255 makes the band translucent white
        // over the cover.
        Paint textPaint = new Paint(1);
        textPaint.setStrokeWidth(3.0F);
        textPaint.setColor(Color.WHITE);
        textPaint.setAlpha(200);
        canvas.drawRect(rectf, textPaint);
        // The metrics are read before setTextSize, so they reflect the paint's default text size.
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        textPaint.setTextSize((float) listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_f12));
        textPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        // This centres the text vertically in the band; for example, top 600, bottom 660, metrics
        // top -30 and bottom 8 give (660 + 600 - 8 + 30) / 2 = 641.
        int baseline = (rectf.bottom + rectf.top - fontMetrics.bottom - fontMetrics.top) / 2;
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(listener.activity.mLiveDetailData.title, (float) rectf.centerX(), (float) baseline, textPaint);
        Rect rect2 = new Rect(listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_bottom_text_left), listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_bottom_text_top),
                listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_bottom_text_right), listener.activity.getResources().getDimensionPixelSize(R.dimen.jhs_live_share_bottom_text_bottom));
        textPaint.setColor(Color.rgb(0x99, 0x99, 0x99));
        // The same centring applies to the bottom tip rect, reusing the earlier metrics and the
        // text size set for the title.
        baseline = (rect2.bottom + rect2.top - fontMetrics.bottom - fontMetrics.top) / 2;
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(listener.activity.getResources().getString(R.string.jhs_live_share_qr_tip), (float) rect2.centerX(), (float) baseline, textPaint);
        return listener.activity.mBitmap;
    }
}
