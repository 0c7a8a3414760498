// Stand-in for the barrier SDK's floating button (its own file is not in the tree): a labelled button in a
// floating window; a tap goes to BarrierWndManager, a drag moves it; it dims while a tool is running.
package com.taobao.barrier.fab;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.TextView;

public class FloatActionButton extends TextView {
    private float downX;
    private float downY;
    private boolean moved;

    public FloatActionButton(Context context) {
        super(context);
        setText("Barrier");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x33, 0x66, 0xCC));
        setPadding(24, 16, 24, 16);
    }

    /** Fully opaque: the button is ready for a tap. */
    public void moreOpaque() {
        setAlpha(1f);
    }

    /** While a tool is running the button turns orange and half transparent. */
    public void actioningMode(boolean actioning) {
        setBackgroundColor(actioning ? Color.rgb(0xE6, 0x7E, 0x22) : Color.rgb(0x33, 0x66, 0xCC));
        setAlpha(actioning ? 0.5f : 1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getRawX() - downX) > BarrierWndManager.THRESHOLD_MOVE_DISTANCE
                        || Math.abs(event.getRawY() - downY) > BarrierWndManager.THRESHOLD_MOVE_DISTANCE) {
                    moved = true;
                    BarrierWndManager.FabControl.updateFab((int) event.getRawX(), (int) event.getRawY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    BarrierWndManager.FabControl.onFabClicked(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
