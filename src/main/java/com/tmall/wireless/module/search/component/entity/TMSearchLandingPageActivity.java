/*
 * Activity that builds a vertical page of components from an OreoLandingPageModelGroup passed as
 * the serializable intent extra "cm_landing_page_bean". onCreate sets up the container, reads the
 * model group and then loads components, in that order. An OreoViewManager is created only when
 * there is at least one module, and each module goes through syncCreateOreoView. Its success
 * callback adds the view with side margins to the container. Pause, resume and destroy are passed
 * on to the manager when it exists, and the back key closes the page with RESULT_CANCELED.
 */
package com.tmall.wireless.module.search.component.entity;

import com.tmall.wireless.search.R;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.tmall.wireless.common.datatype.TriggerResult;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.component.OreoViewManager;
import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.component.model.OreoLandingPageModelGroup;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

import java.util.Map;

public class TMSearchLandingPageActivity extends TMActivity {

    // 数据化model
    private OreoLandingPageModelGroup landingPageModelGroup;
    /**
     * 组件管理对象
     */
    private OreoViewManager mOreoProxy;
    /**
     * 组件回调接口
     */
    private XOreoCallback oreoCallback = new XOreoCallback() {

        // Relies on componentContainer and pageMargin, which initViews sets before any component
        // is loaded; views are appended in the order the callbacks arrive.
        @Override
        public void onSuccess(View view, OreoDataModel model, Map<String, Object> msgDetail) {
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.setMargins(pageMargin, 0, pageMargin, 0);
            view.setLayoutParams(llp);
            componentContainer.addView(view);
        }

        // A failed module adds nothing, so it simply does not appear on the page.
        @Override
        public void onException(String s, Exception e, Map<String, Object> msgDetail) {
        }
    };

    /**
     * 组件事件监听接口
     */
    private ITMUIEventListener componentListener = new ITMUIEventListener() {

        // Every component event gets null back and nothing else happens.
        @Override
        public TriggerResult onTrigger(int triggerID, Object param) {
            return null;
        }
    };

    // 组件容器
    LinearLayout componentContainer;
    int pageMargin;

    public TMSearchLandingPageActivity() {

    }

    @Override
    protected boolean handleMessageDelegate(int whatMessage, Object param) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the callback needs the container and margin from initViews, and
        // loadPageContent needs the model group read by initData.
        initViews(); // 初始化view
        initData(); // 初始化数据
        loadPageContent(); // 加载组件
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mOreoProxy is null when the page had no modules, so each lifecycle forward checks it
        // first.
        if (mOreoProxy != null) {
            mOreoProxy.onActivityPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mOreoProxy != null) {
            mOreoProxy.onActivityResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOreoProxy != null) {
            mOreoProxy.onActivityDestroy();
        }
    }

    private void initViews() {
        setContentView(R.layout.tm_search_component_activity_landing_page);
        componentContainer = (LinearLayout) findViewById(R.id.tm_search_component_landing_page_container);
        // A 9 dp side margin in pixels, used for every component view.
        pageMargin = ScreenUtil.dip2px(9.0f);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the group null, so no components load and the action bar
            // falls back to the default title.
            landingPageModelGroup = (OreoLandingPageModelGroup) intent.getSerializableExtra("cm_landing_page_bean");

        }
    }

    private void loadPageContent() {
        // The manager is created only on this path, which is why the lifecycle methods check it
        // for null.
        if (landingPageModelGroup != null && landingPageModelGroup.modules != null && landingPageModelGroup.modules.length != 0) {
            // componentPool必须初始化过才能使用
            initComponentPool();
            loadComponentViews(landingPageModelGroup.modules);
        }
    }

    private void loadComponentViews(OreoDataModel[] models) {
        if (models != null && models.length != 0) {
            for (int i = 0; i < models.length; i++) {
                // One create call per model, in array order.
                mOreoProxy.syncCreateOreoView(models[i], oreoCallback);
            }
        }
    }

    /**
     * 初始化组件池
     */
    private void initComponentPool() {
        // 初始化组件池
        mOreoProxy = new OreoViewManager(this, componentListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Uses the group's title when it is non-empty, otherwise the fixed default.
            if (landingPageModelGroup != null && !TextUtils.isEmpty(landingPageModelGroup.title)) {
                actionBar.setTitle(landingPageModelGroup.title);
            }else{
                actionBar.setTitle("更多");
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back is handled entirely here without calling super: an empty result intent is set and
        // the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();

            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

}
