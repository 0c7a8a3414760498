/*
 * Shows a Tangram-rendered list for one subject. onCreate inflates the layout, hands the recycler,
 * loading and empty views to a TangramPageController, and registers an ActivityOreoPool with that
 * controller's engine. It then sets the subject id on the data service and starts the first load.
 * The action bar title comes from the "title" query parameter, decoded as GBK, with a fixed
 * default when the parameter is empty. onDestroy notifies the pool before the activity is torn
 * down.
 */
package com.tmall.wireless.module.search.xbiz.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tmall.oreo.pool.ActivityOreoPool;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.xbiz.component.EmptyContentComponent;
import com.tmall.wireless.module.search.xbiz.component.LoadingComponent;
import com.tmall.wireless.module.search.xbiz.dynamic.controller.TangramPageController;
import com.tmall.wireless.module.search.xutils.NavUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TMSearchTangramActivity extends TMActivity {

    TangramPageController controller;
    ActivityOreoPool oreoAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_search_tangram_oreo_layout);

        oreoAgent = new ActivityOreoPool(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.tm_search_oreo_recycler_view);
        LoadingComponent loading = (LoadingComponent) findViewById(R.id.tm_search_loading_layout);
        EmptyContentComponent emptyContent = (EmptyContentComponent) findViewById(R.id.tm_search_empty_component);
        controller = new TangramPageController(this, recyclerView, loading, emptyContent);
        Intent intent = getIntent();
        String subjectId = NavUtils.getQueryParameter(intent, "subjectId");
        // The value is URL-decoded below as GBK. If decoding throws, title stays null and the
        // action bar receives a null title.
        String s = NavUtils.getRawQueryParameter(intent, "title");
        String title = null;
        try {
            title = TextUtils.isEmpty(s) ? "活动专享" : URLDecoder.decode(s, "gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // The engine already exists here because TangramPageController's constructor called
        // build().
        controller.tangram.engine.register(ActivityOreoPool.class, oreoAgent);
        // A missing, empty or non-numeric subjectId is sent as 0.
        long parsedSubjectId = 0;
        try {
            parsedSubjectId = TextUtils.isEmpty(subjectId) ? 0 : Long.parseLong(subjectId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // param is the object that sendRequest passes to RemoteBusiness, so the id is set before
        // refresh() starts loading.
        controller.tangramService.param.subjectId = parsedSubjectId;
        controller.tangramService.refresh();
        // getActionBar returns null when the window has no action bar, so the title is then not
        // shown.
        if (getActionBar() != null) {
            getActionBar().setTitle(title);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean handleMessageDelegate(int id, Object data) {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (oreoAgent != null) {
            oreoAgent.onActivityDestroy();
        }
        super.onDestroy();
    }
}
