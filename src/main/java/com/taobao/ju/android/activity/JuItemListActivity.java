/*
 * Shows a universal item list. The intent's title, optString and platformId are read, the strings
 * are passed as arguments to a JuItemListFragment, and the fragment is placed in the window's root
 * content view. The title falls back to a fixed default when it is missing or empty.
 */
package com.taobao.ju.android.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.activity.base.JuPluginBaseActivity;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.fragment.JuItemListFragment;
import com.taobao.ju.android.ui.JuActionBar;

/**
 * 通用商品列表
 */
public class JuItemListActivity extends JuPluginBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on the first creation. After recreation, the FragmentManager
        // restores the existing fragment, and adding again would stack a second list.
        if (savedInstanceState == null) {
            registerNetworkListener();
        }
    }

    @Override
    protected void onSetupActionBar(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            // An absent or empty title extra falls back to the default list title.
            title = "商品列表";
        }
        JuActionBar.get(this).setBackAction(this).setTitle(title);
    }

    private void registerNetworkListener() {
        String optString = getIntent().getStringExtra("optString");
        String platformId = getIntent().getStringExtra("platformId");
        Bundle bundle = new Bundle();
        // The list type is sent as an ordinal, so the fragment must map it back through the
        // ItemListType order. Reordering the enum changes its meaning.
        bundle.putInt("listType", ItemListType.UNIVERSAL.ordinal());
        bundle.putString("optString", optString);
        // Missing extras are stored as null strings.
        bundle.putString("platformId", platformId);

        JuItemListFragment fragment = JuItemListFragment.createNewInstance(bundle);
        // It is added to android.R.id.content, so no content layout is set. Plain commit is fine
        // here because onCreate runs before any state is saved.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();

    }
}
