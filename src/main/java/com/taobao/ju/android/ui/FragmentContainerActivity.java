/*
 * Hosts a single fragment chosen by URL, for the URLs listed in the UIUrl annotation. The URL is
 * read from the intent's data or, failing that, from a URL extra. FragmentFactory turns the URL
 * and the intent extras into a fragment, which fills the content container. When no fragment can
 * be made, the activity finishes at once. getPageName builds a page name from the same URL.
 */
package com.taobao.ju.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.nav.fragment.FragmentFactory;
import com.taobao.ju.android.common.nav.util.UrlUtils;
import com.taobao.ju.android.res.app.R;
import com.taobao.ju.android.sdk.util.IntentUtils;

/**
 * Fragment容器
 */
@UIUrl(urls = {
    "jhs://go/ju/life_home",
    "jhs://go/ju/today_home"
})
public class FragmentContainerActivity extends JuActivity {

    private static final String TAG = FragmentContainerActivity.class.getSimpleName();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_fragment_container);
    }
    
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        
        initData();
        
        // Runs after the base class initData, and onCreate has already set the layout holding the
        // container id.
        initFragment();
    }
    
    private void initData() {
        
    }
    
    private void initFragment() {
        Intent intent = getIntent();
        Fragment contentFragment = null;
        String url = getUrlFromIntent(intent);
        Bundle params = IntentUtils.getExtras(intent);
        if (!TextUtils.isEmpty(url)) {
            // An empty or null URL skips the factory, so contentFragment stays null and the
            // activity finishes.
            contentFragment = FragmentFactory.createFragmentByUrl(url, params);
        }
        if (contentFragment != null) {
            int id = R.id.jhs_fg_content;
            getSupportFragmentManager().beginTransaction()
                .replace(id, contentFragment)
                .attach(contentFragment)
                .commitAllowingStateLoss();
        } else {
            finish();
        }
    }

    @Override
    public String getPageName() {
        String url = getUrlFromIntent(getIntent());
        return FragmentContainerActivity.class.getSimpleName() + "-" + UrlUtils.getUrnFromUrl(url);
    }

    private String getUrlFromIntent(Intent intent) {
        // The intent's data URI takes priority over the URL extra whenever both are present.
        if (IntentUtils.getData(intent) != null) {
            return IntentUtils.getData(intent).toString();
        }
        
        String url = IntentUtils.getStringExtra(intent, ParamType.PARAM_URL.getName());
        return url;
    }
}
