/*
 * Loading indicator section: show and dismiss toggle the whole host container between VISIBLE and
 * GONE, so parent must be set before either call.
 */
package com.taobao.tao.purchase.ui.views;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.resources.R;

/**
 * 进度view
 */

public final class ProgressView extends BaseContentView {

    public ProgressView(Context context) {
        super(context);
    }

    @Override
    public final View inflateContentView() {
        return View.inflate(context, R.layout.purchase_progress_layout, parent);
    }

    public final void show() {
        parent.setVisibility(View.VISIBLE);
    }

    public final void dismiss() {
        parent.setVisibility(View.GONE);
    }
}
