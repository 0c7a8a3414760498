/*
 * Host environment a component lives in: its Android Context, parent ViewGroup, the root
 * components that id lookup searches, and the track id added to statistics.
 */
package com.taobao.android.ugc.component;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public interface AndroidContext {
    public Context getContext();
    public ViewGroup getParentView();
    public List<Component> getRootComponents();
    String getTrackId();
}
