// Stand-in for the UGC module's identity page (com.taobao.ugc.activity, not in the tree): it hosts the held
// AnonymousFragment with the caller's extras, which answers the chosen identity as the page's result.
package com.taobao.ugc.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.taobao.ugc.fragment.AnonymousFragment;

public class AnonymousActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnonymousFragment fragment = new AnonymousFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
