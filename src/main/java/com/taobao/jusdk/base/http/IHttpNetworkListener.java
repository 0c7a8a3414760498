/*
 * Callbacks for an anetwork request, each given a request type and caller context: before and
 * after UI work, on error or exception, and on success.
 */
package com.taobao.jusdk.base.http;

import anetwork.channel.Response;

import com.taobao.jusdk.base.exception.GenericException;

public interface IHttpNetworkListener {
	
	void onUIBefore(int requestType, Object reqContext) throws GenericException;

    void onError(int requestType, Response o, Object reqContext) throws GenericException;

    void onException(int requestType, Object reqContext, GenericException e);
    
    void onSuccess(int requestType, Response o, Object oris, Object reqContext)
            throws GenericException;
    
    void onUITaskEnd(int requestType, Object reqContext) throws GenericException;

}
