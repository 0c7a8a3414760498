// Stand-in for the older sign-in SDK's region chooser com.ali.user.mobile.register.ui.AliUserRegisterChoiceRegionActivity
// (001 holds its generated AliUserRegisterChoiceRegionActivity_ and the register page that opens it): lists the regions
// that the register page hands over ("region", with the first position of each index letter under "letter" and the
// letters in order under "letter_str"); a letter scrolls the list to its group, a tapped region goes back as "region".
package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.register.adapter.RegionInfo;
import com.ali.user.mobile.ui.widget.AUBladeView;
import com.ali.user.mobile.ui.widget.AUPinnedHeaderListView;
import com.ali.user.mobile.ui.widget.AUTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AliUserRegisterChoiceRegionActivity extends BaseActivity {

    protected AUBladeView mLetterView;
    protected AUPinnedHeaderListView mListView;
    protected AUTitleBar mRegisterTitle;

    @SuppressWarnings("unchecked")
    protected void init() {
        final List<RegionInfo> regions = getIntent().getParcelableArrayListExtra("region");
        final HashMap<String, Integer> letterMap = (HashMap<String, Integer>) getIntent().getSerializableExtra("letter");
        List<String> letters = getIntent().getStringArrayListExtra("letter_str");
        mRegisterTitle.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> rows = new ArrayList<String>();
        if (regions != null) {
            for (RegionInfo region : regions) {
                rows.add(region.mRegionName + " +" + region.mRegionNumber);
            }
        }
        mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("region", regions.get(position)));
                finish();
            }
        });
        mLetterView.removeAllViews();
        if (letters != null && letterMap != null) {
            for (final String letter : letters) {
                TextView letterView = new TextView(this);
                letterView.setText(letter);
                letterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer position = letterMap.get(letter);
                        if (position != null) {
                            mListView.setSelection(position);
                        }
                    }
                });
                mLetterView.addView(letterView);
            }
        }
    }
}
