/*
 * Builds a single-sign-on confirmation panel by inflating a layout, looked up by name at runtime,
 * into this FrameLayout. It binds the buttons, avatar and text views, then attaches click
 * listeners that each receive this view. Every constructor runs initView before initEvent, because
 * the listeners go onto views that only exist after inflation. setUserInfo fills the nickname and
 * the share-source line, and it starts a photo load only when a photo URL is present. Getters hand
 * out the child views so callers can restyle them.
 */
package com.taobao.android.ssologinwrapper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.sso.UserInfo;
import com.taobao.android.ssologinwrapper.remote.RemoteImageRequest;
import com.taobao.android.ssologinwrapper.utils.Utils;

public class SsoLoginConfirmView  extends FrameLayout {

    private Button mCancelBtn, mConfirmLoginBtn;
    private TextView mOtherAccountLoginTv;
    private ViewGroup ssoLoginLayout;
    public ImageView mUserPicIv;
    private TextView mNickTv;
    private TextView mSsoInfoTv;
    private TextView mTitleTv;
    public SsoLoginConfirmListener mSsoLoginConfirmListener;
    public RemoteImageRequest imageRequest;

    public void setSsoLoginConfirmListener(
			SsoLoginConfirmListener mSsoLoginConfirmListener) {
		this.mSsoLoginConfirmListener = mSsoLoginConfirmListener;
	}

    public SsoLoginConfirmView(Context context) {
        super(context);
        initView();
        initEvent();
    }

    public SsoLoginConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initEvent();
    }

    public SsoLoginConfirmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        initEvent();
    }

    /**
     * The layout id is resolved by name in the host package's resources, so a missing layout
     * yields id 0 and inflate throws. Because root is this view, inflate attaches the content and
     * returns this view itself, so ssoLoginLayout is the FrameLayout, and each lookup below
     * searches the inflated children.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ssoLoginLayout = (ViewGroup) inflater.inflate(
                getContext().getResources().getIdentifier("sso_login_confirm", "layout", getContext().getPackageName()), this);
        mConfirmLoginBtn = (Button) Utils.findViewById(ssoLoginLayout, getContext(), "sso_btn_login");
        mCancelBtn = (Button) Utils.findViewById(ssoLoginLayout, getContext(), "sso_btn_cancel");
        mOtherAccountLoginTv = (TextView) Utils.findViewById(ssoLoginLayout, getContext(), "sso_tv_other_account");
        mUserPicIv = (ImageView) Utils.findViewById(ssoLoginLayout, getContext(), "sso_iv_account");
        mNickTv = (TextView) Utils.findViewById(ssoLoginLayout, getContext(), "sso_tv_nick");
        mSsoInfoTv = (TextView) Utils.findViewById(ssoLoginLayout, getContext(), "sso_tv_ssoinfo");
        mTitleTv = (TextView) Utils.findViewById(ssoLoginLayout, getContext(), "sso_tv_title");
    }

    /**
     * This must run after initView, since every view it touches is null until inflation has bound
     * it.
     */
    private void initEvent() {
        mConfirmLoginBtn.setOnClickListener(new ConfirmLoginClickListener(this));
        mCancelBtn.setOnClickListener(new CancelClickListener(this));
        mOtherAccountLoginTv.setOnClickListener(new OtherAccountClickListener(this));
    }

    /**
     * A null userInfo is ignored, and the view keeps whatever it showed before.
     */
    public void setUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
        	// Created once and reused by later calls, so repeated setUserInfo calls share one
        	// request object.
        	if (null == imageRequest) {
        		imageRequest = new RemoteImageRequest();
        	}
            // With no photo URL, no task starts and the avatar keeps its previous image.
            if (!TextUtils.isEmpty(userInfo.mPhotoUrl)) {
                new LoadUserPhotoTask(this, userInfo).execute();
            }
            mNickTv.setText(userInfo.mNick);
            // The line reads "logged in on <app>". It is hidden with GONE, not INVISIBLE, when
            // there is no source app, so it takes no space.
            if (!TextUtils.isEmpty(userInfo.mShareApp)) {
                mSsoInfoTv.setVisibility(View.VISIBLE);
                mSsoInfoTv.setText("在" + userInfo.mShareApp + "已登录");
            } else {
                mSsoInfoTv.setVisibility(View.GONE);
            }
        }
    }

    public TextView getTitleView() {
        return mTitleTv;
    }

    public Button getCancelView() {
        return mCancelBtn;
    }

    public TextView getAccountNameView() {
        return mNickTv;
    }
    public TextView getSsoInfoView() {
        return  mSsoInfoTv;
    }

    public Button getLoginConfirmView() {
        return mConfirmLoginBtn;
    }

    public ImageView getLogoView() {
        return mUserPicIv;
    }

    public TextView getOtherAccountView() {
        return mOtherAccountLoginTv;
    }

}
