/*
 * Opens the page named by the intent's data URI. The URI is trimmed, PageUtil.createFragmentByUrl
 * builds the fragment, and the fragment is placed in the container inflated in onCreate. Back
 * presses go to a web fragment first.
 */
package com.taobao.ju.android.compat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.juplugin.JuPluginBaseActivity;
import com.taobao.ju.android.compat.fragment.JuWVUCWebViewFragment;
import com.taobao.ju.android.compat.luaview.activity.LuaViewActivity;
import com.taobao.ju.android.compat.util.intent.PageUtil;

/**
 * 自定义返回键
 */
public class ChannelImageTitleActivity extends JuPluginBaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LuaViewActivity.tryRouteToLuaView(this,getIntent());
		setContentView(R.layout.jhs_ac_fragment_container);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		loadFragment();
	}
	
	private void loadFragment(){
		Intent intent = getIntent();
		if(intent == null){
			finish();
			return;
		}
		Uri uri = intent.getData();
		if(uri == null){
			finish();
			return;
		}
		String url = uri.toString();
		url = url.trim();
		currentFragment = PageUtil.createFragmentByUrl(this, url);
		if(currentFragment == null){
			finish();
			return;
		}
		getSupportFragmentManager().a().b(R.id.jhs_fg_content, currentFragment).e(currentFragment).c();
	}
	Fragment currentFragment ;
	@Override
	public void onBackPressed() {
		// Only a web fragment can consume the press, by stepping back in its history; otherwise
		// the normal activity back handling runs.
		if(currentFragment != null && currentFragment instanceof JuWVUCWebViewFragment){
			boolean consume = ((JuWVUCWebViewFragment)currentFragment).onBackPressed();
			if(consume){
				return;
			}
		}
		super.onBackPressed();
	}


}
