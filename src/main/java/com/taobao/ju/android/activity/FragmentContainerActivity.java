/*
 * Hosts one fragment as a full activity. After the base setup, it resolves the PARAM_URL extra to
 * a Fragment through IntentUtil and places it in the layout's content container. It finishes
 * itself if the extra is missing or no fragment matches the URL. The action bar gets the default
 * style.
 */
package com.taobao.ju.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.activity.base.JuPluginBaseActivity;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.intent.IntentUtil;
import com.taobao.ju.android.ui.JuActionBar;

/**
 * 这个类的作用主要是将一个Fragment换成Activity使用
 * 注意:URL必须是直接跳转到一个Fragment的URL
 */
public class FragmentContainerActivity extends JuPluginBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies the jhs_fg_content container that the fragment transaction targets.
        setContentView(R.layout.jhs_ac_fragment_container);
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        registerNetworkListener();
    }

    /**
     * This method does no network work. It resolves the URL to a fragment and shows it, or ends
     * the activity.
     */
    private void registerNetworkListener() {
        Intent intent = getIntent();
        if (intent.hasExtra(ParamType.PARAM_URL.getKey())) {
            Fragment content = IntentUtil.getFragmentByUrl(this, intent.getStringExtra(ParamType.PARAM_URL.getKey()));
            if (content != null) {
                // commitAllowingStateLoss does not throw if the state has already been saved, but
                // that transaction can then be lost on restore.
                getSupportFragmentManager().beginTransaction().replace(R.id.jhs_fg_content, content).attach(content).commitAllowingStateLoss();
                return;
            }
        }
        // This is reached both when there is no URL extra and when the URL maps to no fragment.
        finish();
    }


    @Override
    protected void onSetupActionBar(Bundle savedInstanceState) {
        JuActionBar.get(this).setDefaultStyle();
    }
}
