/*
 * Supplies images for HTML text shown in a TextView. Each requested source gets an empty
 * JuDrawable at once, and a Phenix fetch starts for it. When the fetch succeeds, the listener
 * scales the bitmap to the TextView's font height and stores it and its bounds in that drawable.
 * It then resets the TextView's text so the layout picks up the new size. Pending tickets are
 * collected so cancel can stop them.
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

/**
 * 聚划算自定义的ImageGetter
 */
public class JuImageGetter implements Html.ImageGetter {
    private TextView mContainer;
    /**
     * Created on the first load; cancel empties and drops it, so later loads start a fresh set.
     */
    private Set<PhenixTicket> mTickets;

    public JuImageGetter(TextView container) {
        super();
        mContainer = container;
    }

    @Override
    public Drawable getDrawable(String source) {
        // 首先生成占位的Drawable
        final JuDrawable drawable = new JuDrawable();

        // 加载网络图片，并将结果更新到占位的Drawable
        loadBitmap(drawable, source);
        // The placeholder has no bitmap or bounds yet, so it draws nothing until the fetch fills
        // it in.
        return drawable;
    }

    /**
     * 取消图片加载
     */
    public void cancel() {
        if (null != mTickets) {
            for (PhenixTicket ticket : mTickets) {
                Phenix.instance().cancel(ticket);
            }
            mTickets.clear();
            mTickets = null;
        }
    }

    private void loadBitmap(final JuDrawable juDrawable, String url) {
        if (null != url) {
            // Protocol-relative URLs such as //host/a.png get an http: scheme; a null or empty URL
            // starts no fetch.
            if (url.startsWith("//")) {
                url = "http:" + url;
            }
        }

        if (!TextUtils.isEmpty(url)) {
            if (null == mTickets) {
                mTickets = new HashSet<PhenixTicket>();
            }

            final Context context = mContainer.getContext().getApplicationContext();
            mTickets.add(new FetchTask(mContainer, juDrawable, url).fetch(context));
        }
    }

    private static class FetchTask {
        /**
         * Weak references let the TextView and drawable be collected while a fetch is pending, and
         * the listener then skips the update.
         */
        public WeakReference<TextView> mContainer;
        public WeakReference<JuDrawable> mJuDrawable;
        private String mUrl;

        public FetchTask(TextView container, JuDrawable juDrawable, String url) {
            mContainer = new WeakReference<TextView>(container);
            mJuDrawable = new WeakReference<JuDrawable>(juDrawable);
            mUrl = url;
        }

        public PhenixTicket fetch(Context context) {
            IPhenixListener<SuccPhenixEvent> succListener = new IPhenixListener<SuccPhenixEvent>() {
                @Override
                public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
                    if (null != succPhenixEvent.drawable) {
                        final Bitmap bitmap = succPhenixEvent.drawable.getBitmap();
                        if (null != bitmap && null != mContainer && null != mJuDrawable) {
                            TextView container = mContainer.get();
                            JuDrawable juDrawable = mJuDrawable.get();
                            if (null != container && null != juDrawable) {
                                int bh = bitmap.getHeight();
                                int bw = bitmap.getWidth();

                                // 图片高度设置为字体的高度
                                Paint.FontMetricsInt fmi = container.getPaint().getFontMetricsInt();
                                // The image height is the font's ascent-to-descent span, and the
                                // width keeps the aspect ratio with integer division; e.g. ascent
                                // -30, descent 8 and a 200x100 bitmap give height 38 and width 76.
                                int height = fmi.descent - fmi.ascent;
                                int width = height * bw / bh;
                                int paddingBottom = fmi.bottom - fmi.descent;
                                juDrawable.bitmap = bitmap;
                                juDrawable.dstRect = new Rect(0, 0, width, height);
                                // The bounds add the gap below descent so line layout reserves
                                // that space, while the bitmap is drawn only into the upper
                                // dstRect.
                                juDrawable.setBounds(new Rect(0, 0, width, height + paddingBottom));

                                // 以下重新设置Text内容，目的是为了触发更新，将正确结果反应到UI
                                container.setText(container.getText());
                            }
                        }
                    }

                    return false;
                }
            };

            // 加载网络图片
            return Phenix.instance().with(context).load(mUrl).succListener(succListener).fetch();
        }
    }

    /**
     * 聚划算需要的Drawable，功能上相当于BitmapDrawable
     */
    static class JuDrawable extends BitmapDrawable {
        protected Bitmap bitmap;
        public Rect dstRect;

        private JuDrawable() {
        }

        @Override
        public void draw(Canvas canvas) {
            // Both stay null until the fetch succeeds, and the bitmap is scaled into dstRect with
            // no Paint.
            if (null != bitmap && null != dstRect) {
                canvas.drawBitmap(bitmap, null, dstRect, null);
            }
        }
    }
}
