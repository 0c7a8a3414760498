/*
 * Shows a panel header with a title and a back view; tapping back dismisses the panel passed to
 * setPanel. The click listener reads the panel field at tap time, so setPanel may come after
 * makeView but must come before any tap. bindData does nothing, and the title is set through
 * setTitle once makeView has run.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.panel.PanelBase;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

public final class PanelHeaderHolder extends PurchaseViewHolder {
    protected View backView;
    protected TextView titleText;
    protected PanelBase panel;

    public void setPanel(PanelBase panel){
        this.panel=panel;
    }

    public PanelHeaderHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_panel_header, null);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        backView = view.findViewById(R.id.v_back);
        backView.setOnClickListener(new BackClickListener(this));
        return view;
    }

    @Override
    protected void bindData() {

    }


    public void setTitle(String title) {
        titleText.setText(title);
    }
}
