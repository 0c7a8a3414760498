/*
 * Supplies drawables for image tags that Html parses into a TextView, returning an empty drawable
 * at once and starting a Phenix fetch for each image. Each fetch's ticket is kept in a set so
 * cancel() can stop every pending load. The loader holds the view and drawable only through weak
 * references.
 */
package com.taobao.ju.android.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import anet.channel.strategy.h;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.verify.Verifier;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class TextImageGetter implements Html.ImageGetter {
	
    private TextView textView;  
    /**
     * Created lazily on the first load; cancel() clears it and sets it back to null, so a later
     * load starts a new set.
     */
    private Set<PhenixTicket> pendingTickets;
    
    public TextImageGetter(TextView textView) {
    	super();
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.textView = textView;
    }
	
	@Override
	public Drawable getDrawable(String url) {
		// Returned empty right away, so it draws nothing until its bitmap and bounds are set.
		InlineBitmapDrawable drawable = new InlineBitmapDrawable();
		loadImage(drawable, url);
		return drawable;
	}
	
	/**
	 * Does nothing if no load has started or after an earlier cancel.
	 */
	public void cancel() {
		if (pendingTickets != null) {
			for (PhenixTicket ticket : pendingTickets) {
				Phenix.instance().cancel(ticket);
			}
			pendingTickets.clear();
			pendingTickets = null;
		}
	}
	
	private void loadImage(InlineBitmapDrawable drawable, String url) {
		// A null url skips the call; a null or empty result starts no fetch and stores no ticket,
		// leaving the drawable blank.
		String formalUrl = url == null ? null : h.getInstance().getFormalizeUrl(url, "http");
		if (!TextUtils.isEmpty(formalUrl)) {
		if (pendingTickets == null) {
			pendingTickets = new HashSet<PhenixTicket>();
		}
		Context context = textView.getContext().getApplicationContext();
		PhenixTicket ticket = new DrawableLoader(textView, drawable, formalUrl).fetch2(context);
		pendingTickets.add(ticket);
		}
	}
	
    static class DrawableLoader {
		/**
		 * The TextView and drawable can still be collected while a fetch is pending.
		 */
		WeakReference<InlineBitmapDrawable> drawableRef;  
        WeakReference<TextView> viewRef;
        private String imageUrl;
        
        public DrawableLoader(TextView textView, InlineBitmapDrawable drawable, String url) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            viewRef = new WeakReference<TextView>(textView);
            drawableRef = new WeakReference<InlineBitmapDrawable>(drawable);
            imageUrl = url;
        }
        
        /**
         * Wraps this loader in the success listener and returns the ticket that fetch() gives
         * back.
         */
        public PhenixTicket fetch2(Context context) {
        	ImageSuccessListener listener = new ImageSuccessListener(this);
           return Phenix.instance().with(context)
                .load(imageUrl)
                .succListener(listener)
                .fetch();
        }
    }

    static class InlineBitmapDrawable extends BitmapDrawable {
		protected Bitmap bitmap;
		Rect bounds;

		private InlineBitmapDrawable() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		@Override
		public void draw(Canvas canvas) {
			// The null source rect draws the whole bitmap scaled into bounds.
			if (bitmap != null && bounds != null) {
				canvas.drawBitmap(bitmap, null, bounds, null);
			}
		}
	}

}
