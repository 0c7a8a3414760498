/*
 * Holder whose view is a bare TextView created in code, with no layout inflation. Binding never
 * writes to that view and returns false through the shouldBind hook.
 */
package com.taobao.android.order.kit.component.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.order.cell.OrderCell;

@SuppressWarnings("unused")
public class TextHolder extends AbsHolder {

    /**
     * The base version returns false for any cell; subclasses can override it to decide the bind
     * result.
     */
    protected boolean shouldBind(OrderCell data) {
        return false;
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return shouldBind((OrderCell) data);
    }

    public TextHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup viewGroup) {
        return new TextView(mContext);
    }


}
