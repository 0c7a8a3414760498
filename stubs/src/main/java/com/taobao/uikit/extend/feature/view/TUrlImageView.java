// Stand-in for uikit's url image view (com.taobao.uikit.extend.feature.view): loads the url through the Phenix stand-in; on failure the view keeps what it shows.
package com.taobao.uikit.extend.feature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.uikit.extend.feature.features.PhenixOptions;

public class TUrlImageView extends ImageView {

    private int errorImageResId;
    private String imageUrl;
    private PhenixTicket ticket;
    private IPhenixListener succListener;
    private IPhenixListener<FailPhenixEvent> failListener;
    private int placeHoldImageResId;

    public TUrlImageView(Context context) {
        super(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Keeps a feature (e.g. rounded corners); the stand-in draws the plain image. */
    public void addFeature(com.taobao.uikit.feature.features.RoundFeature feature) {
    }

    /** The image shown when a load fails. */
    public void setErrorImageResId(int resId) {
        errorImageResId = resId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** Told of each image that loads (after it shows). */
    public TUrlImageView succListener(IPhenixListener listener) {
        succListener = listener;
        return this;
    }

    /** Told of each load that fails (after the error image shows). */
    public TUrlImageView failListener(IPhenixListener<FailPhenixEvent> listener) {
        failListener = listener;
        return this;
    }

    public void setSkipAutoSize(boolean skip) {
    }

    /** The image shown while a url loads. */
    public void setPlaceHoldImageResId(int resId) {
        placeHoldImageResId = resId;
    }

    /** Memory release switches: the stand-in keeps no image memory of its own. */
    public void setWhenNullClearImg(boolean clear) {
    }

    public void setAutoRelease(boolean autoRelease) {
    }

    public void asyncSetImageUrl(String url) {
        setImageUrl(url);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, null);
    }

    public void setImageUrl(final String url, final PhenixOptions options) {
        imageUrl = url;
        if (ticket != null) {
            ticket.cancel();
            ticket = null;
        }
        if (url == null || url.length() == 0) {
            setImageDrawable(null);
            return;
        }
        if (placeHoldImageResId != 0) {
            setImageResource(placeHoldImageResId);
        }
        ticket = Phenix.instance().with(getContext()).load(url).succListener(new IPhenixListener<SuccPhenixEvent>() {
            @Override
            public boolean onHappen(SuccPhenixEvent event) {
                if (!url.equals(imageUrl)) {
                    return true;
                }
                Drawable drawable = event.getDrawable();
                if (options != null && drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    for (BitmapProcessor processor : options.bitmapProcessors) {
                        bitmap = processor.process(url, new BitmapProcessor.BitmapSupplier() {
                            @Override
                            public Bitmap get(int width, int height, Bitmap.Config config) {
                                return Bitmap.createBitmap(width, height, config);
                            }
                        }, bitmap);
                    }
                    drawable = new BitmapDrawable(getResources(), bitmap);
                }
                setImageDrawable(drawable);
                if (succListener != null) {
                    succListener.onHappen(event);
                }
                return true;
            }
        }).failListener(new IPhenixListener<FailPhenixEvent>() {
            @Override
            public boolean onHappen(FailPhenixEvent event) {
                if (url.equals(imageUrl) && errorImageResId != 0) {
                    setImageResource(errorImageResId);
                }
                if (url.equals(imageUrl) && failListener != null) {
                    failListener.onHappen(event);
                }
                return true;
            }
        }).fetch();
    }
}
