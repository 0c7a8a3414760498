/*
 * Adapts the generic image-loading interface to Phenix. One display overload binds a URL straight
 * into an ImageView and uses the view's tag to cancel any earlier load tied to that view. The
 * other overload fetches without a view and reports the final drawable, or a failure, to a
 * listener. For images flagged as not from the network, both paths add RotateBitmapProcessor,
 * which turns the decoded bitmap by the degree ExifUtils reads for its URL.
 */
package com.taobao.android.tao.pissarro;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.taobao.android.pissarro.adaptive.image.ImageLoader;
import com.taobao.android.pissarro.adaptive.image.ImageLoaderListener;
import com.taobao.android.pissarro.adaptive.image.ImageOptions;
import com.taobao.android.pissarro.adaptive.image.ImageLoadResult;
import com.taobao.android.pissarro.util.ExifUtils;
import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

public class PhenixImageLoader implements ImageLoader {

    @Override
    public void display(String url, ImageOptions options, ImageView imageView) {
        // The view's tag holds the ticket of the last load started by this method. That load is
        // cancelled before a new one is bound to the same view.
        if (imageView.getTag() instanceof PhenixTicket) {
            ((PhenixTicket)imageView.getTag()).cancel();
        }

        PhenixCreator request = Phenix.instance().load(url);

        // If both dimensions stay zero, no override size was given.
        int width = 0;
        int height = 0;
        if(options != null) {
            if(options.isThumbnail()) {
                request.asThumbnail(1, true);
            }
            if(!options.isNetworkImage()) {
                request.bitmapProcessors(new RotateBitmapProcessor());
            }
            int resId = options.getPlaceholderResId();
            // A resource id of zero means none was set. A non-zero id is shown both while loading
            // and on error.
            if(resId != 0) {
                request.placeholder(resId);
                request.error(resId);
            }
            ImageOptions.OverrideSize size = options.getOverrideSize();
            if(size != null) {
                width = size.width;
                height = size.height;
            }
        }

        PhenixTicket ticket;
        // The unsized call is used only when both dimensions are zero, so an override of 200 by 0
        // still goes through the sized call.
        if (width == 0 && height == 0) {
            ticket = request.into(imageView);
        } else {
            ticket = request.into(imageView, width, height);
        }

        // The ticket is stored so that the next display call on this view can cancel it.
        imageView.setTag(ticket);
    }

    @Override
    public void display(final String url, ImageOptions options, final ImageLoaderListener listener) {
        PhenixCreator request = Phenix.instance().load(url);
        if(options != null) {
            if(options.isThumbnail()) {
                request.asThumbnail(1, true);
            }
            ImageOptions.OverrideSize size = options.getOverrideSize();
            if(size != null) {
                // Here the override size becomes a size limit on the fetch instead of a target
                // view size. No placeholder is applied, because there is no view.
                request.limitSize(null, size.width, size.height);
            }
            if(!options.isNetworkImage()) {
                request.bitmapProcessors(new RotateBitmapProcessor());
            }
        }

        request.forceAnimationToBeStatic(true);
        request.succListener(new IPhenixListener() {

            @Override
            public boolean onHappen(PhenixEvent event) {
                return handleSuccess((SuccPhenixEvent)event);
            }

            public boolean handleSuccess(SuccPhenixEvent successEvent){
                if(successEvent.getDrawable() != null){
                    // Intermediate results are ignored, so the listener hears only about the final
                    // drawable. An event with no drawable produces no callback at all.
                    if(!successEvent.isIntermediate()){
                        BitmapDrawable drawable = successEvent.getDrawable();
                        ImageLoadResult result = new ImageLoadResult();
                        result.setDrawable(drawable);
                        result.setUrl(url);
                        listener.onSuccess(result);
                    }
                }
                return false;
            }
        }).failListener(new IPhenixListener() {
            @Override
            public boolean onHappen(PhenixEvent event) {
                return handleFailure((FailPhenixEvent)event);
            }

            public boolean handleFailure(FailPhenixEvent failEvent) {
                // The failure event's details are not passed on; the listener gets only the bare
                // onFailure call.
                listener.onFailure();
                return false;
            }
        }).fetch();
    }

    /**
     * Rotates a decoded bitmap by the angle ExifUtils reads for its URL. It is attached only when
     * the options mark the image as not a network image.
     */
    public class RotateBitmapProcessor implements BitmapProcessor {

        @Override
        public String getId() {
            return "rotate";
        }

        @Override
        public Bitmap process(@NonNull String url, @NonNull BitmapSupplier supplier, @NonNull Bitmap bitmap) {
            Matrix matrix = null;
            try {
                int degree = ExifUtils.readExifInterface(url);
                // A degree of zero returns the input bitmap as it is. Otherwise a filtered,
                // rotated copy is made, so 90 degrees on a 400 by 300 bitmap gives a 300 by 400
                // one.
                if(degree != 0){
                    matrix = new Matrix();
                    matrix.reset();
                    matrix.setRotate(degree);
                    bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
                }

            } catch (OutOfMemoryError e){
                // The bitmap variable is reassigned only after createBitmap succeeds, so if the
                // copy cannot be allocated the unrotated input is returned and the load goes on.
                e.printStackTrace();
            }
            return bitmap;
        }
    }
}
