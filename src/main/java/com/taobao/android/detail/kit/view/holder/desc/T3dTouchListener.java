/*
 * Stops auto-rotation as soon as the dialog's scene is touched, then hands the event to the view
 * itself and reports it as consumed.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.view.MotionEvent;
import android.view.View;

class T3dTouchListener implements View.OnTouchListener {
    final T3dViewHolder holder;
    T3dTouchListener(T3dViewHolder holder){
        this.holder = holder;
    }

    public boolean onTouch(View view, MotionEvent event) {
        holder.sceneController.setAutoRotate(false);
        view.onTouchEvent(event);
        return true;
        }
}
