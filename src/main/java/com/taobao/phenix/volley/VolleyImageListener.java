/*
 * Turns Volley ImageLoader callbacks into the Phenix events of one ImageRequestInfo. An error
 * becomes a FailureEvent with the ticket, the URL and, when Volley gives a network response, its
 * status code. A response becomes a PhenixSuccessEvent holding the bitmap as a BitmapDrawable made
 * with the dispatcher context's resources. Nothing is sent when the matching listener is null.
 */
package com.taobao.phenix.volley;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.taobao.phenix.intf.ImageRequestInfo;
import com.taobao.phenix.intf.event.FailureEvent;
import com.taobao.phenix.intf.event.PhenixSuccessEvent;
import com.taobao.phenix.intf.event.IPhenixListener;

class VolleyImageListener implements ImageLoader.ImageListener {
    final VolleyTaskDispatcher dispatcher;
    final ImageRequestInfo request;

    VolleyImageListener(VolleyTaskDispatcher dispatcher, ImageRequestInfo request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        IPhenixListener<FailureEvent> fl = request.getFailureListener();
        if ( fl != null ) {
            FailureEvent fe = new FailureEvent(request.getCurTicket());
            if ( error != null ) {
                if ( error.networkResponse != null ) {
                    fe.setResultCode(error.networkResponse.statusCode);
                }
            }
            if(request != null){
                fe.setUrl(request.url());
            }
            fl.onHappen(fe);
        }
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        IPhenixListener<PhenixSuccessEvent> sl = request.getSuccessListener();
        if ( sl != null ) {
            PhenixSuccessEvent se = new PhenixSuccessEvent(request.getCurTicket());
            // On a cache miss, Volley's ImageLoader.get calls onResponse at once with isImmediate
            // true and a null bitmap. This dispatcher's ImageCache always misses, so listeners
            // first get an immediate event with an empty drawable.
            Bitmap bitmap = response.getBitmap();
            BitmapDrawable drawable = new BitmapDrawable(dispatcher.context.getResources(), bitmap);
            se.setDrawable(drawable);
            se.setImmediate(isImmediate);
            se.setUrl(request.url());
            sl.onHappen(se);
        }
    }

}
