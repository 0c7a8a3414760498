/*
 * Hosts one fragment built from the URL in the intent's PARAM_URL extra. After onCreate sets the
 * container layout, the initData override asks PageUtil.createFragmentByUrl for the fragment and
 * places it in jhs_fg_content. When there is no URL or no fragment, the activity finishes instead.
 * onPostCreate then sets the action bar title image and hides its left position.
 */
package com.taobao.ju.android.compat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.aliadapter.wrapper.ActionBarAdapter;
import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.juplugin.JuPluginBaseActivity;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.intent.PageUtil;

public class FragmentContainerActivity extends JuPluginBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jhs_ac_fragment_container);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        registerForegroundListener();
    }

    private void registerForegroundListener() {
        Intent intent = getIntent();

        boolean clearInitStack = false;
        if (intent.hasExtra(ParamType.PARAM_URL.getName())) {
            Fragment fragment = PageUtil.createFragmentByUrl(this, intent.getStringExtra(ParamType.PARAM_URL.getName()));
            // The flag is true only when a fragment was created from the URL; it stays false when
            // the extra is absent.
            clearInitStack = fragment != null;

            if (fragment != null) {
                // 创建Fragment 成功
                getSupportFragmentManager().a().b(R.id.jhs_fg_content, fragment).e(fragment).c();
            }
        }

        // With no extra or no matching fragment, the activity closes rather than showing an empty
        // container.
        if (!clearInitStack) {
            finish();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after the base class's post-create work, so the action bar settings below are
        // applied last.
        ActionBarAdapter actionBarAdapter = new ActionBarAdapter(this);
        actionBarAdapter.setTitleDrawable(R.drawable.jhs_main_topbar_title);
        actionBarAdapter.setPositionVisible(IAliActionBar.ActionBarPosition.LEFT, false);
    }
}
