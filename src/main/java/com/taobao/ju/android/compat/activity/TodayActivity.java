/*
 * Reads a category name and an option string from the launching URI's query parameters, or from
 * intent extras when the intent has no URI, and substitutes defaults when either is empty.
 * onCreate calls the onPreInit hook first, then builds the fragment from createTabFragment, which
 * subclasses can override, and passes both values as its arguments. Last, it places the fragment
 * into the content container.
 */
package com.taobao.ju.android.compat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.fragment.Tab1Fragment;

public class TodayActivity extends JuActivity{

    private Fragment fragment;
    private String categoryName;
    private String optStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_today_item_list);

        Intent intent = getIntent();
        Uri data = intent.getData();
        // Extras are read only when no data URI exists, so a URI lacking optStr falls to the
        // default instead of to the extras.
        if (data != null) {
            optStr = data.getQueryParameter("optStr");
            categoryName = data.getQueryParameter("categoryName");
        } else {
            optStr = intent.getStringExtra("optStr");
            categoryName = intent.getStringExtra("categoryName");
        }
        if (TextUtils.isEmpty(optStr)) {
            optStr = "frontCatId:-1;";
        }
        if (TextUtils.isEmpty(categoryName)) {
            categoryName = "全部";
        }

        onPreInit();

        setupFragment();

        commitFragment();
	}


    @Override
    protected void onResume() {
        super.onResume();
    }


    private void setupFragment() {

        fragment = createTabFragment();

        Bundle data = new Bundle();
        data.putString("categoryName", categoryName);
        data.putString("optStr", optStr);
        // The fragment receives this flag alongside the two resolved values.
        data.putBoolean("isFromTodayActivity", true);

        fragment.setArguments(data);
    }


    /**
     * 创建tabFragment
     */
    public Fragment createTabFragment(){
        return new Tab1Fragment();
    }

    private void commitFragment() {
        getSupportFragmentManager().beginTransaction().detach(fragment).replace(R.id.jhs_today_content, fragment).attach(fragment).commit();
    }

    protected void onPreInit() {

    }
}
