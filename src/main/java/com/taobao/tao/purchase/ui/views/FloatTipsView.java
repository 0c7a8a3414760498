/*
 * Shows a floating tip from a text component. A null component or a HIDDEN status collapses the
 * whole container with GONE. Otherwise the component's content goes into the tip's TextView and
 * the container is made visible. The TextView is looked up through parent, so setParentContainer
 * must have run first.
 */
package com.taobao.tao.purchase.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.resources.R;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextComponent2;

/**
 * 浮动提示
 */
public final class FloatTipsView extends BaseContentView {

    public FloatTipsView(Context context) {
        super(context);
    }

    @Override
    public final View inflateContentView() {
        return View.inflate(context, R.layout.purchase_float_tips, parent);
    }

    @Override
    public final void bindData() {
        Component component = this.component;
        if (component == null) {
            parent.setVisibility(View.GONE);
        } else {
            // Any non-null component here must be a TextComponent2, or the cast fails.
            TextComponent2 floatTipsComponent = (TextComponent2) this.component;
            parent.setVisibility(View.VISIBLE);
            TextView tvFloatTips = (TextView) parent.findViewById(R.id.tv_float_tips_content);
            tvFloatTips.setText(floatTipsComponent.getContent());
            ComponentStatus status = floatTipsComponent.getStatus();
            // Any status other than HIDDEN, including DISABLE, shows the tip.
            int showTips = status == ComponentStatus.HIDDEN ? View.GONE : View.VISIBLE;
            parent.setVisibility(showTips);
        }
    }
}
