/*
 * Shows a select component as its title plus the name of the selected option, or "未选择" when
 * nothing is selected. When the component has a URL, the link icon and the title both get this
 * holder as click listener. A click posts a UrlEvent carrying the component and its URL on the
 * context's EventBus2. Without a URL, both listeners are removed, the title is made non-clickable
 * and the icon is hidden.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.UrlEvent;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

/**
 * 选择项展现Holder，组件带链接时标题和链接图标可点击
 */
@ScanEvent
public class SelectHolder extends PurchaseViewHolder implements View.OnClickListener {

    @BindEvent(1020)
    public View view;

    protected TextView titleView;

    protected TextView descView;

    public ImageView ivLink;


    public SelectHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_select, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        ivLink = (ImageView) view.findViewById(R.id.iv_link);
        return this.view;
    }

    @Override
    protected void bindData() {
        SelectComponent selectNode = (SelectComponent) component;
        String desc;
        // The cast assumes the component's selected option is a SelectOption.
        SelectOption selectedOption = (SelectOption) selectNode.getSelectedOption();
        if (selectedOption != null) {
            desc = selectedOption.getName();
        } else {
            desc = "未选择";
        }

        titleView.setText(selectNode.getTitle());
        descView.setText(desc);


        // Both branches set listeners and clickability explicitly, so a holder rebound to a
        // component without a URL drops the listeners an earlier bind attached.
        if (!TextUtils.isEmpty(selectNode.getUrl())) {
            ivLink.setVisibility(View.VISIBLE);
            ivLink.setOnClickListener(this);
            titleView.setOnClickListener(this);
            titleView.setClickable(true);
        } else {
            ivLink.setVisibility(View.GONE);
            ivLink.setOnClickListener(null);
            titleView.setOnClickListener(null);
            titleView.setClickable(false);
        }

    }

    @Override
    public void onClick(View v) {
        SelectComponent selectNode = (SelectComponent) component;
        UrlEvent urlEvent = new UrlEvent(context,selectNode,selectNode.getUrl());
        EventBus2.getInstance(context).postEvent(urlEvent);
    }
}
