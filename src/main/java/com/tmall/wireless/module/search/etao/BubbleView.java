/*
 * Shows a small popup thumbnail of a detected picture just below an anchor view and passes taps on
 * it to a registered listener. The caller fills the image with setImageContentBitmap and then
 * calls show. show centers the popup horizontally under the anchor and schedules an automatic
 * dismiss after four seconds on a main-thread handler. The showing flag keeps repeated dismiss
 * calls harmless and lets dismiss cancel the pending timer.
 */
package com.tmall.wireless.module.search.etao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class BubbleView {

    /**
     * Set through setOnClickListener before the bubble is shown, because the image's click handler
     * calls it directly.
     */
    OnClickListener clickListener;
    private boolean showing = false;

    public interface OnClickListener {
        void onClick(BubbleView view, LastSysPictureDetect.DetectedPicture file);
    }

    /**
     * The rotation uses the picture's EXIF degrees so the thumbnail appears upright. The picture
     * is kept so that a later tap can report it to the listener.
     */
    public void setImageContentBitmap(LastSysPictureDetect.DetectedPicture file) {
        imageView.setImageBitmap(file.bitmap);
        imageView.setRotation(file.degree);
        currentPicture = file;
    }

    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    private View contentView;
    private ImageView imageView;
    private PopupWindow popupWindow;
    private View anchorView;
    LastSysPictureDetect.DetectedPicture currentPicture;
    Handler handler;
    private Runnable dismissRunnable;

    /**
     * Width and height are given in dp and converted to pixels. The handler is bound to the main
     * looper, so the timed dismiss touches the popup on the UI thread.
     */
    public BubbleView(Context context, View anchor, int outWidth, int outHeight) {
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ScreenUtil.dip2px(outWidth));
        popupWindow.setHeight(ScreenUtil.dip2px(outHeight));
        popupWindow.setBackgroundDrawable(null);
        anchorView = anchor;

        contentView = LayoutInflater.from(context).inflate(
            R.layout.tm_search_popwindow_layer, null);
        imageView = (ImageView)contentView.findViewById(R.id.tm_search_pop_image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickListener.onClick(BubbleView.this, currentPicture);
            }
        });
        popupWindow.setContentView(contentView);

        handler = new Handler(Looper.getMainLooper());
        dismissRunnable = new Runnable() {

            @Override
            public void run() {
                dismiss();
            }
        };

    }

    public void show() {
        // Centers the popup under the anchor, in pixels. For example, an anchor 120 px wide and a
        // popup 300 px wide give xOff = (120 - 300) / 2 = -90.
        int xOff = (anchorView.getWidth() - popupWindow.getWidth()) / 2;
        popupWindow.showAsDropDown(anchorView, xOff, 0);
        showing = true;
        // The bubble hides itself after 4000 ms unless dismiss is called first.
        handler.postDelayed(dismissRunnable, 4000);
    }

    public void dismiss() {
        // Acts only while the bubble is shown, so calls from lifecycle hooks, taps and the timer
        // can overlap without harm.
        if (showing) {
            try {
                popupWindow.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            showing = false;
            // Removes any still-pending auto-dismiss, so an old timer cannot hide a bubble from a
            // later show.
            handler.removeCallbacks(dismissRunnable);
        }
    }
}
