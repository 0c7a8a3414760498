/*
 * Hosts a BulldozerView page that is opened by a deep link. onCreate reads pageName, pageSpm,
 * sceneId and title from the intent's data Uri. It initializes the content view only when the
 * first three are all non-empty, and it sets the title whenever one is given. onResume and onPause
 * report page appear and disappear to the UT analytics tracker, using the pageName and pageSpm
 * that onCreate stored.
 */
package com.taobao.ju.android.bulldozer;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

public class BulldozerActivity extends FragmentActivity{
    private BulldozerView mBulldozerView;
    private String pageName;
    private String pageSpm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taobao.ju.android.homepage.R.layout.jhs_bulldozer_layout);

        mBulldozerView = (BulldozerView) findViewById(com.taobao.ju.android.homepage.R.id.jhs_bulldozer_content);

        // 通过deeplink初始化
        Uri uri = getIntent().getData();
        if (uri != null) {
            pageName = uri.getQueryParameter("pageName");
            pageSpm = uri.getQueryParameter("pageSpm");
            String sceneId = uri.getQueryParameter("sceneId");
            String title = uri.getQueryParameter("title");
            // If any of the three required parameters is missing or empty, init is skipped and the
            // content view stays uninitialized, but a given title is still applied below.
            if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(pageSpm) && !TextUtils.isEmpty(sceneId)) {
                mBulldozerView.init(getSupportFragmentManager(), pageName, pageSpm, sceneId);
            }

            if(!TextUtils.isEmpty(title)){
                // 设置标题
                TextView titleTv = (TextView) findViewById(com.taobao.ju.android.homepage.R.id.jhs_bulldozer_title);
                titleTv.setText(title);
            }
        }

        // The back button's listener is registered whether or not the intent carried a Uri.
        findViewById(com.taobao.ju.android.homepage.R.id.jhs_bulldozer_back).setOnClickListener(new FinishClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        UTAnalytics.getInstance().getDefaultTracker().pageAppear(this);
        // pageName and pageSpm keep their null defaults when the intent has no data Uri, so these
        // tracker calls then receive null.
        UTAnalytics.getInstance().getDefaultTracker().updatePageName(this,pageName);
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("spm-cnt",pageSpm);
        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(this,properties);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(this);
    }
}
