/*
 * Renders either a progress spinner or an error placeholder, chosen by the public type field.
 * Callers fill in type, the resource ids and any listeners before the fragment is shown.
 * onCreateView binds the views and wires click handlers for the type, and onActivityCreated then
 * draws the matching state. update() repeats both steps after the fields change. A zero resource
 * id hides the matching view, and a null click listener is replaced by a package default on first
 * click.
 */
package com.taobao.ju.android.common.errorpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.ResourceIds;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.track.param.UTParamBuilder;

import java.util.Map;

/**
 * 构成一般页面占位页/loading页的一般性实现
 *
 */
public class JuPageErrorOrLoadingFragment extends JuFragment {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvIconSetting;
    private Button mBtnAction;
    private JuImageView mJuImageview2blank;
    private ImageView mIvPrompt;
    private LinearLayout mLlSetting;
    private RelativeLayout mRlContainer;
    private ProgressBar mProgressBar;
    /**
     * Must be set before onCreateView runs; a null type wires no listener and draws nothing, so
     * the layout stays as inflated.
     */
    public IErrorPage.ErrorType type;//loading，nodata，nonet，loadingTimeOut
    public int drawablePromptResId;//配图
    public int titlePromptId;//一级提示语
    public int contentPromptId;//二级提示内容
    public int buttonPromptId;//按钮提示
    /**
     * Read at click time; when it is still null, doNoDataPolicy installs NoDataClickListener and
     * keeps it.
     */
    public View.OnClickListener onNoDataClickListener;//按钮的点击回调

    /**
     * Filled in onCreate, before any view exists; showErrorPageUi reads its "buttonImage" entry
     * only for NODATA.
     */
    public Map<String, Object> mConfigMap; //图片空白区域的跳转链接等配置

    public View.OnClickListener onNoNetClickListener;//按钮的点击回调

    public View.OnClickListener onLoadingTimeoutClickListener;//按钮的点击回调

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfigMap = MiscDataManager.getUrl2Blank();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.layout.jhs_frag_errorpage, null);

        mRlContainer = (RelativeLayout) view.findViewById(ResourceIds.id.jhs_rl_prompt);
        mIvPrompt = (ImageView) view.findViewById(ResourceIds.id.jhs_iv_prompt);
        mTvTitle = (TextView) view.findViewById(ResourceIds.id.jhs_tv_title);
        mTvContent = (TextView) view.findViewById(ResourceIds.id.jhs_tv_content);

        mLlSetting = (LinearLayout) view.findViewById(ResourceIds.id.jhs_ll_setting);
        mTvIconSetting = (TextView) view.findViewById(ResourceIds.id.jhs_tv_setting_icon);
        mJuImageview2blank = (JuImageView) view.findViewById(ResourceIds.id.jhs_img_action);
        mBtnAction = (Button) view.findViewById(ResourceIds.id.jhs_btn_action);
        mProgressBar=(ProgressBar)view.findViewById(ResourceIds.id.jhs_progress);
        //更新监听器
        updateListener();
        return view;
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
    }


    @Override
    public void onRetry() {
    }

    /**
     * A listener supplied by the caller takes priority; otherwise a default is created once,
     * stored in the field, and reused on later clicks.
     */
    final void doLoadingTimeoutPolicy(View v) {
        if (onLoadingTimeoutClickListener == null) {
            onLoadingTimeoutClickListener = new LoadingTimeoutClickListener(this);
        }
        onLoadingTimeoutClickListener.onClick(v);
    }

    final void doNoDataPolicy(View v) {
        if (onNoDataClickListener == null) {
            onNoDataClickListener = new NoDataClickListener(this);
        }
        onNoDataClickListener.onClick(v);
    }

    final void doNoNetPolicy(View v) {
        if (onNoNetClickListener == null) {
            onNoNetClickListener = new NoNetClickListener(this);
        }
        onNoNetClickListener.onClick(v);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Drawing waits until here because the setting icon needs getActivity() for its typeface
        // and text.
        showUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a blank-page view on every resume for each non-loading state, including a null
        // type.
        if (type != IErrorPage.ErrorType.LOADING) {
            UserTrackHelper.click(getView(), UTParamBuilder.make(UTCtrlParam.BLANK_PAGE_LOAD));
        }
    }

    /**
     * 需要对页面进行重新更新时的展示方法
     */
    public void update() {
        // The views must already exist, because the view fields stay null until onCreateView.
        // Listeners are wired before the state is redrawn.
        updateListener();
        showUI();
    }


    /**
     * Exactly one of the prompt container and the spinner is visible afterwards.
     */
    private void showProgress(boolean show) {
        if (show) {
            mRlContainer.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mRlContainer.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showErrorPageUi() {
        // 判断资源位是否需要去设置响应的提示内容
        // 设置信息
        if (type == IErrorPage.ErrorType.NONET) {
            mLlSetting.setVisibility(View.VISIBLE);
            mTvIconSetting.setTypeface(com.taobao.ju.android.common.util.IconFontHelper.getInstance().getTypeface(getActivity()));
            mTvIconSetting.setText(com.taobao.ju.android.common.util.IconFontHelper.getInstance().getIconText(getActivity(), "setting"));
            mLlSetting.setOnClickListener(new SettingClickListener(this));
        } else {
            mLlSetting.setVisibility(View.GONE);
            mLlSetting.setOnClickListener(null);
        }
        // The four blocks below share one rule: an id of 0 hides the view, and any other id sets
        // the view's content and shows it.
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
            // A visible text button hides the image button; the NODATA block below can still
            // reverse this.
            mJuImageview2blank.setVisibility(View.GONE);
        }
        // For NODATA with buttonImage "u" in the config, the image loads u and the text button is
        // hidden even when buttonPromptId is set. When that entry is empty, both fallbacks are
        // preset but visibility is left unchanged.
        if (type == IErrorPage.ErrorType.NODATA) {
            String img = (String) mConfigMap.get("buttonImage");
            mJuImageview2blank.setDefaultImageId(ResourceIds.drawable.error_page_default_btn);
            mJuImageview2blank.setErrorImageId(ResourceIds.drawable.error_page_default_btn);
            if (StringUtils2.isNotEmpty(img)) {
                mJuImageview2blank.setImageUrl(img);
                mJuImageview2blank.setVisibility(View.VISIBLE);
                mBtnAction.setVisibility(View.GONE);
            }
        }
        // Every error state ends with the container shown and the spinner hidden.
        showProgress(false);
    }

    /**
     * 更新listener，需要对状态值进行更新
     */
    private void updateListener() {
        // 点击按钮的事件（重试）
        if (type == IErrorPage.ErrorType.NONET || type == IErrorPage.ErrorType.LOADINGTIMEOUT) {
            mBtnAction.setOnClickListener(new RetryClickListener(this));
        }
        if (type == IErrorPage.ErrorType.NODATA) {
            mJuImageview2blank.setOnClickListener(new NoDataImageClickListener(this));
            // The button goes through doNoDataPolicy, so a listener assigned after the view was
            // built is still used when the button is clicked.
            mBtnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doNoDataPolicy(v);
                }
            });
        }
    }

    private void showUI() {
        // LOADING shows the spinner; any other value, including null, leaves the views as they
        // are.
        if (type == IErrorPage.ErrorType.NONET || type == IErrorPage.ErrorType.NODATA || type == IErrorPage.ErrorType.LOADINGTIMEOUT) {
            showErrorPageUi();
        } else if (type == IErrorPage.ErrorType.LOADING) {
            showProgress(true);
        }
    }
}
