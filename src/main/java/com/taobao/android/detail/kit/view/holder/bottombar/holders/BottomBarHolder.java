/*
 * Base for the bottom bar variants. The constructor keeps the context and view model and gets a
 * layout inflater, each subclass builds its own view, and handleState swaps that view into a
 * container.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.sdk.vmodel.widget.HotActivityViewModel;

public abstract class BottomBarHolder {

    protected Context context;
    protected HotActivityViewModel itemModel;
    protected LayoutInflater inflater;

    public BottomBarHolder(Context context,HotActivityViewModel itemModel) {
        this.context = context;
        this.itemModel = itemModel;
        this.inflater = (LayoutInflater)context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void handleState(ViewGroup container) {
        View bottomView = getBottomView();
        // When a subclass returns null, the container keeps whatever it already showed. Otherwise
        // its children are cleared first, so only this view remains, and it fills the container in
        // both directions.
        if (bottomView != null) {
            container.removeAllViews();
            container.addView(bottomView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    protected abstract View getBottomView();
}
