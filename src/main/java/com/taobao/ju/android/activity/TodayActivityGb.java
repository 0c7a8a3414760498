/*
 * Sets the today item-list layout when the activity is created and puts a new category fragment
 * into its content container.
 */
package com.taobao.ju.android.activity;

import android.os.Bundle;

import com.taobao.ju.android.activity.base.JuPluginBaseActivity;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.fragment.Tab1FragmentGbCategory;

/**
 * Shows Tab1FragmentGbCategory in the today content area.
 */
public class TodayActivityGb extends JuPluginBaseActivity {

	/**
	 * Set by createCategoryFragment, which must run before showCategoryFragment reads it.
	 */
	private Tab1FragmentGbCategory fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_ac_today_item_list);
		// Runs on every create, including recreation. The fragment gets no arguments.
		createCategoryFragment();
		showCategoryFragment();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void createCategoryFragment() {
		fragment = new Tab1FragmentGbCategory();
	}

	private void showCategoryFragment() {
		// Replace first removes any fragment already in the container, such as one restored on
		// recreation. Commit schedules the transaction rather than running it at once.
		getSupportFragmentManager().beginTransaction().detach(fragment).replace(R.id.jhs_today_content, fragment).attach(fragment).commit();
	}
}
