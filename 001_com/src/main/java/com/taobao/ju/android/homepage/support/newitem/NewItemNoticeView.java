/*
 * A bottom notice bar telling the user that new items are available, with a refresh text and a
 * description text whose click handlers the host supplies through bindActions. show slides the bar
 * in, makes it visible and logs a tracking event stamped with the formatted server time; hidden
 * slides it out and sets it gone. isShow reads the visibility those two calls set, so callers can
 * check it before showing the bar again.
 */
package com.taobao.ju.android.homepage.support.newitem;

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

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;

import unnamed.AppResourceIds2;
import unnamed.ServerTimeSynchronizer;
import unnamed.TimeFormatter;
import unnamed.TrackBuilder;
import unnamed.TrackHelper;

public class NewItemNoticeView extends LinearLayout {

    private Context mContext;
    private Resources mRes;

    private View mNewItemNotice;
    private TextView mNewItemNoticeDesc;
    private TextView mNewItemNoticeRefresh;

    private Animation mBottomIn;
    private Animation mBottomOut;

    /**
     * All three constructors go through init with null attributes, so XML attributes are not read
     * here; the super constructors still receive them.
     */
    public NewItemNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, null);
    }

    public NewItemNoticeView(Context context) {
        super(context);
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
        mRes = mContext.getResources();
        // Inflating with this as the root attaches the layout as children and returns this, so
        // mNewItemNotice is this view itself and the two text views are found among its children.
        mNewItemNotice = LayoutInflater.from(context).inflate(AppResourceIds2.LayoutRes2.jhs_home_new_item_notice, this);
        mNewItemNoticeDesc = (TextView) findViewById(AppResourceIds2.IdRes.jhs_home_new_item_notice_text);
        mNewItemNoticeRefresh = (TextView) findViewById(AppResourceIds2.IdRes.jhs_home_new_item_notice_refresh);
    }

    public void bindActions(View.OnClickListener refreshActionListener, View.OnClickListener alarmDescActionListener){
        mNewItemNoticeRefresh.setOnClickListener(refreshActionListener);
        mNewItemNoticeDesc.setOnClickListener(alarmDescActionListener);
    }

    public void hidden() {
        // Each animation is loaded on first use and reused afterwards.
        if (mBottomOut == null) {
             mBottomOut = AnimationUtils.loadAnimation(mContext, AppResourceIds2.AnimRes.jhs_home_from_bottom_out);
        }
        mNewItemNotice.startAnimation(mBottomOut);
        mNewItemNotice.setVisibility(View.GONE);
    }

    public void show() {
        if (mBottomIn == null) {
            mBottomIn = AnimationUtils.loadAnimation(mContext, AppResourceIds2.AnimRes.jhs_home_from_bottom_in);
        }
        mNewItemNotice.startAnimation(mBottomIn);
        mNewItemNotice.setVisibility(View.VISIBLE);

        // Every call to show logs this event, even when the bar was already visible.
        TrackHelper.trackViewClick(
                mNewItemNotice,
                TrackBuilder.make(UTCtrlParam.JRT_BTN_REFRESH)
                        .add(ParamType.PARAM_ACTION.name, "show")
                        .add(ParamType.PARAM_TIME.name, TimeFormatter.convert(ServerTimeSynchronizer.currentServerTime())),
                true);
    }

    public void show(String desc) {
        // A null or empty description leaves the previous text in place.
        if (!TextUtils.isEmpty(desc)) {
            mNewItemNoticeDesc.setText(desc);
        }
        this.show();
    }

    public boolean isShow() {
        return mNewItemNotice.getVisibility() == View.VISIBLE;
    }
}
