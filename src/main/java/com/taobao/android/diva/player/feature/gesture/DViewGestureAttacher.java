/*
 * Turns drags on a GLDivaView into frame scrubbing. Drag distance is accumulated and scaled so
 * that a 125 dp drag spans the whole frame count. The result is added to the last drawn frame
 * index. That frame's bitmap is fetched from the view's data source and drawn, and then the
 * accumulated distance starts again from zero.
 */
package com.taobao.android.diva.player.feature.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.taobao.android.diva.common.gesture.BaseGestureAttacher;
import com.taobao.android.diva.player.gl.GLDivaView;
import com.taobao.android.diva.player.utils.SizeUtils;

public class DViewGestureAttacher extends BaseGestureAttacher<GLDivaView> implements BaseGestureAttacher.OnGestureListener
{
    private float mDeltaX = 0f, mMoveRange;


    public DViewGestureAttacher(Context context, GLDivaView view){
        super(context, view);
        // 125 dp in pixels. A drag this long moves through every frame once.
        mMoveRange = SizeUtils.dp2px(mContext, 125.0f);
        // Registers itself as the listener, so the base attacher's move callbacks land in onMove
        // below.
        this.addOnGestureListener(this);
    }

    @Override
    public void onMove(float deltaX, float deltaY)
    {
        mDeltaX += deltaX;
        if(mView != null && mView.getDataSource() != null){
            String msg = "[onTouch]mFocusX:" + mDeltaX + ", mFocusY:" + mDeltaX;

            int lastIndex = mView.getLastDrewFrameIdx(), count = mView.getDataSource().getCount();
            // Example: with 40 frames, a 250 px range and 25 px accumulated, 25/250*40 = 4, so the
            // index moves four frames on. The cast truncates, so small drags keep adding up until
            // they reach a whole frame.
            int newIndex = lastIndex + (int) (mDeltaX/mMoveRange*count);

            if(newIndex < 0){
                newIndex = 0;
            }else if(newIndex >= count){
                newIndex = count - 1;
            }

            msg = "[onTouch] consume touch event, lastIndex:" + lastIndex + ", newIndex:" + newIndex;

            // Redraws when the index changed, or when the view reports no frame drawn yet.
            if(newIndex != lastIndex || !mView.hasFrameDrew()){
                Bitmap bitmap = mView.getDataSource().getBitmapByIndex(newIndex);
                mView.draw(bitmap, newIndex);

                // The reset makes the next move count from the newly drawn frame instead of adding
                // the old distance again.
                mDeltaX = 0f;

                Log.e("DIVA_PLAYER", "[onTouch] consume touch event, update canvas.");
            }

            // at the first or last frame, drop movement further past the edge
            if((newIndex == 0 && deltaX < 0) || (newIndex == count - 1 && deltaX > 0)){
                mDeltaX = 0;
            }
        }
    }

    @Override
    public void onMoveBegin()
    {
    }

    @Override
    public void onMoveEnd()
    {
    }
}
