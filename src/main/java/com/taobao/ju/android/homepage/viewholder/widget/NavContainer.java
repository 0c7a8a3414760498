/*
 * Hosts the navigation strip held by a NavSection.NavItem and moves that one view between this
 * in-list container and the item's out container. init binds the item, showInList pulls the strip
 * back here and showOutList moves it to the out container. Both show methods do nothing until init
 * has stored an item.
 */
package com.taobao.ju.android.homepage.viewholder.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.homepage.section.NavSection;

public class NavContainer extends FrameLayout {

    private NavSection.NavItem navItem;

    public NavContainer(Context context) {
        super(context);
    }

    public NavContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NavContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(NavSection.NavItem navItem) {
        this.navItem = navItem;
        // A view can have only one parent, so the strip is adopted when it is unattached or taken
        // from another NavContainer. It is left where it is when it is already here or sits in a
        // parent that is not a NavContainer.
        ViewGroup parent = ((ViewGroup) navItem.navLayout.getParent());
        if (parent == null) {
            addView(navItem.navLayout);
        } else if (parent instanceof NavContainer && parent != this) {
            parent.removeView(navItem.navLayout);
            addView(navItem.navLayout);
        }
    }

    public void showInList() {
        if (navItem != null && navItem.navLayout != null
                && navItem.navLayout.getParent() != this) {
            ((ViewGroup) navItem.navLayout.getParent()).removeView(navItem.navLayout);
            addView(navItem.navLayout);
        }
    }

    public void showOutList() {
        if (navItem != null && navItem.navLayout != null && navItem.outContainer != null
                && navItem.navLayout.getParent() != navItem.outContainer) {
            ((ViewGroup) navItem.navLayout.getParent()).removeView(navItem.navLayout);
            navItem.outContainer.addView(navItem.navLayout);
        }
    }
}
