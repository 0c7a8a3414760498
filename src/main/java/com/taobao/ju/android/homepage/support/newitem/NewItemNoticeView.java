/*
 * Bottom notice bar inflated from a layout, with a description text and a refresh button whose
 * click listeners the caller supplies. show slides the bar in, makes it visible and reports a show
 * event stamped with the current server time in seconds. hidden slides it out and sets it gone.
 * isShow reads that same visibility, and NewItemNoticeHelper uses it to decide whether a time-out
 * or resume should act.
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

import com.taobao.ju.android.common.base.uitl.DateUtil;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 开售提示 desc :
 */
public class NewItemNoticeView extends LinearLayout {

  private Context mContext;
  private Resources mRes;

  private View mNewItemNotice;
  private TextView mNewItemNoticeDesc;
  private TextView mNewItemNoticeRefresh;

  private Animation mBottomIn; // 底部进入的动画
  private Animation mBottomOut; // 底部退出的动画

  public NewItemNoticeView(Context context) {
    super(context);
    init(context, null);
  }

  public NewItemNoticeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // attrs reach only the super constructor; init is given null, so no custom attributes are read
    // here.
    init(context, null);
  }

  public NewItemNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, null);
  }

  private void init(Context context, AttributeSet attrs) {
    initViews(context, attrs);
  }

  private void initViews(Context context, AttributeSet attrs) {
    mContext = context;
    mRes = mContext.getResources();

    // Inflating with this as root attaches the layout and returns this view itself, so showing or
    // hiding mNewItemNotice toggles the whole bar.
    mNewItemNotice = LayoutInflater.from(mContext).inflate(R.layout.jhs_home_new_item_notice, this);

    mNewItemNoticeDesc = (TextView) findViewById(R.id.jhs_home_new_item_notice_text);
    mNewItemNoticeRefresh = (TextView) findViewById(R.id.jhs_home_new_item_notice_refresh);
  }

  /**
   * Safe to call any time after construction, since init has already found both text views.
   */
  public void bindActions(OnClickListener refreshListener, OnClickListener textSwitchListener) {
    mNewItemNoticeRefresh.setOnClickListener(refreshListener);
    mNewItemNoticeDesc.setOnClickListener(textSwitchListener);
  }

  /**
   * 隐藏提示
   */
  public void hidden() {
    // Loaded once on first hide and reused after that.
    if (this.mBottomOut == null) {
      this.mBottomOut = AnimationUtils.loadAnimation(mContext, R.anim.jhs_home_from_bottom_out);
    }
    mNewItemNotice.startAnimation(mBottomOut);
    mNewItemNotice.setVisibility(View.GONE);
  }

  /**
   * 显示提示
   */
  public void show() {
    // Loaded once on first show and reused after that.
    if (this.mBottomIn == null) {
      this.mBottomIn = AnimationUtils.loadAnimation(mContext, R.anim.jhs_home_from_bottom_in);
    }
    mNewItemNotice.startAnimation(mBottomIn);
    mNewItemNotice.setVisibility(View.VISIBLE);
    // 展示埋点上报
    JUT.click(mNewItemNotice, JParamBuilder.make(UTCtrlParam.JRT_BTN_REFRESH).add(ParamType.PARAM_ACTION.getName(), "show").add(ParamType.PARAM_TIME.getName(), Long.valueOf(DateUtil.getTimeOfSecond(ServerTimeSynchronizer.getLocalServTime()))), true);
  }

  /**
   * 显示提示
   */
  public void show(String text) {
    // Null or empty text keeps the previous description and still shows the bar.
    if (!TextUtils.isEmpty(text)) {
      mNewItemNoticeDesc.setText(text);
    }
    show();
  }

  public boolean isShow() {
    // Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
    return mNewItemNotice.getVisibility() == VISIBLE ? true : false;
  }
}
