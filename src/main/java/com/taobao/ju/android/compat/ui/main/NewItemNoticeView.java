/*
 * Shows a bar that slides in from the bottom to announce new items and slides out again when
 * hidden. Its text and refresh views are wired to caller listeners through bindActions. Each show
 * also sends a tracked click event carrying the server-synchronized time in seconds, while hiding
 * sends none.
 */
package com.taobao.ju.android.compat.ui.main;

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

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.android.common.base.uitl.DateUtil;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

/**
 * 新商品提示
 * 
 */
public class NewItemNoticeView extends LinearLayout {
    private Context mContext;
    private View mNewItemNotice;

    private TextView mNewItemNoticeDesc;
    private TextView mNewItemNoticeRefresh;

    private Resources mRes;

    public NewItemNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All three constructors pass null as the attributes to init, so attrs from a layout reach
        // only the LinearLayout superclass.
        this.init(context, null);
    }

    public NewItemNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, null);
    }

    public NewItemNoticeView(Context context) {
        super(context);
        this.init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        this.initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        mContext = context;
        mRes = context.getResources();

        // Inflating with this as root attaches the layout to this view and returns this view, so
        // mNewItemNotice is the whole notice and its visibility is this view's.
        mNewItemNotice = LayoutInflater.from(context).inflate(R.layout.jhs_new_item_notice, this);
        mNewItemNoticeDesc = (TextView) findViewById(R.id.jhs_new_item_notice_text);
        mNewItemNoticeRefresh = (TextView) findViewById(R.id.jhs_new_item_notice_refresh);
    }

    public void bindActions(View.OnClickListener noticeListener, View.OnClickListener descListenr) {
        mNewItemNoticeRefresh.setOnClickListener(noticeListener);
        mNewItemNoticeDesc.setOnClickListener(descListenr);
    }

    /*-----Animation-----*/
    private Animation mBottomOut;

    public void hidden() {
        // The animation is loaded on first use and reused; the view is set GONE right after the
        // slide-out starts.
        if (mBottomOut == null) mBottomOut = AnimationUtils.loadAnimation(mContext,
                R.anim.jhs_from_bottom_out);
        mNewItemNotice.startAnimation(mBottomOut);
        mNewItemNotice.setVisibility(GONE);
    }

    private Animation mBottomIn;

    public void show() {
        if (mBottomIn == null) mBottomIn = AnimationUtils.loadAnimation(mContext,
                R.anim.jhs_from_bottom_in);
        mNewItemNotice.startAnimation(mBottomIn);
        mNewItemNotice.setVisibility(View.VISIBLE);
        // A show event is reported on every call, even when the notice is already visible.
        UTExtSender.click(mNewItemNotice, JParamBuilder.make(UTCtrlParam.JRT_BTN_REFRESH)
                .add(ParamType.PARAM_ACTION.getName(), "show")
                .add(ParamType.PARAM_TIME.getName(),
                        DateUtil.getTimeOfSecond(ServerTimeSynchronizer.getLocalServTime())));
    }

    public void show(String noticeStr) {
        // A null or empty string keeps the previous text and still shows the notice.
        if (!TextUtils.isEmpty(noticeStr)) {
            mNewItemNoticeDesc.setText(noticeStr);
        }
        this.show();
    }

    public boolean isShow() {
        return mNewItemNotice.getVisibility() == View.VISIBLE;
    }
}
