/*
 * Full-screen page whose content sits under a see-through action bar with a back button, and which
 * exposes the category name passed in its intent.
 */
package com.taobao.ju.android.compat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;

public class JuTouActivity extends JuActivity {

    public static final String BUNDLE_KEY_CATEGORY_NAME = "initial_category_name";
    private String mInitialCategoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Null when the launching intent has no such extra.
        mInitialCategoryName = intent.getStringExtra(BUNDLE_KEY_CATEGORY_NAME);

        setContentView(R.layout.jhs_ac_jutou);
        // Removes the content's top margin, so with the divider hidden and no background the page
        // shows through the bar.
        overlayActionBar();

        JuActionBar juActionBar = getJuActionBar();
        juActionBar.getDivider().setVisibility(View.GONE);
        juActionBar.getActionBarLayout().setBackgroundDrawable(null);
        juActionBar.setLeftButton(R.drawable.jhs_btn_backspace, "返回", new BackButtonListener(this));
    }

    public String getInitialCategory() {
        return mInitialCategoryName;
    }
}
