package com.taobao.ju.android.ui.jutou;

import android.content.Intent;
import android.os.Bundle;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import unnamed.IntentExtras;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;

@UIUrl(urls = {"jhs://go/ju/jutou"})
public class JutouActivity extends JuActivity {

    public static final String BUNDLE_KEY_CATEGORY_NAME = "initial_category_name";
    private String mInitialCategoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name can be absent. The fragment reads it through getInitialCategory to choose which
        // tab to open first.
        mInitialCategoryName = IntentExtras.getStringExtra(getIntent(), BUNDLE_KEY_CATEGORY_NAME);
        setContentView(R.layout.jhs_ac_jutou);
        overlayActionBar();
        JuActionBar actionBar = getJuActionBar();
        actionBar.hideDivider();
        actionBar.getActionBarView().setBackgroundDrawable(null);
        actionBar.getLeft().showImageResource(R.drawable.jhs_btn_backspace, new BackClickListener(this));
    }

    public String getInitialCategory() {
        return mInitialCategoryName;
    }

    @Override
    public void onBackPressed() {
        // When the main tab activity is not running, it is started and this screen finishes, so
        // going back leads to the main tabs. super.onBackPressed still runs in both cases.
        if (!JuApp.getApp().isMainActivityRunning()){
            startActivity(new Intent(this, TabMainActivity.class));
            finish();
        }
        super.onBackPressed();
    }


}
