/*
 * Relative layout that inflates the error-page layout and shows either a progress indicator or an
 * error prompt. The prompt has an image, title, content, an action button and, for no-network, a
 * system-settings link. Its state lives in public fields: the type, the prompt resource ids and
 * three click listeners. The show methods set these fields, then call update, which binds
 * listeners first and redraws second. Before any show method runs, type is null, so the
 * constructor applies neither state and the inflated layout keeps its default visibility.
 */
package com.taobao.ju.android.luaview.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.errorpage.IErrorPage;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;

import java.util.Map;

import unnamed.IconFontManager;
import unnamed.JuNavigator;
import unnamed.MiscDataUtils;
import com.taobao.ju.android.luaview.R;
import com.taobao.ju.track.builder.TrackBuilder;
import unnamed.TrackHelper;

public class ErrorOrLoadingView extends RelativeLayout {

    /**
     * Prompt resource ids; a value of 0 hides the matching view in showErrorPageUi.
     */
    public int drawablePromptResId;
    public int titlePromptId;
    public int contentPromptId;
    public int buttonPromptId;
    /**
     * Per-type click handlers; when one is null, its policy method installs a default before
     * calling it.
     */
    public View.OnClickListener onNoNetClickListener;
    public View.OnClickListener onLoadingTimeoutClickListener;
    public View.OnClickListener onNoDataClickListener;
    /**
     * Chooses both the listeners bound in updateListener and the state drawn in showUI.
     */
    public IErrorPage.ErrorType type;
    private RelativeLayout mRlContainer;
    private JuImageView mJuImageview2blank;
    /**
     * Misc-data config read for the "url" and "buttonImage" entries of the no-data page.
     */
    public Map<String, Object> mConfigMap;
    private ImageView mIvPrompt;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvIconSetting;
    private Button mBtnAction;
    private LinearLayout mLlSetting;
    private View mProgressBar;


    public ErrorOrLoadingView(Context context) {
        super(context);
        init(context);
    }


