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
import com.taobao.uikit.feature.features.AbsFeature;

import java.util.ArrayList;
import java.util.List;

public class TUrlImageView extends ImageView {

    private int errorImageResId;
    private String imageUrl;
    private PhenixTicket ticket;
    private IPhenixListener succListener;
    private IPhenixListener<FailPhenixEvent> failListener;
    private int placeHoldImageResId;
    private final List<AbsFeature<? super ImageView>> features = new ArrayList<>();

    public TUrlImageView(Context context) {
        super(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Keeps a feature (e.g. rounded corners) with this view as its host; the stand-in draws the plain image. */
    public boolean addFeature(AbsFeature<? super ImageView> feature) {
        if (feature == null || features.contains(feature)) {
            return false;
        }
        feature.setHost(this);
        return features.add(feature);
    }

    /** Drops the features of the given class. */
    public boolean removeFeature(Class<? extends AbsFeature<? super ImageView>> featureClass) {
        boolean removed = false;
        for (int i = features.size() - 1; i >= 0; i--) {
            if (featureClass.isInstance(features.get(i))) {
                features.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** The url strategy: urls are loaded as given, so the stand-in reads nothing from it. */
    public void setStrategyConfig(com.taobao.tao.image.ImageStrategyConfig config) {
    }

    /** The stand-in shows a loaded image at once, without a fade. */
    public void setFadeIn(boolean fadeIn) {
    }

    /** Whether the background stays once the image shows: the stand-in never clears it. */
    public void keepBackgroundOnForegroundUpdate(boolean keep) {
    }

    /** Whether the view shows this drawable (null: shows none). */
    public boolean isDrawableSameWith(Drawable drawable) {
        return getDrawable() == drawable;
    }

    /** Loads go on while a list scrolls: the stand-in has no paused state. */
    public void pause() {
    }

    public void resume() {
    }

    /** The url being loaded or shown. */
    public String getLoadingUrl() {
        return imageUrl;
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

    /** Loads the url; the second url (a small copy shown first) is not fetched by the stand-in. */
    public void setImageUrl(String url, String secondUrl, PhenixOptions options) {
        setImageUrl(url, options);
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
                if (options != null && options.bitmapProcessors != null && drawable instanceof BitmapDrawable) {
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
