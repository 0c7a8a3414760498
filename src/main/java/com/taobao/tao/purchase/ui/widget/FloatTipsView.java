/*
 * Shows a floating tip from a TextComponent2 inside its container. The whole container is hidden
 * when there is no component or its status is HIDDEN.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.resources.R;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextComponent2;

public class FloatTipsView extends BaseView {

    public FloatTipsView(Context context) {
        super(context);
    }

    @Override
    protected View updateVisibility() {
        return View.inflate(context, R.layout.purchase_float_tips, parentContainer);
    }

    @Override
    protected void bindData() {
        // No component hides the container, so an earlier tip does not linger.
        if (component == null) {
            parentContainer.setVisibility(View.GONE);
        } else {
            TextComponent2 c = (TextComponent2) component;
            parentContainer.setVisibility(View.VISIBLE);
            TextView tv = (TextView) parentContainer.findViewById(R.id.tv_float_tips_content);
            tv.setText(c.getContent());

            // The final visibility depends only on status: HIDDEN gives GONE and every other
            // status gives VISIBLE.
            ComponentStatus status = c.getStatus();
            parentContainer.setVisibility(status == ComponentStatus.HIDDEN ? View.GONE : View.VISIBLE);
        }
    }
}
