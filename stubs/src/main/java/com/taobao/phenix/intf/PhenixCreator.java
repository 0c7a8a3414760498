// Stand-in for a Phenix image request (com.taobao.phenix.intf): fetches and decodes off the main thread and reports the result on it.
package com.taobao.phenix.intf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.taobao.phenix.bitmap.BitmapProcessor;

import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.rxm.request.RequestContext;

public class PhenixCreator {
    public static final int RESULT_NO_IMAGE = 404;
    private final Phenix phenix;
    private final String url;
    private IPhenixListener<SuccPhenixEvent> succListener;
    private IPhenixListener<FailPhenixEvent> failListener;
    private int placeholderResId;
    private int errorResId;
    private android.graphics.drawable.Drawable errorDrawable;
    private BitmapProcessor[] processors = new BitmapProcessor[0];

    PhenixCreator(Phenix phenix, String url) {
        this.phenix = phenix;
        this.url = url;
    }

    public String url() {
        return url;
    }

    public PhenixCreator limitSize(View view) {
        return this;
    }

    /** Decoded as it is: no thumbnail is kept apart. */
    public PhenixCreator asThumbnail(int type, boolean fallback) {
        return this;
    }

    public PhenixCreator limitSize(View view, int maxWidth, int maxHeight) {
        return this;
    }

    /** Run in order on the decoded bitmap. */
    public PhenixCreator bitmapProcessors(BitmapProcessor... processors) {
        this.processors = processors;
        return this;
    }

    /** Images are decoded as still pictures anyway. */
    public PhenixCreator forceAnimationToBeStatic(boolean still) {
        return this;
    }

    public PhenixCreator placeholder(int resId) {
        placeholderResId = resId;
        return this;
    }

    public PhenixCreator error(int resId) {
        errorResId = resId;
        return this;
    }

    public PhenixCreator error(android.graphics.drawable.Drawable drawable) {
        errorDrawable = drawable;
        return this;
    }

    /** The url is loaded as given (no CDN sizes), so the strategy changes nothing. */
    public PhenixCreator setImageStrategyInfo(com.taobao.tao.image.ImageStrategyConfig config) {
        return this;
    }

    /** Each load decodes its own bitmap: nothing is shared. */
    public PhenixCreator notSharedDrawable(boolean notShared) {
        return this;
    }

    public PhenixCreator succListener(IPhenixListener<SuccPhenixEvent> listener) {
        succListener = listener;
        return this;
    }

    public PhenixCreator failListener(IPhenixListener<FailPhenixEvent> listener) {
        failListener = listener;
        return this;
    }

    /** No size limit is kept: the decoded image is shown as it is. */
    public PhenixTicket into(ImageView imageView, int maxWidth, int maxHeight) {
        return into(imageView);
    }

    public PhenixTicket into(final ImageView imageView) {
        if (placeholderResId != 0) {
            imageView.setImageResource(placeholderResId);
        }
        if (errorResId != 0 || errorDrawable != null) {
            failListener = new IPhenixListener<FailPhenixEvent>() {
                @Override
                public boolean onHappen(FailPhenixEvent event) {
                    if (errorDrawable != null) {
                        imageView.setImageDrawable(errorDrawable);
                    } else {
                        imageView.setImageResource(errorResId);
                    }
                    return true;
                }
            };
        }
        succListener = new IPhenixListener<SuccPhenixEvent>() {
            @Override
            public boolean onHappen(SuccPhenixEvent event) {
                imageView.setImageDrawable(event.getDrawable());
                return true;
            }
        };
        return fetch();
    }

    public PhenixTicket fetch() {
        final RequestContext context = new RequestContext();
        final PhenixTicket ticket = new PhenixTicket(context);
        ticket.setUrl(url == null ? "" : url);
        phenix.executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode();
                phenix.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!context.isCancelledInMultiplex()) {
                            deliver(ticket, bitmap);
                        }
                    }
                });
            }
        });
        return ticket;
    }

    private Bitmap decode() {
        Phenix.ImageSource source = Phenix.getImageSource();
        if (source == null || url == null) {
            return null;
        }
        try {
            byte[] bytes = source.fetch(url);
            Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            for (int i = 0; bitmap != null && i < processors.length; i++) {
                bitmap = processors[i].process(url, null, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private void deliver(PhenixTicket ticket, Bitmap bitmap) {
        if (bitmap != null) {
            if (succListener != null) {
                SuccPhenixEvent event = new SuccPhenixEvent(ticket);
                event.setUrl(url);
                event.setDrawable(new BitmapDrawable(null, bitmap));
                succListener.onHappen(event);
            }
        } else if (failListener != null) {
            FailPhenixEvent event = new FailPhenixEvent(ticket);
            event.setUrl(url);
            event.setResultCode(RESULT_NO_IMAGE);
            failListener.onHappen(event);
        }
    }
}
