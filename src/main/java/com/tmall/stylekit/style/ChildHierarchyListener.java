/*
 * Renders views added to a ViewGroup that StyleRenderer has walked, using the renderer's current
 * groupName. A ViewGroup child gets a full recursiveLoopChildren walk, which installs this
 * listener on it too; removals are ignored.
 */
package com.tmall.stylekit.style;

import android.view.View;
import android.view.ViewGroup;

class ChildHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final StyleRenderer styleRenderer;

    ChildHierarchyListener(StyleRenderer styleRenderer) {
        this.styleRenderer = styleRenderer;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ViewGroup) {
            styleRenderer.recursiveLoopChildren((ViewGroup) child, styleRenderer.groupName);
        } else {
            styleRenderer.render(child, styleRenderer.groupName);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
