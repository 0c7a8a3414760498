// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the notice bar over a video (added to the player through DWInstance.addNotifyBar).
package com.taobao.avplayer.core.view;

import android.view.View;
import android.widget.TextView;

import com.taobao.avplayer.DWInstance;

public class NotifyBar {
    private final DWInstance instance;
    private TextView view;

    public NotifyBar(DWInstance instance) {
        this.instance = instance;
    }

    public void show(String text) {
        if (view == null) {
            view = new TextView(instance.getContext());
            instance.addNotifyBar(view);
        }
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    public void destroy() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        view = null;
    }
}
