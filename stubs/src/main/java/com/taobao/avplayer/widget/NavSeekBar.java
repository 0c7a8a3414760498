// Stand-in for the DW video SDK's navigation seek bar (com.taobao.avplayer.widget, not in any part): a seek bar that
// shows the bubbles of its adapter and tells its callback when it is laid out.
package com.taobao.avplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.taobao.avplayer.IDWNavSeekBarCallback;
import com.taobao.avplayer.dataobject.IDWNavAdapter;

public class NavSeekBar extends SeekBar {
    private IDWNavSeekBarCallback callback;
    private IDWNavAdapter adapter;
    private boolean navVisible = true;

    public NavSeekBar(Context context) {
        super(context);
    }

    public NavSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavSeekBarCallback(IDWNavSeekBarCallback callback) {
        this.callback = callback;
    }

    public void setAdapter(IDWNavAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public IDWNavAdapter getAdapter() {
        return adapter;
    }

    public void setNavVisible(boolean visible) {
        navVisible = visible;
        invalidate();
    }

    public boolean isNavVisible() {
        return navVisible;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (callback != null) {
            callback.onNavSeekBarLayout(this);
        }
    }
}
