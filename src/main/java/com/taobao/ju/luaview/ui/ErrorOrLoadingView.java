/*
 * Builds an error-or-loading screen from one inflated layout: a progress bar, or a prompt of
 * image, title, content text, an optional settings row and a text or image action button.
 * showLoading and showErrorPage set type and call update, which rebinds listeners and then lets
 * showUI route error types to showErrorPageUi and LOADING to showProgress. Taps pass through
 * ErrorActionListener or NoDataActionListener to the do*Policy methods, which use the public
 * listener fields or lazily create defaults. The config map supplies the no-data button image.
 */
package com.taobao.ju.luaview.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.errorpage.ErrorPageType;
import com.taobao.ju.android.errorpage.IErrorPage;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.track.param.JParamBuilder;

import java.util.Map;

/**
 * 错误页或者LoadView
 */
public class ErrorOrLoadingView extends RelativeLayout {
    /** 错误提示的内容图片 id */
    public int drawablePromptResId;
    /** 错误提示的标题提示 id */
    public int titlePromptId;
    /** 错误提示的提示内容信息 id */
    public int contentPromptId;
    /** 错误提示的按钮信息提示 id */
    public int buttonPromptId;
    /**
     * Stays null from construction until showLoading or showErrorPage sets it; it decides which
     * listeners updateListener attaches and what showUI draws.
     */
    public IErrorPage.ErrorType type;
    /**
     * Read once at construction; buttonImage feeds the no-data image button and url is read by
     * NoDataListener.
     */
    public Map<String, Object> mConfigMap;

    private RelativeLayout mRlContainer;
    private JuImageView mIvPrompt;
    private TextView mTvTitle;
    private TextView mTvContent;
    // 没网时有设置按钮
    private LinearLayout mLlSetting;
    private TextView mTvIconSetting;
    private Button mBtnAction;
    private JuImageView mJuImageview2blank;
    private ProgressBar mProgressBar;
    /**
     * Read by the do*Policy methods; a null field gets a default listener on first click, and
     * showErrorPage puts one retry listener in all three.
     */
    public View.OnClickListener onNoNetClickListener;
    public View.OnClickListener onNoDataClickListener;
    public View.OnClickListener onLoadingTimeoutClickListener;


    public ErrorOrLoadingView(Context context) {
        super(context);
        init(context);
    }

    /** 初始化各元素 */
    private void init(Context context) {
        mConfigMap = MiscDataUtils.getUrl2Blank();
        initViews(context);
        // type is still null here, so updateListener and showUI change nothing and the check below
        // passes; every construction sends the blank-page load event.
        updateListener();
        showUI();
        if (type != IErrorPage.ErrorType.LOADING) {
            TrackFacade.click(this, JParamBuilder.make(UTCtrlParam.BLANK_PAGE_LOAD));
        }
    }

    /** 初始化UI */
    private void initViews(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.jhs_frag_errorpage, this);

        mRlContainer = (RelativeLayout) contentView.findViewById(R.id.jhs_rl_prompt);
        mIvPrompt = (JuImageView) contentView.findViewById(R.id.jhs_iv_prompt);

