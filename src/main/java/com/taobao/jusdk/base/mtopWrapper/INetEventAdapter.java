package com.taobao.jusdk.base.mtopWrapper;

import com.taobao.jusdk.base.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * INetListener的空实现，业务中可继承该类，只覆写需要的回调
 */
public class INetEventAdapter implements INetListener {
    /** {@inheritDoc} */
    @Override
    public void onUIBefore(int requestId, Object inputParams) throws GenericException {
    }

    /** {@inheritDoc} */
    @Override
    public void onSuccess(int requestId, MtopResponse response, BaseOutDo baseOutDo, Object inputParams)
            throws GenericException {
    }

    /** {@inheritDoc} */
    @Override
    public void onException(int requestId, Object inputParams, GenericException exception) {
    }

    /** {@inheritDoc} */
    @Override
    public void onError(int requestId, MtopResponse response, Object inputParams) throws GenericException {
    }

    /** {@inheritDoc} */
    @Override
    public void onUITaskEnd(int requestId, Object inputParams) {
    }

}
