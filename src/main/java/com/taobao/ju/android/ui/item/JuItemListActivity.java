/*
 * Hosts a single item-list fragment under an action bar whose title and list options come from the
 * starting intent.
 */
package com.taobao.ju.android.ui.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.R;

public class JuItemListActivity extends JuActivity {
    private static final int CONTIANER_ID = R.id.jhs_fl_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ActionBar Init
        onJuActionBarUpdate(getJuActionBar());

        // A recreated activity gets its list fragment back from the saved state.
        if (savedInstanceState == null) {
            init();
        }
    }

    protected void onJuActionBarUpdate(ActionBarHelper helper) {
        showActionBar();
        // A missing or empty "title" extra falls back to the default list title.
        String title = getIntent().getStringExtra("title");
        if(TextUtils.isEmpty(title)) {
            title = "商品列表";
        }
        helper.getCenter().showText(title);
        // The back button finishes this activity.
        helper.getLeft().showBack(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        // Either extra may be absent, in which case null is passed on to the fragment's arguments.
        String optString = getIntent().getStringExtra("optString");
        String platformId = getIntent().getStringExtra("platformId");

        Bundle b = new Bundle();
        // Stored as the enum ordinal, so the fragment must read it back against the same
        // ItemListType declaration order.
        b.putInt("listType", ItemListType.UNIVERSAL.ordinal());
        b.putString("optString", optString);
        b.putString("platformId", platformId);

        JuItemListFragment fragment = JuItemListFragment.createNewInstance(b);

        // commitAllowingStateLoss does not throw if state was already saved, but such a
        // transaction can be lost when the activity is recreated.
        getSupportFragmentManager().beginTransaction().add(CONTIANER_ID, fragment).commitAllowingStateLoss();
    }
}
