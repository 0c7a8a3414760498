/*
 * Bottom notice bar with a description text and a refresh text. show slides it in, makes it
 * visible and logs a show event with the server time, and hidden slides it out and sets it to
 * GONE. isShow reports that visibility; the helper checks it before hiding the bar or restarting
 * its timer. bindActions supplies the click handlers.
 */
package com.taobao.ju.android.newitemnotice.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.uitl.DateUtil;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 商品更新通知控件
 */
public class NewItemNoticeView extends LinearLayout {

    private Resources mRes;

    private Context mContext;

    private View mNewItemNotice;

    private TextView mNewItemNoticeDesc;

    private TextView mNewItemNoticeRefresh;

    private Animation mBottomOut;
    private Animation mBottomIn;

    public NewItemNoticeView(Context context) {
        super(context);
        init(context, null);
    }

    public NewItemNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, null);
    }

    public NewItemNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, null);

    }

    private void init(Context context, AttributeSet attrs) {
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        mContext = context;
        mRes = context.getResources();
        // With this view as root, inflate attaches the layout and returns the root itself. So
        // mNewItemNotice is this view, and hiding it hides the whole widget.
        mNewItemNotice = LayoutInflater.from(context).inflate(R.layout.jhs_new_item_notice, this);
        mNewItemNoticeDesc = (TextView) findViewById(R.id.jhs_new_item_notice_text);
        mNewItemNoticeRefresh = (TextView) findViewById(R.id.jhs_new_item_notice_refresh);

    }

    public void bindActions(View.OnClickListener refreshListener, View.OnClickListener closeListener) {
        // The refresh listener goes on the refresh text and the close listener on the description
        // text, so tapping the description closes the bar.
        mNewItemNoticeRefresh.setOnClickListener(refreshListener);
        mNewItemNoticeDesc.setOnClickListener(closeListener);
    }

    public void hidden() {
        // The slide-out animation is loaded on first use and reused afterwards; show does the same
        // for the slide-in.
        if (mBottomOut == null)
            mBottomOut = AnimationUtils.loadAnimation(mContext, R.anim.jhs_from_bottom_out);
        mNewItemNotice.startAnimation(mBottomOut);
        mNewItemNotice.setVisibility(View.GONE);

    }

    public void show() {
        if (mBottomIn == null) {
            mBottomIn = AnimationUtils.loadAnimation(mContext, R.anim.jhs_from_bottom_in);
        }
        mNewItemNotice.startAnimation(mBottomIn);
        mNewItemNotice.setVisibility(View.VISIBLE);

        // Logs a show event on the refresh-button control with the server time in seconds. Each
        // call logs one, even if the bar was already visible.
        TrackFacade.click(mNewItemNotice,
                JParamBuilder.make(UTCtrlParam.JRT_BTN_REFRESH)
                        .add(ParamType.PARAM_ACTION.getName(), "show")
                        .add(ParamType.PARAM_TIME.getName(),
                                DateUtil.getTimeOfSecond(ServerTimeSynchronizer.getLocalServTime())));
    }

    public void show(String desc) {
        // An empty or null description keeps the text shown before.
        if (!TextUtils.isEmpty(desc)) {
            mNewItemNoticeDesc.setText(desc);
        }
        show();
    }

    public boolean isShow() {
        return mNewItemNotice.getVisibility() == View.VISIBLE;
    }

}
