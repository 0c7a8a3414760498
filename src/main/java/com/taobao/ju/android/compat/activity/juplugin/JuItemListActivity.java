/*
 * Shows an item list in a fragment placed in the activity's content container, passing the
 * launching intent's optString and platformId extras through as fragment arguments with a
 * universal list type, and titles the action bar from the intent's title extra or a fixed
 * fallback.
 */
package com.taobao.ju.android.compat.activity.juplugin;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.aliadapter.impl.ActionBarAdapter;
import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.fragment.JuItemListFragment;

public class JuItemListActivity extends JuPluginBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start adds the fragment; after a restore the fragment manager brings back
        // the earlier list, so adding here would stack a second one.
        if (savedInstanceState == null) addListFragment();

    }

    @Override
    public void initActionBar(){
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "商品列表";
        }

        ActionBarAdapter actionBar=new ActionBarAdapter(this);

        actionBar.setSecondaryActionBarEnable(false);
        actionBar.setTitle(IAliActionBar.ActionBarPosition.LEFT, title);
    }

    private void addListFragment(){
        String optString = getIntent().getStringExtra("optString");
        String platformId = getIntent().getStringExtra("platformId");

        Bundle bundle = new Bundle();
        // The list type travels as the enum's ordinal int, so the fragment must map the number
        // back with the same enum order.
        bundle.putInt("listType", ItemListType.UNIVERSAL.ordinal());
        bundle.putString("optString", optString);
        bundle.putString("platformId", platformId);

        JuItemListFragment juItemListFragment = JuItemListFragment.createNewInstance(bundle);
        // The declared type shows this call yields a FragmentTransaction used to put the list into
        // the content container.
        android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().a();
        t.a(android.R.id.content, juItemListFragment).b();
        
    }

    
}
