/*
 * Builds the home screen as a content view placed under a custom action bar, with the content's
 * top margin set to the action bar height so it starts below the bar. The action bar background
 * comes from the "homeTopBackground" value inside the "jrt" entry of the profile theme data. The
 * class fills in the base-class hooks for theme updates, icon updates and refreshing on return to
 * the foreground. Back presses go to the content view first.
 */
package com.taobao.ju.android.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.BulldozerView;
import com.taobao.ju.android.common.miscdata.MyProfileDataProvider;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.homepage.actionbar.HomeActionBar;

import java.util.Map;

@UIUrl(urls = { "jhs://go/ju/tab" })
public class HomeActivity extends HomeBaseActivity {

	private BulldozerView mBulldozerView;
	private HomeActionBar mJuActionBar;

	private static int num = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_home_bulldozer_layout);
		mBulldozerView = (BulldozerView) findViewById(R.id.jhs_bulldozer_content);
		initView();
	}

	private void initView() {
		mJuActionBar = new HomeActionBar(this);
		mJuActionBar.init();
		// updateTheme skips its work while mJuActionBar is null, so it must run after the action
		// bar is assigned here.
		updateTheme();
		mJuActionBar.setBottomDividerVisible(View.GONE);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBulldozerView
				.getLayoutParams();
		// The cast expects the content view's parent to be a FrameLayout; any other layout type
		// throws ClassCastException.
		params.topMargin = mJuActionBar.getHeight();
		mBulldozerView.setLayoutParams(params);
		mBulldozerView.init(getSupportFragmentManager(), "JuJRT",
				"a240c.7662935", "855");
	}

	@Override
	protected void updateTheme() {
		try {
			Map<String, Object> map = MyProfileDataProvider.getThemeData();
			if (null != map && map.containsKey("jrt")) {
				JSONObject j = (JSONObject) map.get("jrt");
				String backimg = j.getString("homeTopBackground");
				// Empty and one-character values are both skipped.
				if (mJuActionBar != null && !TextUtils.isEmpty(backimg)
						&& backimg.length() > 1) {
					mJuActionBar.updateBg(backimg);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void updateActionBar() {
		if (mJuActionBar != null) {
			mJuActionBar.updateIcons();
		}
	}

	@Override
	protected void autoRefreshWhenBecomeForeground() {
		if (!isFinishing() && mBulldozerView != null)
			mBulldozerView.request(false);
	}

	@Override
	public void onBackPressed() {
		// Base handling, which may forward to a parent activity, runs only when the content view
		// is missing or returns false.
		if(mBulldozerView == null || (!mBulldozerView.onBackPressed())) {
			super.onBackPressed();
		}
	}
}