    /**
     * The config is loaded before any listener can read it, and the views are inflated before
     * updateListener and showUI touch them.
     */
    private void init(Context context) {
        mConfigMap = MiscDataUtils.getUrl2BlankConfig();
        initViews(context);
        updateListener();
        showUI();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.jhs_frag_errorpage, this);
        mRlContainer = (RelativeLayout) findViewById(R.id.jhs_rl_prompt);
        mIvPrompt = (ImageView) findViewById(R.id.jhs_iv_prompt);
        mTvTitle = (TextView) findViewById(R.id.jhs_tv_title);
        mTvContent = (TextView) findViewById(R.id.jhs_tv_content);
        mLlSetting = (LinearLayout) findViewById(R.id.jhs_ll_setting);
        mTvIconSetting = (TextView) findViewById(R.id.jhs_tv_setting_icon);
        mJuImageview2blank = (JuImageView) findViewById(R.id.jhs_img_action);
        mBtnAction = (Button) findViewById(R.id.jhs_btn_action);
        mProgressBar = findViewById(R.id.jhs_progress);
    }


    /**
     * Installs a no-op listener when none is set, so the call below never sees a null; the no-op
     * stays for later clicks.
     */
    public void doLoadingTimeoutPolicy(View v) {
        /**没有设置就什么都不做*/
        if (onLoadingTimeoutClickListener == null) {
            onLoadingTimeoutClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
        }
        onLoadingTimeoutClickListener.onClick(v);


    }


    public void doNoDataPolicy(View v) {
        /**没有设置就跳转配置的url，否则进入首页*/
        if (onNoDataClickListener == null) {
            onNoDataClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) mConfigMap.get("url");
                    if (TextUtils.isEmpty(url) || !(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
                        JuNavigator.create(getContext()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate("tmall://go/ju/home");
                        return;
                    }

                    try {
                        if (url.startsWith("tmall://go/ju/webview") || url.startsWith("http") || url.startsWith("https")) {
                            JuNavigator.create(getContext()).navigate(url);
                        }

                    } catch (Exception e) {
                        // Any exception while navigating to the configured url falls back to the
                        // home route.
                        JuNavigator.create(getContext()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate("tmall://go/ju/home");
                    }
                }
            };

        }
        onNoDataClickListener.onClick(v);
    }


    public void doNoNetPolicy(View v) {
        /**没有设置就什么都不做*/
        if (onNoNetClickListener == null) {
            onNoNetClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
        }
        onNoNetClickListener.onClick(v);
    }


    /**
     * The prompt container and the progress view are shown one at a time, never both.
     */
    private void showProgress(boolean isShow) {
        if (isShow) {
            mRlContainer.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mRlContainer.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    }


    private void showErrorPageUi() {
        if (type == IErrorPage.ErrorType.NONET) {
            mLlSetting.setVisibility(View.VISIBLE);
            // The settings icon is a glyph from the icon font, so the typeface must be set before
            // the mapped text.
            mTvIconSetting.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
            mTvIconSetting.setText(IconFontManager.getInstance().mapIcons(getContext(), "setting"));
            mLlSetting.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system settings screen, then records the click for tracking.
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    getContext().startActivity(intent);
                    TrackHelper.trackViewClick(v, TrackBuilder.make(UTCtrlParam.BLANK_PAGE_BTN_SYS_SETTING), true);
                }
            });

        } else {
            mLlSetting.setVisibility(View.GONE);
            mLlSetting.setOnClickListener(null);
        }

        // A zero id means the item is not provided, and its view is hidden; a nonzero id shows it
        // again.
        if (drawablePromptResId == 0) {
            mIvPrompt.setVisibility(View.GONE);
        } else {
            mIvPrompt.setImageResource(drawablePromptResId);
            mIvPrompt.setVisibility(View.VISIBLE);
        }

        if (titlePromptId == 0) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(titlePromptId);
            mTvTitle.setVisibility(View.VISIBLE);
        }

        if (contentPromptId == 0) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(contentPromptId);
            mTvContent.setVisibility(View.VISIBLE);
        }
        if (buttonPromptId == 0) {
            mBtnAction.setVisibility(View.GONE);
        } else {
            mBtnAction.setText(buttonPromptId);
            mBtnAction.setVisibility(View.VISIBLE);
            // Showing the text button also hides the image button, unless the no-data branch below
            // shows the image again.
            mJuImageview2blank.setVisibility(View.GONE);
        }


        // For no-data, a non-empty "buttonImage" URL replaces the text button with the remote
        // image; default and error drawables cover loading and failure.
        if (type == IErrorPage.ErrorType.NODATA) {
            /**需要远程加载图片*/

            String buttonImage = (String) mConfigMap.get("buttonImage");
            mJuImageview2blank.setDefaultImageId(R.drawable.error_page_default_btn);
            mJuImageview2blank.setErrorImageId(R.drawable.error_page_default_btn);
            if (!TextUtils.isEmpty(buttonImage)) {
                mJuImageview2blank.setImageUrl(buttonImage);

                mJuImageview2blank.setVisibility(View.VISIBLE);
                mBtnAction.setVisibility(View.GONE);
            }

        }

        // Every error state ends with the prompt container visible and the progress hidden.
        showProgress(false);
    }


    private void updateListener() {
        //按钮
        if ((type == IErrorPage.ErrorType.NONET) || (type == IErrorPage.ErrorType.LOADINGTIMEOUT)) {
            // Bound only for NONET and LOADINGTIMEOUT; the policy is chosen from type when the
            // click happens, not when it is bound.
            mBtnAction.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件
                    TrackHelper.trackViewClick(v, TrackBuilder.make(UTCtrlParam.BLANK_PAGE_BTN_COMMON).add(ParamType.PARAM_TYPE.name, type.getTypeName()), false);
                    if (type == IErrorPage.ErrorType.NONET) {
                        doNoNetPolicy(v);
                    } else if (type == IErrorPage.ErrorType.NODATA) {
                        doNoDataPolicy(v);
                    } else if (type == IErrorPage.ErrorType.LOADINGTIMEOUT) {
                        doLoadingTimeoutPolicy(v);
                    }
                }
            });
        }
        //图片
        if (type == IErrorPage.ErrorType.NODATA) {
            mJuImageview2blank.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doNoDataPolicy(v);
                }
            });
        }

    }


    private void showUI() {

        // LOADING shows progress; any other value, including null, leaves visibility unchanged.
        if ((type == IErrorPage.ErrorType.NONET) || (type == IErrorPage.ErrorType.NODATA) || (type == IErrorPage.ErrorType.LOADINGTIMEOUT)) {
            showErrorPageUi();
        } else if (type == IErrorPage.ErrorType.LOADING) {
            showProgress(true);
        }

    }


    private void update() {
        // Listeners are bound before the UI is redrawn, so a newly visible button already has its
        // handler.
        updateListener();

        showUI();
    }


    public void showLoading() {
        type = IErrorPage.ErrorType.LOADING;
        update();
    }


    //扩展的方法
    public void showErrorPage(ErrorPageType errorPageType, OnClickListener onClickListener) {
        // The type is always NONET; errorPageType only supplies the drawable and text ids, and any
        // of them may be 0 to hide a view.
        type = IErrorPage.ErrorType.NONET;

        this.onNoNetClickListener = onClickListener;
        this.onLoadingTimeoutClickListener = onClickListener;
        this.onNoDataClickListener = onClickListener;

        this.drawablePromptResId = errorPageType.drawableResId;
        this.titlePromptId = errorPageType.errorTitle;
        contentPromptId = errorPageType.errorContent;
        buttonPromptId = errorPageType.errorBtnPrompt;
        update();
    }


}
