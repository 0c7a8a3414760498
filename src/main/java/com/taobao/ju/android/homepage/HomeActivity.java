/*
 * Home tab activity that hosts a BulldozerView below a custom action bar. onCreate inflates the
 * layout, then initView builds the action bar, applies the theme, offsets the content and starts
 * the bulldozer view with page parameters merged from the parent activity's and its own intent
 * URIs. A local receiver refreshes the content after a login success, and it is unregistered in
 * onDestroy. The spm-cnt page parameter is rewritten into the intent on create, resume and pause.
 * Back presses go to the bulldozer view first.
 */
package com.taobao.ju.android.homepage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.BulldozerView;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.homepage.actionbar.HomeActionBar;
import com.ut.mini.internal.UTTeamWork;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页Activity
 *
 */
@UIUrl(urls = { "jhs://go/ju/tab" })
public class HomeActivity extends HomeBaseActivity{

    private BulldozerView mBulldozerView;

    private static int num = 1;
    HomeActionBar mJuActionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_home_bulldozer_layout);
        mBulldozerView = (BulldozerView) findViewById(R.id.jhs_bulldozer_content);
        initView();
        registerBroadcast();
    }

    private void registerBroadcast() {
        // The receiver is registered with the local broadcast manager, so it only hears this login
        // action when it is sent locally within the app.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLoginAndLogoutReceiver,
            new IntentFilter("com.ali.user.sdk.login.SUCCESS"));
    }

    private void unregisterBoradcast() {
        if (mLoginAndLogoutReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginAndLogoutReceiver);
        }
    }

    private final BroadcastReceiver mLoginAndLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // On a login success the content is requested again through the same refresh used when
            // the activity returns to the foreground.
            if (action.equals("com.ali.user.sdk.login.SUCCESS")) {
                autoRefreshWhenBecomeForeground();
            }
        }
    };

    private void initView() {
        mJuActionBar = new HomeActionBar(this);
        mJuActionBar.init();

        // updateTheme runs after mJuActionBar exists, because it styles the action bar.
        updateTheme();
        mJuActionBar.setBottomDividerVisible(View.GONE);
        FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) mBulldozerView.getLayoutParams();
        // The content is pushed down by the action bar's reported height so the two do not
        // overlap.
        mLayoutParams.topMargin = mJuActionBar.getHeight();
        mBulldozerView.setLayoutParams(mLayoutParams);
        Map<String, String> pageParams = new HashMap<String, String>();
        // The parent's query parameters go in first and this activity's own go in after them, so
        // on a duplicate name the value from this activity's URI wins.
        Activity parentActivity = getParent();
        if(parentActivity != null) {
            Intent intent = parentActivity.getIntent();
            if(intent != null){
                Uri data = intent.getData();
                if(data != null) {
                    for(String name : data.getQueryParameterNames()) {
                        pageParams.put(name, data.getQueryParameter(name));
                    }
                }
            }
        }
        Uri data = getIntent().getData();
        if(data != null) {
            for(String name : data.getQueryParameterNames()) {
                pageParams.put(name, data.getQueryParameter(name));
            }
        }
        UTTeamWork.getInstance().startExpoTrack(this);
        if( pageParams != null && pageParams.containsKey("juspmb") && !TextUtils.isEmpty(pageParams.get("juspmb"))){
        }
        Intent intent = getIntent();
        // With no intent, the literal "JuJRT" is passed as the data string in place of the URI.
        String dataStr = intent != null ? intent.getDataString() : "JuJRT";
        mBulldozerView.init(getSupportFragmentManager(),dataStr,"JuJRT","a240c.7662935","1550",pageParams);
        updateSpmCnt();
    }

    private void updateSpmCnt(){
        if(getIntent() != null) {
            String spmCnt = ContextInfoHelper.getPageSpm(this);
            Intent intent = getIntent();
            HashMap<String, String> pageParams = new HashMap<String, String>();
            // The page spm gets ".0.0" appended and replaces the page-params extra each time, so
            // the latest call decides the value.
            pageParams.put("spm-cnt",spmCnt + ".0.0");
            intent.putExtra(ParamType.PARAM_PAGE_PARAMS.toString(), pageParams);
        }
    }

    @Override
    protected void updateTheme(){
        try{
            Map<String, Object> themeData = MiscDataUtil.getThemeData();
            // Any exception in this block, such as a missing action bar or a "jrt" value that is
            // not a JSONObject, is caught and ignored, leaving the theme as it was.
            if (themeData != null && themeData.containsKey("jrt")) {
                JSONObject jrt = (JSONObject) themeData.get("jrt");
                String bg = jrt.getString("homeTopBackground");
                if (mJuActionBar != null && !TextUtils.isEmpty(bg) && bg.length() > 1) {
                    mJuActionBar.updateBg(bg);
                }
            }
            // "#00000000" is fully transparent ARGB, so the status bar shows the content behind
            // it.
            mJuActionBar.setStatusBarColor(Color.parseColor("#00000000"),this);
        }catch (Exception e){
        }
    }

    @Override
    public void onResume() {
        // The spm-cnt extra is refreshed before the base class runs its resume and pause handling.
        updateSpmCnt();
        super.onResume();
    }

    @Override
    public void onPause() {
        updateSpmCnt();
        super.onPause();
    }

    @Override
    protected void updateActionBar() {
        if (mJuActionBar != null) {
             mJuActionBar.updateIcons();
        }
    }

    @Override
    protected void autoRefreshWhenBecomeForeground() {
        // A refresh is skipped once the activity is finishing or before the view has been set.
        if (!this.isFinishing() && mBulldozerView != null){
            mBulldozerView.request(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The bulldozer view may consume the back press (returns true); only otherwise does the
        // activity handle it.
        if (mBulldozerView != null && mBulldozerView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
        // The null check in the unregister helper guards the call, and unregistering here pairs
        // with the registration made in onCreate.
        unregisterBoradcast();
	}
}
