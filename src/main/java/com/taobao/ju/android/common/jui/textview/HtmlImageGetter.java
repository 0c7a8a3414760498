/*
 * Supplies images for HTML text shown in a TextView by returning an empty drawable at once and
 * filling it in when a Phenix image request succeeds. getDrawable creates the placeholder, and
 * loadImage starts a request through an ImageLoadTask. Each request's ticket is kept in
 * pendingRequests, so cancel can stop every request still held. On success, the bitmap is scaled
 * to the TextView's line height, and the text is set again so the layout picks up the drawable's
 * new size.
 */
package com.taobao.ju.android.common.jui.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class HtmlImageGetter implements Html.ImageGetter {

    private TextView textView;
    /**
     * Tickets of requests started since the last cancel; the set is created on the first load and
     * set back to null by cancel.
     */
    private Set<PhenixTicket> pendingRequests;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder has no bitmap or bounds yet, so it draws nothing until its request
        // succeeds.
        HtmlImageDrawable imageDrawable = new HtmlImageDrawable();
        loadImage(imageDrawable, source);
        return imageDrawable;
    }

    public void cancel() {
        if (pendingRequests != null) {
            for (PhenixTicket request : pendingRequests) {
                Phenix.instance().cancel(request);
            }
            pendingRequests.clear();
            pendingRequests = null;
        }
    }

    private void loadImage(final HtmlImageDrawable drawable, String url) {
        if (url != null && url.startsWith("//")) {
            url = "http:" + url;
        }
        if (!TextUtils.isEmpty(url)) {
            if (pendingRequests == null) {
                pendingRequests = new HashSet<>();
            }
            ImageLoadTask task = new ImageLoadTask(textView, drawable, url);

            final Context context = textView.getContext().getApplicationContext();
            PhenixTicket request = task.fetchImage(context);
            pendingRequests.add(request);
        }
    }

    private static class ImageLoadTask {
        /**
         * Weak references let the TextView and the drawable be collected while a request is
         * pending; if either is gone, the success handler does nothing.
         */
        private WeakReference<TextView> textViewRef;
        private WeakReference<HtmlImageDrawable> drawableRef;

        private String url;

        public ImageLoadTask(TextView view, HtmlImageDrawable drawable, String url) {
            textViewRef = new WeakReference<>(view);
            drawableRef = new WeakReference<>(drawable);
            this.url = url;
        }

        public PhenixTicket fetchImage(Context context) {
            IPhenixListener<SuccPhenixEvent> listener = new IPhenixListener<SuccPhenixEvent>() {
                @Override
                public boolean onHappen(SuccPhenixEvent successEvent) {
                    return handleSuccess(successEvent);
                }

                public boolean handleSuccess(SuccPhenixEvent successToEvent) {
                    BitmapDrawable drawable = successToEvent.getDrawable();
                    if (drawable != null) {
                        Bitmap bitmap = drawable.getBitmap();
                        if (bitmap != null) {
                            if (textViewRef != null && drawableRef != null) {
                                TextView view = textViewRef.get();
                                HtmlImageDrawable imageDrawable = drawableRef.get();
                                if (view != null && imageDrawable != null) {
                                    // Scale the image to the text line height, keeping its aspect ratio
                                    int bitmapHeight = bitmap.getHeight();
                                    int bitmapWidth = bitmap.getWidth();
                                    Paint.FontMetricsInt paintFontMetricsInt = view.getPaint().getFontMetricsInt();
                                    // Worked example: a 200x100 bitmap and a font with ascent -32
                                    // and descent 8 give a baseline of 40 and a width of
                                    // 200*40/100 = 80, so the image is drawn into an 80x40 area.
                                    int baseline = paintFontMetricsInt.descent - paintFontMetricsInt.ascent;
                                    int width = bitmapWidth * baseline / bitmapHeight;
                                    int unitHeight = paintFontMetricsInt.bottom - paintFontMetricsInt.descent;
                                    imageDrawable.bitmap = bitmap;
                                    imageDrawable.bounds = new Rect(0, 0, width, baseline);
                                    // The drawable's own bounds are taller than the drawn area by
                                    // bottom minus descent, which leaves that gap below the image
                                    // within the line.
                                    imageDrawable.setBounds(new Rect(0, 0, width, baseline + unitHeight));
                                    // Setting the same text again makes the TextView lay it out
                                    // anew, so the span uses the updated bounds.
                                    view.setText(view.getText());
                                }
                            }
                        }
                    }
                    return false;
                }
            };
            return Phenix.instance().with(context).load(url).succListener(listener).fetch();
        }
    }

    /**
     * Draws the loaded bitmap stretched into its own bounds field. That field is kept apart from
     * the drawable's bounds, so the image can be shorter than the space the span reserves.
     */
    private static class HtmlImageDrawable extends BitmapDrawable {

        protected Bitmap bitmap;
        private Rect bounds;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null && bounds != null) {
                canvas.drawBitmap(bitmap, null, bounds, null);
            }
        }
    }

}
