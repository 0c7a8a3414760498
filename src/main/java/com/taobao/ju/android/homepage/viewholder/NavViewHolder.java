/*
 * Row holder whose item view is itself a NavContainer; the cast fails for any other view. Each
 * bind re-initialises the container with the new NavItem.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.section.NavSection;
import com.taobao.ju.android.homepage.viewholder.widget.NavContainer;

public class NavViewHolder extends BaseViewHolder<NavSection.NavItem> {

    private NavContainer navContainer;

    public NavViewHolder(Context context, View itemView) {
        super(context, itemView);
        navContainer = (NavContainer) itemView;
    }

    @Override
    public void bind(NavSection.NavItem navItem, int i) {
        navContainer.init(navItem);
    }
}
