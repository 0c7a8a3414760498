/*
 * Shows one of three states in a single inflated layout, chosen by the public type field. LOADING
 * shows a progress view. NONET, NODATA and LOADINGTIMEOUT show an error panel with image, title,
 * content and action button. EMPTY shows a full-width background image. The caller sets type and
 * the prompt resource ids; onCreateView wires the button listeners and onActivityCreated draws the
 * state, and update() repeats both after those fields change. A button click is tracked and then
 * dispatched to a per-type policy, which runs a caller-supplied listener or installs and caches a
 * default. mConfigMap, loaded in onCreate, supplies the NODATA target URL and button image.
 */
package com.taobao.ju.android.common.errorpage;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.progress.JuLoadingView;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioJuImageView;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.Map;

public class JuPageErrorOrLoadingFragment extends JuFragment {

    private LinearLayout mLlSetting;

    private TextView mTvIconSetting;

    private ImageView mIvPrompt;

    private RelativeLayout mRlContainer;

    private TextView mTvTitle;

    private TextView mTvContent;

    private RatioJuImageView mEmptyImage;

    private Button mBtnAction;

    private JuImageView mJuImageview2blank;

    /** 空页面按钮url */
    public Map<String, Object> mConfigMap;

    /** 空白页面类型 */
    public IErrorPage.ErrorType type;
    /** 空白页面点击 */
    public View.OnClickListener onNoNetClickListener;
    /**
     * If still null at the first NODATA click, doNoDataPolicy fills it with the default navigation
     * listener, so later clicks reuse it.
     */
    public View.OnClickListener onNoDataClickListener;
    public View.OnClickListener onLoadingTimeoutClickListener;

