/*
 * Opens the jutou screen for its route and reads an optional initial category name from the
 * intent, which getInitialCategory hands out. It sets the layout and an overlaid, transparent
 * action bar with a back button. A back press finishes directly when the main activity is not
 * running.
 */
package com.taobao.ju.android.jutou;

import android.os.Bundle;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.IntentUtils;
import com.taobao.ju.android.sdk.util.LogUtil;

@UIUrl(urls = {"jhs://go/ju/jutou"})
public class JutouActivity extends JuActivity {
    private static final String TAG = JutouActivity.class.getSimpleName();
    public static final String BUNDLE_KEY_CATEGORY_NAME = "initial_category_name";
    private String mInitialCategoryName;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure reading the extra is logged and leaves the name null; the layout is still set.
        try {
            mInitialCategoryName = IntentUtils.getStringExtra(this.getIntent(), BUNDLE_KEY_CATEGORY_NAME);

        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        setContentView(R.layout.jhs_jutou_activity);
        this.overlayActionBar();
        ActionBarHelper actionBar = this.getJuActionBar();
        actionBar.hideDivider();
        // Colour 0 is fully transparent ARGB, so the overlaid bar shows the content beneath it.
        actionBar.setBackgroundColor(0);
        actionBar.getLeft().showImageResource(R.drawable.jhs_jutou_btn_backspace, new BackClickListener(this));
    }

    public String getInitialCategory() {
        return mInitialCategoryName;
    }

    @Override
    public void onBackPressed() {
        AppState config = AppState.getInstance(AppContext.getApplication());
        // With no main activity running, the screen finishes itself instead of taking the base
        // back handling.
        if (!config.isMainActivityRunning) {
            finish();
            return;
        }
        super.onBackPressed();
    }
}
