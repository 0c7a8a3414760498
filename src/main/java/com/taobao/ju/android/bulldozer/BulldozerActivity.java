/*
 * Hosts a BulldozerView as the whole content area and feeds it query parameters taken from this
 * activity's data URI and its parent's. onCreate clears the content container, inflates the view,
 * configures the action bar through an optional provider, and only then starts exposure tracking.
 * Before each resume and pause the page's spm-cnt is rewritten into the intent extras, and on
 * destroy the view is torn down. Instance state is neither saved nor restored here.
 */
package com.taobao.ju.android.bulldozer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.tao.purchase.inject.ProviderHolder;
import com.ut.mini.internal.UTTeamWork;

import java.util.HashMap;
import java.util.Map;

public class BulldozerActivity extends JuActivity {

    private BulldozerView mBulldozerView;

    @Override
    protected void onCreate(Bundle savedInstanceState, int viewId) {
        super.onCreate(savedInstanceState, viewId);
        initBulldozerView();

        UTTeamWork.getInstance().startExpoTrack(this);
    }

    private void initBulldozerView() {
        //init bulldozerView
        ViewGroup contentView = (ViewGroup) findViewById(R.id.jhs_fl_content);
        //重新在主容器层加入第一个容器内容视图
        contentView.removeAllViews();
        contentView.bringToFront();
        LayoutInflater.from(this).inflate(R.layout.jhs_bulldozer_view, contentView, true);
        mBulldozerView = (BulldozerView)findViewById(R.id.jhs_bulldozer_content);
        Map<String, String> args = getArgs();
        // A missing key becomes the literal string "null" through concatenation. So an absent
        // hideleft never equals "1" and the back button is shown, and missing spm parts give
        // "null.null".
        String juspmb = args.get("juspmb") + "";
        String juspma = args.get("juspma") + "";
        String pageName = args.get("pagename") + "";
        String sceneId = args.get("sceneid") + "";
        String hideleft = args.get("hideleft") + "";
        String pageUrl = pageName;
        Intent intent = getIntent();
        // pageName survives only when there is no intent. Otherwise the data string replaces it,
        // and that is null when the intent carries no URI.
        if (intent != null) {
            pageUrl = intent.getDataString();
        }
        mBulldozerView.init(getSupportFragmentManager(), pageUrl, pageName, juspma + "." + juspmb, sceneId, args);

        // init actionbar
        ProviderHolder<IActionBarProvider> holder=getActionBarProvider();
        if(holder!=null){
            IActionBarProvider provider=holder.get();
            if(provider!=null){
                ActionBarHelper mHelper=getJuActionBar();
                //initlogo
                provider.setLogo(this,mHelper,getResources().getDrawable(R.drawable.jhs_bulldozer_logo));
                if(TextUtils.equals(hideleft,"1")){
                    provider.hideLeft(this,mHelper);
                }else{
                    provider.showBack(this,mHelper, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BulldozerActivity.this.onBackPressed();
                        }
                    });
                }
            }
        }
    }

    /**
     * 更新pageparam spmcnt
     */
    private void updatePageSpmCnt() {
        // Puts a fresh map holding only spm-cnt, so any page params already in the extras are
        // replaced; if getPageSpm gives "a.b" the value stored is "a.b.0.0".
        if (getIntent() != null) {
            Intent intent = getIntent();
            HashMap<String, String> pageParams = new HashMap<String, String>();
            pageParams.put("spm-cnt", ContextInfoHelper.getPageSpm(this) + ".0.0");
            intent.putExtra(ParamType.PARAM_PAGE_PARAMS.toString(), pageParams);
        }
    }

    /**
     * Empty and without a call to super, so this persistable-bundle variant stores nothing.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        //do not save bundle
    }

    /**
     * Not calling super also skips the framework's restore of view hierarchy state.
     */
    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        //do not restore bundle
    }

    @Override
    public String getPageName() {
        String ret = ContextInfoHelper.getPageName(this);
        return  ret;
    }

    @Override
    protected void onResume() {
        // Rewritten before calling super, so the extra is already updated when the superclass
        // handler runs.
        updatePageSpmCnt();
        super.onResume();
    }

    @Override
    protected void onPause() {
        updatePageSpmCnt();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mBulldozerView != null) {
            mBulldozerView.destroy();
        }
    }

    /**
     * Reads the parent's data URI first and then this activity's, so on a shared key the own value
     * wins: parent ?a=1&b=2 and own ?b=3 give a=1, b=3. A source is skipped when its intent or URI
     * is null, and with neither the map is empty.
     */
    private Map<String, String> getArgs() {
        Map<String, String> args = new HashMap<String, String>();
        Activity parent = getParent();
        if (parent != null) {
            Intent pi = parent.getIntent();
            if(pi != null) {
                Uri uri = pi.getData();
                if(uri != null) {
                    for(String key : uri.getQueryParameterNames()) {
                        args.put(key, uri.getQueryParameter(key));
                    }
                }
            }
        }
        Intent intent = getIntent();
        if(intent != null) {
            Uri uri = intent.getData();
            if(uri != null) {
                for(String key : uri.getQueryParameterNames()) {
                    args.put(key, uri.getQueryParameter(key));
                }
            }
        }
        return args;
    }
}
