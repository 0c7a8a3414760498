/*
 * Full-area progress overlay inflated into its container; show and dismiss just toggle that
 * container between VISIBLE and GONE.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.resources.R;

public class ProgressView extends BaseView {

    /**
     * Source labels callers can pass to show; show itself does not look at the value.
     */
    public static final String SOURCE_BUILD = "buildOrder";
    public static final String SOURCE_CREATE = "createOrder";
    public static final String SOURCE_CREATE_HELP_PAY = "createHelpPay";

    public ProgressView(Context context) {
        super(context);
    }

    @Override
    protected View updateVisibility() {
        return View.inflate(context, R.layout.purchase_progress_layout, parentContainer);
    }

    public void show(String source) {
        parentContainer.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        parentContainer.setVisibility(View.GONE);
    }
}
