/*
 * Holder that inherits all of its behaviour from OperateHolder. It adds only a public constructor
 * and a factory that makes a new instance on each call.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;

import com.taobao.android.order.kit.render.ICellHolderFactory;

public class ServiceCellHolder extends OperateHolder {
    public ServiceCellHolder(Context context) {
        super(context);
    }

    public static class ServiceCellHolderFactory implements ICellHolderFactory<ServiceCellHolder> {
        @Override
        public ServiceCellHolder create(Context context) {
            return new ServiceCellHolder(context);
        }
    }
}
