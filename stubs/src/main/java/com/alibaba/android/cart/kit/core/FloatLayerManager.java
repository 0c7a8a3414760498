// Stand-in for the cart kit's float layers (com.alibaba.android.cart.kit.core.FloatLayerManager): one layer at a time
// over the page's content; the back key first closes it.
package com.alibaba.android.cart.kit.core;

import android.view.View;
import android.view.ViewGroup;

public class FloatLayerManager {

    private final BaseCartCore<?, ?> engine;
    private ICartFloatLayer current;

    public FloatLayerManager(BaseCartCore<?, ?> engine) {
        this.engine = engine;
    }

    public void show(ICartFloatLayer layer) {
        showWithParams(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showWithParams(ICartFloatLayer layer, ViewGroup.LayoutParams params) {
        dismiss();
        ViewGroup content = (ViewGroup) engine.getContext().findViewById(android.R.id.content);
        if (layer != null && layer.getView() != null && content != null) {
            content.addView(layer.getView(), params);
            current = layer;
        }
    }

    private void dismiss() {
        if (current != null && current.getView() != null && current.getView().getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getView().getParent()).removeView(current.getView());
        }
        current = null;
    }

    public boolean handleBack() {
        if (current == null) {
            return false;
        }
        if (!current.onBack()) {
            dismiss();
        }
        return true;
    }

    public void destroy() {
        dismiss();
    }
}
