/*
 * Handle for one image request that holds the requested URL, a done flag and the live
 * RequestContext, and lets callers compare URLs, check progress or cancel. Calling setDone(true)
 * drops the context, so after that cancel does nothing and isDownloading reports false.
 */
package com.taobao.phenix.intf;

import com.taobao.rxm.request.RequestContext;

/**
 * Phenix抽象返回句柄，可以通过 {@link #cancel()} 中断当前请求，也可以通过 {@link #theSame(String)} 和
 * {@link #isDone()}来判断之前请求的状态。
 * @see {@link #cancel()}, {@link #theSame(String)}, {@link #isDone}
 */

public class PhenixTicket implements IPhenixTicket {
    protected String url = "";

    /**
     * 请求是否已经执行完成
     */
    boolean done = false;

    /**
     * 当前请求的上下文，完成后置空
     */
    private RequestContext requestContext;

    public PhenixTicket(RequestContext result) {
        this.requestContext = result;
    }

    /**
     * @hide
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 是否已经请求回来，或者请求失败
     */
    public boolean isDone() {
        return done;
    }

    /**
     * @hide
     */
    public void setDone(boolean done) {
        this.done = done;
        if (done) {
            requestContext = null;
        }
    }

    /**
     * 判断比较是否针对相同的URL。
     * @param url 所要比较的URL
     * @return 如果两个URL相同返回true，否则返回false
     */
    @Override
    public boolean theSame(String url) {
        // Case is ignored, so "A.JPG" matches "a.jpg"; a null argument makes compareToIgnoreCase
        // throw NullPointerException.
        return this.url.compareToIgnoreCase(url) == 0 ? true : false;
    }

    /**
     * @hide
     */
    public void setRequestContext(RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    /**
     * @hide
     */
    public boolean isDownloading() {
        // False when no context is held or when the context reports isCancelledInMultiplex, and
        // true otherwise.
        return requestContext == null ? false :
                requestContext.isCancelledInMultiplex() ? false : true;
    }

    /**
     * 取消请求
     */
    @Override
    public boolean cancel() {
        if (requestContext != null) {
            requestContext.cancel();
        }
        // Returns false whether or not a context was cancelled.
        return false;
    }
}
