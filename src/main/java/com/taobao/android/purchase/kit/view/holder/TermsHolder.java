/*
 * Shows a terms row, read from a TermsComponent, with a check box and a title that can carry a
 * short form of the terms in parentheses. Click listeners are attached once in makeView, so any
 * tap on the title or the arrow posts a UrlEvent with the component's URL, whether or not a URL is
 * set. setEnabled mirrors the holder's enabled state onto the arrow, the check box and the title.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.UrlEvent;
import com.taobao.android.purchase.kit.utils.ViewUtils2;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TermsComponent;

@ScanEvent()
public class TermsHolder extends PurchaseViewHolder implements View.OnClickListener {
    @BindEvent(1021)
    public View view;
    public TextView tvTitle;
    public CheckBox cb;
    public ImageView ivLink;

    public TermsHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_terms, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        cb = (CheckBox) view.findViewById(R.id.cb_check);

        // Same width formula as in CheckBoxHolder: screen width minus three dp2px results and a
        // raw 20 px.
        int maxWidth = ViewUtils2.screenWidth(context) - (ViewUtils2.dp2px(context, 28) + ViewUtils2.dp2px(context, 26) + ViewUtils2.dp2px(context, 24) + 20);
        tvTitle.setMaxWidth(maxWidth);
        ivLink = (ImageView) view.findViewById(R.id.iv_link);
        ivLink.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        return view;
    }


    /*
    显示标题，若有简单协议则以括号附在标题后
     */
    @Override
    protected void bindData() {
        TermsComponent termsComponent = (TermsComponent) component;
        String title =termsComponent.getTitle();
        String simpleTerm = termsComponent.getSimpleTerms();
        // Appends only a non-null, non-empty short form; for example, title "Terms" with short
        // form "X" becomes "Terms(X)".
        if(simpleTerm!=null && !"".equals(simpleTerm)){
            title = title+"("+simpleTerm+")";
        }
        // The check box reflects isAgree on every bind.
        cb.setChecked(termsComponent.isAgree());
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        TermsComponent termComponent = (TermsComponent) component;
        UrlEvent urlEvent = new UrlEvent(context, termComponent, termComponent.getUrl());
        EventBus2.getInstance(context).postEvent(urlEvent);
    }

    @Override
    public void setEnabled() {
        super.setEnabled();
        ivLink.setEnabled(isEnabled());
        cb.setEnabled(isEnabled());
        tvTitle.setEnabled(isEnabled());
    }
}
