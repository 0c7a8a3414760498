/*
 * Collects options for one image request through chained calls; subclasses then turn it into a
 * PhenixTicket, either bound to an ImageView or as a bare fetch. Placeholder and error images can
 * each be given as a resource id or as a Drawable, but not both, and the setters throw
 * IllegalStateException on a second source. A resource id of 0 is rejected because the listeners
 * treat 0 as "none".
 */
package com.taobao.phenix.intf;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageRequestBuilder {
    protected final Phenix loader;
    protected int placeholderResId;
    protected int errorResId;
    protected Drawable placeholderDrawable;
    protected Drawable errorDrawable;
    protected boolean onlyCache;
    ITransformation transformation;
    String url;

    public String url(){
        return url;
    }

    public ITransformation getTransformation() {
        return transformation;
    }
    public void setTransformation(ITransformation transformation) {
        this.transformation = transformation;
    }

    protected ImageRequestBuilder(Phenix loader, String url) {
        this.loader = loader;
        this.url = url;
    }
    public ImageRequestBuilder placeholder(int drawableResId) {
        if (drawableResId == 0) {
            throw new IllegalArgumentException("Placeholder image resource invalid.");
        }
        if (placeholderDrawable != null) {
            throw new IllegalStateException("Placeholder image already set.");
        }
        placeholderResId = drawableResId;
        return this;
    }

    /**
     * Unlike error(Drawable), a null drawable is accepted here, which leaves no placeholder
     * drawable set.
     */
    public ImageRequestBuilder placeholder(Drawable placeHolder) {
        if (placeholderResId != 0) {
            throw new IllegalStateException("Placeholder image already set.");
        }
        placeholderDrawable = placeHolder;
        return this;
    }

    public ImageRequestBuilder error(int errorResId) {
        if (errorResId == 0) {
            throw new IllegalArgumentException("Error image resource invalid.");
        }
        if (errorDrawable != null) {
            throw new IllegalStateException("Error image already set.");
        }
        this.errorResId = errorResId;
        return this;
    }
    public ImageRequestBuilder error(Drawable errorImg) {
        if (errorImg == null) {
            throw new IllegalArgumentException("Error image may not be null.");
        }
        if (errorResId != 0) {
            throw new IllegalStateException("Error image already set.");
        }
        errorDrawable = errorImg;
        return this;
    }

    /**
     * Writes the same field as setTransformation but returns the builder for chaining; a later
     * call replaces an earlier one.
     */
    public ImageRequestBuilder transform(ITransformation transform) {
        this.transformation = transform;
        return this;
    }

    public ImageRequestBuilder onlyCache(){
        this.onlyCache = true;
        return this;
    }

    public abstract PhenixTicket into(ImageView view);

    public abstract PhenixTicket fetch();
}
