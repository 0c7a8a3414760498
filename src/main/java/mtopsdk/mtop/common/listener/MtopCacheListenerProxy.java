/*
 * Wraps an MtopListener and passes cache-hit callbacks to it only when the wrapped listener also
 * implements MtopCallback.MtopCacheListener. After a delivered callback it sets the inherited
 * isCached flag. A listener of any other type gets no callback, and the flag is left as it was.
 */
package mtopsdk.mtop.common.listener;

import com.taobao.verify.Verifier;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopListener;

/**
 * 缓存 listener
 * 
 */
public class MtopCacheListenerProxy extends MtopBaseListenerProxy implements MtopCallback.MtopCacheListener {
    private static final String TAG = "MtopCacheListenerProxy";


    public MtopCacheListenerProxy(MtopListener listener){
        super(listener);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * handle Cache api callback
     * 
     * @param event
     *            顺序信息，包涵缓存、网络返回的顺序信息
     * @param responseObject
     *            返回的object，和请求接口的的IDateType约定
     */
    @Override
    public void onCached(MtopCacheEvent event, Object responseObject) {
        if(listener != null && listener instanceof MtopCallback.MtopCacheListener){
            ((MtopCallback.MtopCacheListener)listener).onCached(event, responseObject);
            // The flag is set only after the delegate's onCached returns, so an exception thrown
            // by the delegate leaves it unset.
            this.isCached = true;
        }
    }
}
