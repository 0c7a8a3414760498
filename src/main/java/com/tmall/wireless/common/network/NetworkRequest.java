/*
 * Abstract base for a request that produces a TMBaseResponse subtype. Subclasses implement
 * sendRequest and parseResponseBytes, and parseResponse only forwards raw bytes to
 * parseResponseBytes. The cancel, cache and refresh flags and the tag are plain state for whatever
 * code runs the request, and nothing here checks them. deliverResponse passes a response to the
 * listener if one is set.
 */
package com.tmall.wireless.common.network;

public abstract class NetworkRequest<T extends TMBaseResponse> {
    
    protected boolean canceled = false;
    protected boolean shouldCache = false;
    protected boolean needRefresh = false;
	protected TMBaseResponse.Listener listener;
	private String tag;

    public void cancel() {
        setCanceled(true);
    }
    
    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void deliverResponse(final TMBaseResponse response) {
    	if (listener != null) {
    		listener.onResponse(response);
    	}
	}
    public void setListener(final TMBaseResponse.Listener listener) {
    	this.listener = listener;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public abstract T sendRequest();
    
    public T parseResponse(final byte[] data) {
    	return parseResponseBytes(data);
    }

	protected abstract T parseResponseBytes(final byte[] data);
}
