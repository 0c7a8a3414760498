/*
 * Binds the UGC image loading interface to the Phenix loader. Two overloads load a URL straight
 * into an ImageView, and a third fetches a drawable without any view and reports the outcome to a
 * listener. The view overloads keep the running PhenixTicket in the view's tag. A later call on
 * the same view therefore cancels the earlier load before starting its own.
 */
package com.taobao.tbugc.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.taobao.android.ugc.adapter.IImageLoaderAdapter;
import com.taobao.android.ugc.adapter.imageloader.ImageLoadOptions;
import com.taobao.android.ugc.adapter.imageloader.ImageLoadOptions.ImageSize;
import com.taobao.android.ugc.adapter.imageloader.ImageLoadResult;
import com.taobao.android.ugc.adapter.imageloader.ImageLoadingListener;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

public class ImageLoaderAdapter implements IImageLoaderAdapter {

    @Override
    public void displayImage(String url, ImageView imageView) {
        // Cancelling the old ticket stops an earlier, slower request from finishing after this one
        // and overwriting the view; a tag of any other type is not cancelled, only replaced below.
        if (imageView.getTag() instanceof PhenixTicket){
            ((PhenixTicket)imageView.getTag()).cancel();
        }
        imageView.setTag(Phenix.instance().with(imageView.getContext()).load(url).into(imageView));
    }

    @Override
    public void displayImage(String url, ImageView imageView, ImageLoadOptions options) {
        int placeHolderResId = options.getPlaceHolderResId();
        // A zero resource id means no placeholder; otherwise it is shown at once, before the load
        // starts, and is also handed to the creator below.
        if (placeHolderResId != 0){
            imageView.setImageResource(placeHolderResId);
        }
        if (imageView.getTag() instanceof PhenixTicket){
            ((PhenixTicket)imageView.getTag()).cancel();
        }
        PhenixCreator creator = Phenix.instance().with(imageView.getContext()).load(url);
        if (options.getErrorResId() != 0){
            creator.error(options.getErrorResId());
        }
        if (placeHolderResId != 0){
            creator.placeholder(placeHolderResId);
        }

        ImageSize maxImageSize = options.getMaxImageSize();
        // With a maximum size, its width and height are passed along with the view; without one,
        // the creator gets only the view.
        if (maxImageSize != null){
            imageView.setTag(creator.into(imageView,maxImageSize.getWidth(),maxImageSize.getHeight()));
        }else {
            imageView.setTag( creator.into(imageView));
        }
    }

    @Override
    public void displayImage(String imageUrl, Context context, final ImageLoadingListener listener) {
        // One result object is captured by both callbacks and filled in by whichever of them
        // fires.
        final ImageLoadResult result = new ImageLoadResult();
        Phenix.instance().with(context).load(imageUrl).succListener(new IPhenixListener<SuccPhenixEvent>() {
            @Override
            public boolean onHappen(SuccPhenixEvent successEvent) {
                // Intermediate or empty success events are skipped, so the listener is told of
                // completion only for a final, non-null drawable.
                if (successEvent.getDrawable() != null && !successEvent.isIntermediate()){
                    BitmapDrawable drawable = successEvent.getDrawable();
                    result.setDrawable(drawable);
                    result.setImageUrl(successEvent.getUrl());
                    listener.onLoadingComplete(result);
                }
                return true;
            }
        }).failListener(new IPhenixListener<FailPhenixEvent>() {
            @Override
            public boolean onHappen(FailPhenixEvent failEvent) {
                result.setImageUrl(failEvent.getUrl());
                result.setFailedCode(failEvent.getResultCode());
                listener.onLoadingFailed(result);
                return true;
            }
        }).fetch();

    }
}
