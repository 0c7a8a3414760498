/*
 * Lifecycle callbacks that MtopExt fires, each tagged with the request type and context:
 * onUIBefore, then onSuccess or onError per response, onException, and onUITaskEnd.
 */
package com.taobao.jusdk.base.mtopExt;

import com.taobao.jusdk.base.exception.GenericException;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public interface IMtopExtListener extends MtopListener {
	
	void onUIBefore(int requestType, Object reqContext) throws GenericException;

    /**
     * The response passed here can be null.
     */
    void onError(int requestType, MtopResponse o, Object reqContext) throws GenericException;

    void onException(int requestType, Object reqContext, GenericException e);
    
    /**
     * baseOutDo is null when startRequest got no output class.
     */
    void onSuccess(int requestType, MtopResponse o, BaseOutDo baseOutDo, Object reqContext)
            throws GenericException;
    
    void onUITaskEnd(int requestType, Object reqContext) throws GenericException;

}
