/*
 * Wraps an MtopListener and passes requests to split a cached MtopResponse into SplitedCacheItem
 * entries to it, but only when the wrapped listener implements CacheResponseSplitListener.
 */
package mtopsdk.mtop.common.listener;

import com.taobao.verify.Verifier;

import java.util.List;

import mtopsdk.mtop.cache.CacheResponseSplitListener;
import mtopsdk.mtop.cache.SplitedCacheItem;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 缓存 listener
 * 
 */
public class MtopCacheSplitListenerProxy extends MtopBaseListenerProxy implements CacheResponseSplitListener {

    
    public MtopCacheSplitListenerProxy(MtopListener listener){
        super(listener);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    @Override
    public List<SplitedCacheItem> onSplit(MtopResponse response) {
        if(listener != null && listener instanceof CacheResponseSplitListener){
            return ((CacheResponseSplitListener)listener).onSplit(response);
        }else{
            // Null is returned when there is no delegate or the delegate cannot split, so callers
            // must handle null rather than expect an empty list.
            return null;
        }
    }

}
