/*
 * Reads optStr and categoryName from the launch URI query or, when there is no URI, from intent
 * extras, and puts defaults in place of empty values. It then passes them as arguments to one
 * content fragment shown in jhs_today_content. The layout must be set first, since that container
 * comes from it.
 */
package com.taobao.ju.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.taobao.ju.android.activity.base.JuPluginBaseActivity;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.fragment.Tab1Fragment;

/**
 * 今日页
 */
public class TodayActivity extends JuPluginBaseActivity {

	private String optString;
	private String categoryName;
	private Fragment contentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_ac_today_item_list);
		Intent intent = getIntent();
		Uri uri = intent.getData();
		if (uri != null) {
			// 协议启动时
			optString = uri.getQueryParameter("optStr");
			categoryName = uri.getQueryParameter("categoryName");
		} else {
			optString = intent.getStringExtra("optStr");
			categoryName = intent.getStringExtra("categoryName");
		}

		// A missing or empty optStr falls back to a fixed default string, so the fragment never
		// gets an empty value.
		if (TextUtils.isEmpty(optString)) {
			optString = "frontCatId:-1;";
		}
		if (TextUtils.isEmpty(categoryName)) {
			categoryName = "全部";
		}

		// Arguments are set here, before the fragment is added, because Android rejects
		// setArguments once a fragment is added.
		initContentFragment();
		showContentFragment();
	}

	private void initContentFragment() {

		contentFragment = createContentFragment();
		Bundle bundle = new Bundle();
		bundle.putString("categoryName", categoryName);
		bundle.putString("optStr", optString);
		bundle.putBoolean("isFromTodayActivity", true);// 判断从什么页面来
		contentFragment.setArguments(bundle);

	}

	/**
	 * A subclass can override this to show a different fragment with the same arguments.
	 */
	public Fragment createContentFragment() {
		return new Tab1Fragment();
	}

	private void showContentFragment() {
		// Detach, replace and attach run as one transaction, and commit schedules it rather than
		// running it at once.
		getSupportFragmentManager().beginTransaction().detach(contentFragment).replace(R.id.jhs_today_content, contentFragment).attach(contentFragment).commit();
	}
}
