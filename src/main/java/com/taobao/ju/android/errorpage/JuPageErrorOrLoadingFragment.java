/*
 * Fragment that draws either a spinner or an error prompt, with image, title, content, action
 * button, an optional settings row and an image button. What it draws comes from public fields its
 * host sets. onCreate loads a config map for the no-data image button, onCreateView binds views
 * and listeners, and onActivityCreated and update() both run showUI. showUI picks the progress bar
 * for LOADING and the prompt layout for the three error types. Fields are read at draw time, so a
 * host changes the page by setting fields and then calling update() once the view exists.
 */
package com.taobao.ju.android.errorpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.errorpage.IErrorPage.ErrorType;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.Map;

public class JuPageErrorOrLoadingFragment extends JuFragment {

    /**
     * With a null type, showUI matches no branch and the inflated layout is left as it is.
     */
    public IErrorPage.ErrorType type;
    /**
     * A zero in any of these four ids hides the matching view in showErrorPageUi.
     */
    public int drawablePromptResId;
    public int titlePromptId;
    public int contentPromptId;
    public int buttonPromptId;
    /**
     * A null listener is replaced by its default handler the first time the matching do...Policy
     * method runs.
     */
    public View.OnClickListener onNoNetClickListener;
    public View.OnClickListener onNoDataClickListener;
    public View.OnClickListener onLoadingTimeoutClickListener;

    private RelativeLayout mRlContainer;
    private ProgressBar mProgressBar;
    private JuImageView mIvPrompt;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvIconSetting;
    private Button mBtnAction;
    private JuImageView mJuImageview2blank;
    private LinearLayout mLlSetting;
    
    /**
     * Read for "buttonImage" here and for "url" by NoDataListener.
     */
    public Map<String, Object> mConfigMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfigMap = MiscDataUtils.getUrl2Blank();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jhs_frag_errorpage, null);
        mRlContainer = (RelativeLayout)view.findViewById(R.id.jhs_rl_prompt);
        mIvPrompt = (JuImageView)view.findViewById(R.id.jhs_iv_prompt);
        mTvTitle = (TextView)view.findViewById(R.id.jhs_tv_title);
        mTvContent = (TextView)view.findViewById(R.id.jhs_tv_content);
        mLlSetting = (LinearLayout) view.findViewById(R.id.jhs_ll_setting);
        mTvIconSetting = (TextView) view.findViewById(R.id.jhs_tv_setting_icon);
        mJuImageview2blank = (JuImageView)view.findViewById(R.id.jhs_img_action);
        mBtnAction = (Button)view.findViewById(R.id.jhs_btn_action);

        mProgressBar = (ProgressBar)view.findViewById(R.id.jhs_progress);
        // Listeners are bound from the type current at view creation; update() rebinds them when
        // the type changes later.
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
     * A host-supplied listener takes priority; otherwise a default is created once and kept for
     * later clicks.
     */
    final void doLoadingTimeoutPolicy(View v) {
    	
    	if(onLoadingTimeoutClickListener == null) {
    		onLoadingTimeoutClickListener = new LoadingTimeoutListener(this);
    	}
    	onLoadingTimeoutClickListener.onClick(v);
    }

    final void doNoDataPolicy(View v) {
    	
    	if(onNoDataClickListener == null) {
    		onNoDataClickListener = new NoDataListener(this);
    	}
    	onNoDataClickListener.onClick(v);
    }

    final void doNoNetPolicy(View v) {
    	if(onNoNetClickListener == null) {
    		onNoNetClickListener = new NoNetListener(this);
    	}
    	onNoNetClickListener.onClick(v);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first draw happens here, so fields set before the fragment was attached are applied.
        showUI();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Records a page-load event for every state except LOADING, including a null type.
        if(type != ErrorType.LOADING)
            TrackFacade.click(getView(), TrackBuilder2.make(UTCtrlParam.BLANK_PAGE_LOAD));
    }
    
    /**
     * The prompt container and the progress bar are shown one at a time, never both.
     */
    private void showProgress(boolean show) {
        if(show) {
            mRlContainer.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mRlContainer.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    }
    
    private void showErrorPageUi() {
        // The settings row appears only for NONET. In other states it is hidden and its listener
        // cleared, so a redrawn view doesn't keep it.
        if(type == ErrorType.NONET) {
        	mLlSetting.setVisibility(View.VISIBLE);
        	mTvIconSetting.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
        	mTvIconSetting.setText(IconFontManager.getInstance().get(getActivity(), "setting"));
        	
        	mLlSetting.setOnClickListener(new SettingsListener(this));
		}else{
			mLlSetting.setVisibility(View.GONE);
			mLlSetting.setOnClickListener(null);
		}
        if(drawablePromptResId == 0) {
            mIvPrompt.setVisibility(View.GONE);
        } else {
            mIvPrompt.setImageResource(drawablePromptResId);
            mIvPrompt.setVisibility(View.VISIBLE);
        }
        
        if(titlePromptId == 0) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(titlePromptId);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        
        if(contentPromptId == 0) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setText(contentPromptId);
            mTvContent.setVisibility(View.VISIBLE);
        }
        
        // Showing the text button hides the image button. The NODATA step below may then swap them
        // back.
        if(buttonPromptId == 0) {
            mBtnAction.setVisibility(View.GONE);
        } else {
            mBtnAction.setText(buttonPromptId);
            mBtnAction.setVisibility(View.VISIBLE);
            mJuImageview2blank.setVisibility(View.GONE);
        }
        
        // Example: NODATA with a non-empty "buttonImage" shows the image button and hides the text
        // button, even if buttonPromptId is set. With an empty url, the visibilities set above
        // stand.
        if(type == ErrorType.NODATA){
        	String imageUrl=(String) mConfigMap.get("buttonImage");
        	mJuImageview2blank.setDefaultImageId(R.drawable.error_page_default_btn);
        	mJuImageview2blank.setErrorImageId(R.drawable.error_page_default_btn);
        	if(StringUtils2.isNotEmpty(imageUrl)){
        		mJuImageview2blank.setImageUrl(imageUrl);
        		mJuImageview2blank.setVisibility(View.VISIBLE);
        		mBtnAction.setVisibility(View.GONE);
        	}
        }
        
        // Every error state ends by showing the prompt container and hiding the spinner.
        showProgress(false);
    }
    
    private void updateListener() {
        // The text button gets a click listener for NONET, NODATA and LOADINGTIMEOUT. For NODATA, the
        // click also goes on the image button.
        if(type == ErrorType.NONET || type == ErrorType.NODATA || type == ErrorType.LOADINGTIMEOUT)
            mBtnAction.setOnClickListener(new ErrorPageClickListener(this));
        
        if(type == ErrorType.NODATA) {
            mJuImageview2blank.setOnClickListener(new NoDataClickListener(this));
        } 
    }
    
    /**
     * Any type other than these four leaves the views as they are.
     */
    private void showUI() {
        if(type == ErrorType.NONET || type == ErrorType.NODATA || type == ErrorType.LOADINGTIMEOUT) {
            showErrorPageUi();
        } else if(type == ErrorType.LOADING) {
            showProgress(true);
        } 
    }
    
    /**
     * Needs a created view; FragmentErrorPage calls this only when getView() is not null.
     */
    public void update() {
        updateListener();
        showUI();
    }
}
