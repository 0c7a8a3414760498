/*
 * The back view's click handler calls dismiss on panel, so panel must be assigned before the back
 * view is tapped. setTitle writes to tvTitle, which makeView assigns, so it must come after
 * makeView. bindData does nothing, so the header content comes only from these calls.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.panel.PopupPanel;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

/**
 * Header bar for a panel, with a title and a back view that dismisses the panel.
 */
public class PanelActionBarViewHolder extends PurchaseViewHolder {

    protected TextView tvTitle;
    protected View vBack;
    /**
     * Public and assigned from outside; read only when the back view is clicked.
     */
    public PopupPanel panel;

    public PanelActionBarViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View rootView = View.inflate(context, R.layout.purchase_panel_header, null);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        vBack = rootView.findViewById(R.id.v_back);
        vBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panel.dismiss();
            }
        });
        return rootView;
    }

    @Override
    protected void bindData() {

    }

    public void setTitle(String title){
        tvTitle.setText(title);

    }

}
