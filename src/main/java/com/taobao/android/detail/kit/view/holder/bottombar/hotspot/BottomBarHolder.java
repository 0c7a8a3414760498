/*
 * Base for the hotspot bottom bars: a subclass builds its view, and handleState swaps that view
 * into a host container. The context, view model and an inflater from the application context are
 * kept for subclasses.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.sdk.vmodel.secondary.HotItemViewModel;

public abstract class BottomBarHolder {
    protected Context context;
    protected HotItemViewModel viewModel;
    protected LayoutInflater inflater;

    public BottomBarHolder(Context c, HotItemViewModel ivm) {
        context = c;
        viewModel = ivm;
        inflater = (LayoutInflater) c.getApplicationContext().getSystemService("layout_inflater");
    }

    /**
     * If the subclass returns null, the container is left as it was and the previous bar stays
     * visible. Otherwise the old children are removed and the new view fills the container.
     */
    public void handleState(ViewGroup container) {
        View view = getBottomView();
        if (view != null) {
            container.removeAllViews();
            container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


    protected abstract View getBottomView();
}
