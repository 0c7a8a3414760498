/*
 * Creates the fixed page view holders from a small integer type code. A holder that ViewInjector
 * returns for that code is preferred. Only when it returns null is the built-in class chosen by
 * the switch: 0 float tips, 1 action bar, 2 bottom bar, 3 progress, 4 help-shopping tips.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.helper.ViewInjector;
import com.taobao.android.purchase.protocol.view.holder.ComponentViewHolder;
import com.taobao.tao.purchase.ui.view.ActionBarView;
import com.taobao.tao.purchase.ui.view.BottomBarView;
import com.taobao.tao.purchase.ui.view.FloatTipsView;
import com.taobao.tao.purchase.ui.view.HelpShoppingTipsView;
import com.taobao.tao.purchase.ui.view.ProgressView;

public class ViewFactory {

    public static ComponentViewHolder make(Context context, int type) {
        ComponentViewHolder viewHolder = null;
        viewHolder = ViewInjector.getMiscViewHolder(type, context);
        if (viewHolder != null) {
            return viewHolder;
        }
        // A code outside 0 to 4 with no injected holder returns null.
        switch (type) {
            case 0:
                viewHolder = new FloatTipsView(context);
                break;
            case 1:
                viewHolder = new ActionBarView(context);
                break;
            case 2:
                viewHolder = new BottomBarView(context);
                break;
            case 3:
                viewHolder = new ProgressView(context);
                break;
            case 4:
                viewHolder = new HelpShoppingTipsView(context);
                break;
            default:
                break;
        }
        return viewHolder;
    }
}
