/*
 * Draws a vertical line down the left edge of each visible child of a RecyclerView, over the
 * items, in the detail_d colour resource; the stored Context is used only to resolve that colour.
 */
package com.taobao.android.detail.kit.view.holder.desc.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.android.detail.kit.R;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;

    public GridItemDecoration(Context context){
        mContext = context;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Paint paint = new Paint();
        paint.setColor(mContext.getResources().getColor(R.color.detail_d));
        // Only children currently attached to the parent are visited, and getX/getY include view
        // translation, so each line follows its child while it moves or animates.
        int childCount = parent.getChildCount();
        for( int i = 0; i < childCount; i++){
            View childView = parent.getChildAt(i);
            float startX = childView.getX();
            float startY = childView.getY();
            float width = childView.getWidth();
            float height = childView.getHeight();
            // vertical line along the left edge of each child
            c.drawLine(startX, startY, startX, startY + height, paint);

        }
        super.onDraw(c, parent, state);
    }
}
