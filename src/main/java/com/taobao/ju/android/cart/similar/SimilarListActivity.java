package com.taobao.ju.android.cart.similar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.sdk.util.IntentUtils;

@UIUrl(urls = "jhs://go/ju/similar")
public class SimilarListActivity extends JuActivity {

    private String mSimilarId;

    @Override
    protected void onCreate(Bundle savedInstanceState, int flags) {
        super.onCreate(savedInstanceState, flags);
        Intent intent = getIntent();
        // With no intent there is no id to query, so the screen closes at once.
        if (intent == null) {
            finish();
            return;
        }
        reSetActionBar();
        String similarid = IntentUtils.getStringExtra(intent, "similar_id");
        // An empty or missing extra leaves mSimilarId null, and the fragment is handed null.
        if (!TextUtils.isEmpty(similarid)) {
            mSimilarId = similarid;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        SimilarListFragment fragment = new SimilarListFragment();
        fragment.setSimilarId(mSimilarId);
        if (!fragment.isAdded()) {
            // commitAllowingStateLoss lets the add go through even after state was saved, at the
            // cost of the transaction not being restored.
            ft.add(R.id.jhs_fl_content, fragment).commitAllowingStateLoss();
        }
    }

    private void reSetActionBar() {
        // The back arrow only finishes this activity.
        getJuActionBar().getLeft().showBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimilarListActivity.this.finish();
            }
        });
        getJuActionBar().getCenter().setText("相似宝贝");
    }
}
