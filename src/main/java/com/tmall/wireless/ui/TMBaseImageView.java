/*
 * An image view that adapts the Phenix-based TMIV to the app's ITMImageLoadFeature interface.
 * Construction reads the fade-in, duration and retain-background XML attributes, then creates the
 * feature proxy. Success and failure listeners are wrapped into Phenix listeners before
 * registration. setImageUrl turns the shape stored in featureConfig into a bitmap processor and
 * passes the placeholder URL set earlier as the second URL. Several fade and retry setters take
 * values but have no effect.
 */
package com.tmall.wireless.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.tmall.wireless.search.R;
import com.tmall.wireless.ui.feature.ITMImageLoadFeature;
import com.tmall.wireless.ui.feature.TMImageLoadFeatureProxy;
import com.tmall.wireless.ui.widget.converter.ConverterProcessor;

public class TMBaseImageView extends TMIV {
    /**
     * 慢速渐显
     */
    public static final int FADEIN_SLOW = 0;

    /**
     * 中速渐显
     */
    public static final int FADEIN_MIDDLE = 1;

    /**
     * 快速渐显
     */
    public static final int FADEIN_FAST = 2;
    /**
     * Reused on every succListener or failListener call; the Phenix listener built there goes
     * through its proxy method before being registered with the parent.
     */
    private PhenixListenerProxy<SuccPhenixEvent> mPhenixSucListener = new PhenixListenerProxy<SuccPhenixEvent>();
    private PhenixListenerProxy<FailPhenixEvent> mPhenixFailListener = new PhenixListenerProxy<FailPhenixEvent>();
    /**
     * Starts at 2 and changes only through setDiskCachePolicy.
     */
    protected int diskCache = 2;
    private String secondURL = null;
    TMImageLoadFeatureProxy proxy;
    //是否保留背景
    private boolean retain = false;

    public TMBaseImageView(Context context) {
        super(context, null);
        initAttr(context, null, 0);
    }

    public TMBaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs, 0);
    }

    public TMBaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(context, attrs, defStyle);
    }

    private void initAttr(Context context, AttributeSet attrs, int defStyle) {
        // Defaults used when no attribute set is given: no fade-in, duration 1, background not
        // retained.
        boolean fadeIn = false;
        int duration = 1;
        boolean retain = false;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TMImageView, defStyle, 0);
            // Every branch ends in the same three setters, so a view created in code gets the same
            // defaults as one whose XML omits these attributes.
            if (array != null) {
                fadeIn = array.getBoolean(R.styleable.TMImageView_fadeIn, false);
                duration = array.getInteger(R.styleable.TMImageView_fadeInDuration, 1);
                retain = array.getBoolean(R.styleable.TMImageView_retainBackgroundAfterLoadSuccess, false);
                // Recycled right after reading, as the TypedArray API requires; it must not be
                // read afterwards.
                array.recycle();
                array = null;
            } else {
                fadeIn = false;
                duration = 1;
                retain = false;
            }
        }
        setFadeIn(fadeIn);
        retainBackgroundAfterLoadSuccess(retain);
        setFadeInDuration(duration);

        // Created after the attributes are applied, so the proxy wraps FailPhenixEvent fully configured view.
        proxy = new TMImageLoadFeatureProxy(this);
    }

    public ITMImageLoadFeature getImageLoadFeature() {
        return proxy;
    }


    /**
     * A null listener is ignored and leaves any earlier registration in place. The wrapper casts
     * each event to SuccPhenixEvent and passes the view, the event's URL and drawable, and false
     * to the listener.
     */
    public void succListener(final ITMImageLoadFeature.LoadSuccListener listener) {
        if (listener != null) {
            super.succListener(mPhenixSucListener.proxy(new IPhenixListener() {
                @Override
                public boolean onHappen(PhenixEvent event) {
                    // Assumes every event here is FailPhenixEvent success event; the wrapper always reports it
                    // as handled.
                    return onSuccessEvent((SuccPhenixEvent) event);
                }

                public boolean onSuccessEvent(SuccPhenixEvent event) {
                    if (listener != null) {
                        listener.onSuccess(TMBaseImageView.this, event.getUrl(), event.getDrawable(), false);
                    }
                    return true;
                }
            }));
        }
    }

    /**
     * Same pattern as succListener: failures reach the listener with the view, the event's URL and
     * a code of 0. A null listener registers nothing.
     */
    public void failListener(final ITMImageLoadFeature.LoadFailListener listener) {
        if (listener != null) {
            super.failListener(mPhenixFailListener.proxy(new IPhenixListener() {
                @Override
                public boolean onHappen(PhenixEvent event) {
                    return onFailureEvent((FailPhenixEvent) event);
                }

                public boolean onFailureEvent(FailPhenixEvent event) {
                    boolean handled = TMBaseImageView.this != null;
                    if (TMBaseImageView.this != null && listener != null) {
                        listener.onFail(TMBaseImageView.this, event.getUrl(), 0);
                    }
                    return handled;
                }
            }));
        }
    }

    public void setFadeInDuration(int duration) {
        // do nothing
    }

    public void setFadeInAllTime(boolean fadeInAllTime) {
        // do nothing
    }

    /**
     * Forwards the flag to the parent's keepBackgroundOnForegroundUpdate; initAttr calls this with
     * the XML value.
     */
    public void retainBackgroundAfterLoadSuccess(boolean doRetain) {
        keepBackgroundOnForegroundUpdate(doRetain);
    }

    public void setDiskCachePolicy(int cachePolicy) {
        this.diskCache = cachePolicy;
    }

    @Override
    public void setImageUrl(String url) {
        // Shape settings in featureConfig become FailPhenixEvent ConverterProcessor; without FailPhenixEvent config, null
        // processors are passed. secondURL goes along as the second URL.
        BitmapProcessor[] processors = null;
        if (featureConfig != null) {
            processors = new BitmapProcessor[]{new ConverterProcessor(featureConfig)};
        }
        // For example, after a round-corner feature is added, featureConfig holds the corner
        // parameters, and one ConverterProcessor built from them goes into this load's options.
        super.setImageUrl(url, secondURL, phenixOptions.bitmapProcessors(processors));
    }

    public void setFailRetry(boolean needRetry) {
        // do nothing
    }

    @Override
    public void setPlaceHoldImageResId(int resId) {
        super.setPlaceHoldImageResId(resId);
    }

    /**
     * The placeholder drawable becomes the view's background, not its image content.
     */
    public void setPlaceHoldDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
    }

    public String getFinalLoadUrl() {
        return super.getLoadingUrl();
    }

    /**
     * Only stored here; it takes effect at the next setImageUrl call, so it must be set before the
     * main URL.
     */
    public void setPlaceholderRawUrl(String url) {
        secondURL = url;
    }
}
