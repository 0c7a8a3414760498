package com.taobao.weapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Stand-in for the WeApp SDK's WeTabCellRelativeLayout (not in the first commit): one tab of a tab header: its label, icon, red dot and message count. */
public class WeTabCellRelativeLayout extends RelativeLayout {
    public int tabCellIndex;
    public final TextView mTvTabLabel;
    public final ImageView mImgIcon;
    public final ImageView mImgTabRedHot;
    public final TextView mTvTabNewMsgNum;

    public WeTabCellRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        mImgIcon = new ImageView(context);
        mImgIcon.setVisibility(GONE);
        mTvTabLabel = new TextView(context);
        row.addView(mImgIcon);
        row.addView(mTvTabLabel);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(row, center);
        LayoutParams corner = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        corner.addRule(ALIGN_PARENT_RIGHT);
        corner.addRule(ALIGN_PARENT_TOP);
        mImgTabRedHot = new ImageView(context);
        mImgTabRedHot.setVisibility(GONE);
        addView(mImgTabRedHot, corner);
        mTvTabNewMsgNum = new TextView(context);
        mTvTabNewMsgNum.setVisibility(GONE);
        addView(mTvTabNewMsgNum, new LayoutParams(corner));
    }
}
