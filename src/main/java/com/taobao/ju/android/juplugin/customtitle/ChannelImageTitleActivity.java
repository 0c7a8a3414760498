/*
 * Hosts one web fragment for a channel page. The intent's data URI becomes the page URL for a
 * JuPluginCustomTitleFragment, which is placed in the container layout. The activity finishes when
 * there is no URI. Back presses and the handler for JavaScript requests are passed on to that
 * fragment when it exists.
 */
package com.taobao.ju.android.juplugin.customtitle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.luaview.activity.LuaViewActivity;

/**
 * 栏目页承载Activity
 */
public class ChannelImageTitleActivity extends JuActivity {

    Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LuaViewActivity.tryRouteToLuaView(this,getIntent());
        setContentView(R.layout.jhs_ac_fragment_container);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initFragment();
    }

    /**
     * 初始化fragment内容
     */
    private void initFragment() {
        Intent intent = getIntent();
        if (null != intent) {
            Uri wvUri = intent.getData();
            if (null != wvUri) {
                // The whole URI string is used, with surrounding whitespace trimmed. A missing
                // intent, a missing data URI or a null fragment all fall through to finish()
                // below.
                final String url = wvUri.toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString(ParamType.PARAM_URL.getName(), url);
                //Fragment不更新ActionBar
                bundle.putBoolean(ParamType.PARAM_NEEDS_UPDATE_ACTION_BAR.getName(), false);
                mFragment = JuPluginCustomTitleFragment.newInstance(bundle);
                if (null != mFragment) {
                    getSupportFragmentManager().a().b(R.id.jhs_fg_content, mFragment).e(mFragment).c();
                    return;
                }
            }
        }
        //出错退出
        finish();
    }

    @Override
    public void onBackPressed() {
            // The fragment gets the first chance: if its WebView can go back, it consumes the
            // press. Otherwise, or when there is no fragment, the default back behaviour runs.
            if (null == mFragment || !(mFragment instanceof JuPluginCustomTitleFragment)) {
                super.onBackPressed();
            }else{
                if(!((JuPluginCustomTitleFragment) mFragment).onBackPressed()){
                    super.onBackPressed();
                }
            }
    }

    /**
     * 为js交互提供一个handler
     */
    public Handler getHandlerForJs(){
    	// Returns null until initFragment has created the fragment, so callers must handle a null
    	// handler.
    	return (null==mFragment || !(mFragment instanceof JuPluginCustomTitleFragment)) ? null : ((JuPluginCustomTitleFragment)mFragment).getHandlerForJs();
    }

}
