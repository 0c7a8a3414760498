// Stand-in for the SKU SDK's MacColorSelectActivity (outside code, in no part): the full-screen colour picker's host.
// It shows the held MacColorSelectFragment with the panel's extras (the property's values, colour series and pid);
// the fragment's presenter ends it with the chosen "pid:vid" as "propValueId", or back ends it without a choice.
package com.taobao.tao.sku.view.maccolor;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

public class MacColorSelectActivity extends FragmentActivity {
    private MacColorSelectFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.custom);
        setContentView(content);
        setResult(RESULT_CANCELED);
        fragment = new MacColorSelectFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.custom, fragment).commitNow();
    }

    @Override
    public void onBackPressed() {
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