    /**
     * Resource ids for the error panel; showErrorPageUi hides the matching view whenever an id is
     * 0.
     */
    public int drawablePromptResId;
    public int titlePromptId;
    public int contentPromptId;
    public int buttonPromptId;
    /**
     * 空页面背景
     */
    public int drawableEmptyResId;
    /**
     * Shown only for LOADING; hideAll hides it for every other state.
     */
    private JuLoadingView mProgressBar;
    /**
     * Becomes true at the first resume whose type is not LOADING; nothing in this class sets it
     * back to false.
     */
    private boolean flagBlankLoaded = false; // 页面加载记录

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once per creation; the NODATA click reads its "url" key, and showErrorPageUi
        // reads its "buttonImage" key.
        mConfigMap = MiscDataUtil.getUrl2Blank();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.jhs_frag_errorpage, null);
        mRlContainer = (RelativeLayout) root.findViewById(R.id.jhs_rl_prompt);
        mIvPrompt = (ImageView) root.findViewById(R.id.jhs_iv_prompt);
        mTvTitle = (TextView) root.findViewById(R.id.jhs_tv_title);
        mTvContent = (TextView) root.findViewById(R.id.jhs_tv_content);

        mLlSetting = (LinearLayout) root.findViewById(R.id.jhs_ll_setting);

        mTvIconSetting = (TextView) root.findViewById(R.id.jhs_tv_setting_icon);

        mEmptyImage = (RatioJuImageView) root.findViewById(R.id.jhs_img_empty);
        mJuImageview2blank = (JuImageView) root.findViewById(R.id.jhs_img_action);
        mBtnAction = (Button) root.findViewById(R.id.jhs_btn_action);
        mProgressBar = (JuLoadingView) root.findViewById(R.id.jhs_progress);

        // Listeners are wired from the current type, so type must be set before the view is
        // created, or update() must be called afterwards.
        updateListener();

        return root;
    }

    /**
     * 处理网络超时确定按钮点击
     * 
     * @param v 当前按钮
     */
    void doLoadingTimeoutPolicy(View v) {
        // Without a caller-supplied listener, a listener that does nothing is created and kept in
        // the field, so the click has no effect.
        if (null == onLoadingTimeoutClickListener) {
            onLoadingTimeoutClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }

        onLoadingTimeoutClickListener.onClick(v);
    }

    /**
     * 处理数据为空确定按钮点击
     * 
     * @param v 当前按钮
     */
    void doNoDataPolicy(View v) {
        if (null == onNoDataClickListener) {
            onNoDataClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) mConfigMap.get("url");
                    Bundle bundle = new Bundle();
                    // Built before the branch so that both home fallbacks carry
                    // go_home_index=true.
                    bundle.putBoolean("go_home_index", true);
                    if (StringUtils.isNotEmpty(url) && StringUtils.isUrl(url)) {
                        try {
                            if (url.startsWith("jhs://go/ju/webview") || url.startsWith("http")
                                    || url.startsWith("https")) {
                                JuNavigator.from(getActivity()).toUri(url);
                            }
                        } catch (Exception e) {

                            // If navigating to the configured URL throws, the user is sent home
                            // instead, with CLEAR_TOP.
                            JuNavigator.from(getActivity()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .withExtras(bundle).toUri("jhs://go/ju/home");
                        }
                    } else {

                        // Empty or non-URL config values go straight to the home page.
                        JuNavigator.from(getActivity()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withExtras(bundle)
                                .toUri("jhs://go/ju/home");
                    }
                }
            };
        }

        onNoDataClickListener.onClick(v);
    }

    /**
     * 处理无网络确定按钮点击
     * 
     * @param v 当前按钮
     */
    void doNoNetPolicy(View v) {
        if (null == onNoNetClickListener) {
            onNoNetClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
        }

        onNoNetClickListener.onClick(v);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Drawing waits until here so that the views from onCreateView exist.
        showUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (type != IErrorPage.ErrorType.LOADING && !flagBlankLoaded) {
            flagBlankLoaded = true;
        }
    }

    /**
     * 显示空页面背景
     */
    private void showEmpty() {
        mEmptyImage.setVisibility(View.VISIBLE);
        // The image is made visible for every call, but a resource and click handler are set only
        // for EMPTY with a nonzero drawableEmptyResId.
        if (type == IErrorPage.ErrorType.EMPTY && 0 != drawableEmptyResId) {
            mEmptyImage.setOnClickListener(emptyClick);
            mEmptyImage.setImageResource(drawableEmptyResId);
            try {
                // The bitmap's pixel size keeps the image's aspect ratio; for example, a 720×360
                // bitmap gives updateRatio(720, 360, 0). If the drawable is not a BitmapDrawable,
                // the cast throws, the exception is swallowed and the ratio is left unchanged.
                BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(drawableEmptyResId);
                int bmpHeight = bd.getBitmap().getHeight();
                int bmpWidth = bd.getBitmap().getWidth();
                mEmptyImage.updateRatio(bmpWidth, bmpHeight, 0);
            } catch (Exception e) {
            }
        }
    }

    private void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideAll() {
        mProgressBar.setVisibility(View.GONE);
        mRlContainer.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.GONE);
    }

    private void showErrorPageUi() {

        // The container is shown as a whole, while each child below is shown or hidden on its own.
        mRlContainer.setVisibility(View.VISIBLE);

        // The settings row appears only for NONET. For other types it is hidden and its listener
        // is removed, so a type change through update() leaves no stale click.
        if (type == IErrorPage.ErrorType.NONET) {
            mLlSetting.setVisibility(View.VISIBLE);
            mTvIconSetting.setTypeface(IconFontManager.getInstance().getTypeface(this.getActivity()));
            mTvIconSetting.setText(IconFontManager.getInstance().get(this.getActivity(), "setting"));

            mLlSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system settings screen, and the click is tracked after the
                    // activity is started.
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);

                    startActivity(intent);

                    // 空白页点击系统设置按钮track埋点
                    JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.BLANK_PAGE_BTN_SYS_SETTING), false);
                }
            });
        } else {
            mLlSetting.setVisibility(View.GONE);
            mLlSetting.setOnClickListener(null);
        }

        if (0 == drawablePromptResId) {
            mIvPrompt.setVisibility(View.GONE);
        } else {
            mIvPrompt.setImageResource(drawablePromptResId);
            mIvPrompt.setVisibility(View.VISIBLE);
        }

        if (0 == titlePromptId) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(titlePromptId);
            mTvTitle.setVisibility(View.VISIBLE);
        }

        if (0 == contentPromptId) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(contentPromptId);
            mTvContent.setVisibility(View.VISIBLE);
        }

        // A nonzero button prompt shows the text button and hides the image button; for NODATA,
        // the block below may reverse this.
        if (0 == buttonPromptId) {
            mBtnAction.setVisibility(View.GONE);
        } else {
            mBtnAction.setText(buttonPromptId);
            mBtnAction.setVisibility(View.VISIBLE);
            mJuImageview2blank.setVisibility(View.GONE);
        }

        // The default and error images are set before the URL so that a placeholder shows while
        // loading or if loading fails. If buttonImage is empty, the image button keeps its earlier
        // visibility and the text button stays as set above.
        if (type == IErrorPage.ErrorType.NODATA) {

            String buttonImage = (String) mConfigMap.get("buttonImage");

            mJuImageview2blank.setDefaultImageId(R.drawable.error_page_default_btn);
            mJuImageview2blank.setErrorImageId(R.drawable.error_page_default_btn);

            if (StringUtils.isNotEmpty(buttonImage)) {
                mJuImageview2blank.setImageUrl(buttonImage);
                mJuImageview2blank.setVisibility(View.VISIBLE);

                mBtnAction.setVisibility(View.GONE);
            }
        }
    }

    private void updateListener() {
        // The text button gets a listener for NONET, NODATA and LOADINGTIMEOUT. NODATA clicks also go
        // through the image button registered below. The click is tracked before the policy runs.
        if (type == IErrorPage.ErrorType.NONET || type == IErrorPage.ErrorType.NODATA
                || type == IErrorPage.ErrorType.LOADINGTIMEOUT) {
            // A new listener replaces the old one on each call. For types outside these three, any
            // listener attached earlier stays on the button.
            mBtnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 空白页点击按钮track埋点
                    JuUserTrack.click(
                            v,
                            TrackBuilder2.make(UTCtrlParam.BLANK_PAGE_BTN_COMMON).add(ParamType.PARAM_TYPE.getName(),
                                    type.getTypeName()), false);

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

        // The image button gets a listener only for NODATA, and its clicks skip the tracking done
        // by the text button.
        if (type == IErrorPage.ErrorType.NODATA) {
            mJuImageview2blank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doNoDataPolicy(v);
                }
            });
        }
    }

    private void showUI() {
        // Hiding everything first means only the current state's views are visible. A type outside
        // the five handled here, including null, leaves the page blank.
        hideAll();
        if ((type == IErrorPage.ErrorType.NONET) || (type == IErrorPage.ErrorType.NODATA)
                || (type == IErrorPage.ErrorType.LOADINGTIMEOUT)) {

            showErrorPageUi();

        } else if (type == IErrorPage.ErrorType.LOADING) {
            showProgress();
        } else if (type == IErrorPage.ErrorType.EMPTY) {
            showEmpty();
        }
    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper helper) {}

    /**
     * Call this after changing type or the prompt ids. It needs the views from onCreateView, since
     * it rewires listeners and redraws.
     */
    public void update() {
        updateListener();
        showUI();
    }

    private View.OnClickListener emptyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

}
