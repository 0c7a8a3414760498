/*
 * Fills the controller's order block banner from a network result. On success with non-null data
 * and model, it makes the block container visible, loads the picture URL into the background
 * image, sets the pin text and binds a click listener that carries the model. The before and end
 * callbacks defer to INetEventAdapter; the error and exception callbacks leave the block
 * untouched.
 */
package com.taobao.order.detail.ui;

import android.view.View;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.order.model.OrderBlockData;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class OrderBlockListener extends INetEventAdapter {
    final OrderDetailController outer;

    OrderBlockListener(OrderDetailController outer) {

        super();
        this.outer = outer;
    }

    @Override
    public void onUIBefore(int requestType, Object reqestObject)
            throws GenericException {
        super.onUIBefore(requestType, reqestObject);
    }

    @Override
    public void onUITaskEnd(int requestType, Object reqestObject) {
        super.onUITaskEnd(requestType, reqestObject);
    }

    public void onSuccess(int requestType, MtopResponse mtopResponse,
                          BaseOutDo result, Object target) throws GenericException {
        OrderBlockData data = (OrderBlockData) result.getData();
        // When the data or its model is null, the container's visibility and listener are left as
        // they were.
        if (null != data) {
            OrderBlockData.Model orderBlockData = data.model;
            if (null != orderBlockData) {
                outer.mOrderBlockContainer.setVisibility(View.VISIBLE);
                outer.mOrderBlockBg.setImageUrl(orderBlockData.picUrl);
                outer.mOrderBlockPinText.setText(orderBlockData.pinText);
                // Each block result attaches a new OrderBlockClickListener holding this listener
                // and the model just shown, replacing any earlier one.
                outer.mOrderBlockContainer.setOnClickListener(new OrderBlockClickListener(this, orderBlockData));
            }
        }

    }

    public void onError(int requestType, MtopResponse mtopResponse,
                        Object reqestObject) throws GenericException {
    }

    public void onException(int requestType, Object reqestObject,
                            GenericException exception) {
    }

}
