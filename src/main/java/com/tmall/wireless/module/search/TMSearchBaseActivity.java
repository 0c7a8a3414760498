/*
 * Base activity for search screens. onCreate sets the window and SmartBar theme before calling
 * super.onCreate, and then initializes bundle dependencies. Each resume re-registers the custom
 * engine entity and clears the pause flag, and each pause sets it. The location manager is fetched
 * lazily on first use and dropped on destroy.
 */
package com.tmall.wireless.module.search;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.tmall.wireless.common.util.smartbar.SmartBarHelper;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.component.support.EngineRegistry;
import com.tmall.wireless.module.search.xutils.BundleInitializer;
import com.tmall.wireless.module.search.xutils.SearchLocation;

public class TMSearchBaseActivity extends TMActivity {
    protected static final int REQUEST_CODE_TO_SEARCH_HINT = 1000;
    protected static final int REQUEST_CODE_TO_SEARCH_CATEGORY = 1001;
    protected static final String INPUT_TAG_SEPARATOR = " +";
    protected Context context;
    protected SearchLocation searchLocationServiceManager;
    private boolean isPause = false;

    public boolean isPause() {
        return isPause;
    }

    public void setIsPause(boolean pause) {
        isPause = pause;
    }

    /**
     * 设备是否带有魅族SmartBar
     */
    protected boolean hasSmartBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate sets up the content; hasSmartBar
        // must be set before setMeizuTheme, which reads it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hasSmartBar = SmartBarHelper.hasSmartBar();
        setMeizuTheme(true);
        super.onCreate(savedInstanceState);
        context = this;
        BundleInitializer.initBundleDependency(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setIsPause(false);
        EngineRegistry.registerCustomEntity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setIsPause(true);
    }

    /**
     * Fetches the SearchLocation instance only on first use and then asks it for a single location
     * update on every call.
     */
    protected void openLocationService() {
        if (searchLocationServiceManager == null) {
            searchLocationServiceManager = SearchLocation.getInstance();
        }
        searchLocationServiceManager.requestLocationOnce();
    }

    @Override
    protected void setMeizuTheme(boolean isDefaultDarkTheme) {
        // Without a SmartBar this repeats the no-title request, while with one it turns off the
        // inherited Meizu action bar flag before deferring to the parent.
        if (!hasSmartBar) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            showMeizuActionBar = false;
            super.setMeizuTheme(isDefaultDarkTheme);
        }
    }

    protected void hideMeizuActionBar() {
        if (hasSmartBar) {
            // When hosted inside a parent activity, the parent's action bar is the one collapsed.
            ActionBar actionBar = getParent() != null ? getParent().getActionBar() : this.getActionBar();
            if (hasSmartBar && actionBar != null) {
                actionBar.setDisplayOptions(0);
                actionBar.setDisplayShowCustomEnabled(false);
                SmartBarHelper.setActionBarViewCollapsable(actionBar, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Exceptions from the parent's teardown are printed and swallowed, so the location
        // reference below is still cleared.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchLocationServiceManager = null;
    }

    @Override
    protected boolean handleMessageDelegate(int msgType, Object data) {
        return false;
    }
}
