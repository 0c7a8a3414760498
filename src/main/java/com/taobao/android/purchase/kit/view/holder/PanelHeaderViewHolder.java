/*
 * Header bar for a secondary panel, holding a title and a back view whose click closes the panel
 * stored in the public panel field. bindData does nothing, so the title comes only through
 * setTitle.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.panel.ComponentPanel;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

public class PanelHeaderViewHolder extends PurchaseViewHolder {

    protected View btnBack;

    protected TextView tvTitle;

    /**
     * Must be assigned before the back view is clicked, since PanelBackListener dereferences it at
     * that point.
     */
    public ComponentPanel panel;

    public PanelHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context , R.layout.purchase_panel_header , null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        btnBack = view.findViewById(R.id.v_back);
        btnBack.setOnClickListener(new PanelBackListener(this));
        return view;
    }

    @Override
    protected void bindData() {
    }

    /**
     * 设置整个面板的title
     */
    public void setTitle(String title) {
        // Works only after makeView has set tvTitle.
        tvTitle.setText(title);
    }
}