        mTvTitle = (TextView) contentView.findViewById(R.id.jhs_tv_title);
        mTvContent = (TextView) contentView.findViewById(R.id.jhs_tv_content);
        mLlSetting = (LinearLayout) contentView.findViewById(R.id.jhs_ll_setting);
        mTvIconSetting = (TextView) contentView.findViewById(R.id.jhs_tv_setting_icon);
        mJuImageview2blank = (JuImageView) contentView.findViewById(R.id.jhs_img_action);
        mBtnAction = (Button) contentView.findViewById(R.id.jhs_btn_action);
        mProgressBar = (ProgressBar) contentView.findViewById(R.id.jhs_progress);
    }

    /**超时自定义处理 */
    final void doLoadingTimeoutPolicy(View view) {
        // The default listener is created only when none was supplied and is then kept for later
        // clicks; the no-data and no-network methods below work the same way.
        if (onLoadingTimeoutClickListener == null) {
            onLoadingTimeoutClickListener = new LoadingTimeoutListener(ErrorOrLoadingView.this);
        }
        onLoadingTimeoutClickListener.onClick(view);
    }

    /**兜底类自定义处理 */
    final void doNoDataPolicy(View view) {
        if (onNoDataClickListener == null) {
            onNoDataClickListener = new NoDataListener(ErrorOrLoadingView.this);
        }
        onNoDataClickListener.onClick(view);
    }

    /**没网跳转自定义处理 */
    final void doNoNetPolicy(View view) {
        if (onNoNetClickListener == null) {
            onNoNetClickListener = new NoNetListener(ErrorOrLoadingView.this);
        }
        onNoNetClickListener.onClick(view);
    }

    /**
     * 显示loading框
     */
    private void showProgress(boolean isShow) {
        // Container and spinner are always set opposite each other, so exactly one of the two
        // states is visible.
        if (isShow) {
            mRlContainer.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mRlContainer.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showErrorPageUi() {
        // Only the no-network state shows the settings row, wired to SystemSettingsListener; other
        // states hide it and remove its click listener.
        if (type == IErrorPage.ErrorType.NONET) {
            // 网络异常的相关提示。有设置按钮
            mLlSetting.setVisibility(View.VISIBLE);
            mTvIconSetting.setTypeface(IconFontManager.getInstance().getTypeface(this.getContext()));
            mTvIconSetting.setText(IconFontManager.getInstance().get(getContext(), "setting"));
            mLlSetting.setOnClickListener(new SystemSettingsListener(ErrorOrLoadingView.this));
        } else {
            // 隐藏跳转到手机设置提示
            mLlSetting.setVisibility(View.GONE);
            mLlSetting.setOnClickListener(null);
        }
        // 1.网络异常提示图片
        if (drawablePromptResId == 0) { // 为空时，隐藏
            mIvPrompt.setVisibility(View.GONE);
        } else {
            mIvPrompt.setImageResource(drawablePromptResId);
            mIvPrompt.setVisibility(View.VISIBLE);
        }
        // 2.提示信息标题展示
        if (titlePromptId == 0) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(titlePromptId);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        // 3.提示信息内容展示
        if (contentPromptId == 0) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(contentPromptId);
            mTvContent.setVisibility(View.VISIBLE);
        }
        // 4.操作按钮展示
        if (buttonPromptId == 0) {
            mBtnAction.setVisibility(View.GONE);
        } else {
            mBtnAction.setText(buttonPromptId);
            mBtnAction.setVisibility(View.VISIBLE);
            // Showing the text button hides the image button; the no-data block below may reverse
            // that.
            mJuImageview2blank.setVisibility(View.GONE);
        }

        // Runs after the button step, so it wins for NODATA: with buttonPromptId non-zero and
        // buttonImage holding an image URL, the image shows and the text button is hidden; an
        // empty buttonImage leaves the text button as set above.
        if (type == IErrorPage.ErrorType.NODATA) {
            String imageUrl = (String) mConfigMap.get("buttonImage");
            // 针对兜底页网络图片相关设置
            mJuImageview2blank.setDefaultImageId(R.drawable.error_page_default_btn);
            mJuImageview2blank.setErrorImageId(R.drawable.error_page_default_btn);

            if (StringUtils2.isNotEmpty(imageUrl)) {
                mJuImageview2blank.setImageUrl(imageUrl);
                mJuImageview2blank.setVisibility(View.VISIBLE);
                mBtnAction.setVisibility(View.GONE);
            }
        }

        showProgress(false);
    }

    /** 更新相关的监听事件 */
    private void updateListener() {
        // 无网或超时时，操作按钮响应点击
        if (type == IErrorPage.ErrorType.NONET
                || type == IErrorPage.ErrorType.LOADINGTIMEOUT) {
            // Tracks the tap, then dispatches by type to doNoNetPolicy or doLoadingTimeoutPolicy.
            mBtnAction.setOnClickListener(new ErrorActionListener(ErrorOrLoadingView.this));
        }
        // 兜底时，图片按钮响应点击
        if (type == IErrorPage.ErrorType.NODATA) {
            // Forwards image taps straight to doNoDataPolicy without the tracking event.
            mJuImageview2blank.setOnClickListener(new NoDataActionListener(ErrorOrLoadingView.this));
        }
    }

    /** 显示UI */
    private void showUI() {
        // A null type, as during construction, matches neither branch and leaves the layout
        // untouched.
        if (type == IErrorPage.ErrorType.NONET
                || type == IErrorPage.ErrorType.NODATA
                || type == IErrorPage.ErrorType.LOADINGTIMEOUT) {
            showErrorPageUi();
        } else if (type == IErrorPage.ErrorType.LOADING) {
            showProgress(true);
        }
    }

    /** 更新界面和监听 */
    private void update() {
        updateListener();
        showUI();
    }

    public void showLoading() {
        type = IErrorPage.ErrorType.LOADING;
        update();
    }

    /**
     * 以无网类型展示错误页，各类点击均回调 reTryListener
     */
    public void showErrorPage(ErrorPageType errorPageType, final View.OnClickListener reTryListener) {
        // Type is always NONET whatever errorPageType is passed; errorPageType only supplies the
        // four resource ids, so the settings row always appears.
        type = IErrorPage.ErrorType.NONET;
        // With all three fields set, no do*Policy creates a default; a tap runs button,
        // ErrorActionListener, doNoNetPolicy, then reTryListener, and a null reTryListener falls
        // back to NoNetListener.
        this.onNoNetClickListener = reTryListener;
        this.onLoadingTimeoutClickListener = reTryListener;
        this.onNoDataClickListener = reTryListener;
        drawablePromptResId = errorPageType.drawableResId;
        titlePromptId = errorPageType.errorTitle;
        contentPromptId = errorPageType.errorContent;
        buttonPromptId = errorPageType.errorBtnPrompt;
        update();
    }

}
