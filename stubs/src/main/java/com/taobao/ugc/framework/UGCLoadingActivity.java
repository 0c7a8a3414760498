// Stand-in for the UGC module's entry page (com.taobao.ugc.framework, not in the tree): it hosts the held
// UGCLoadingFragment, which loads the page that its url names and opens the publish page.
package com.taobao.ugc.framework;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.taobao.ugc.fragment.UGCLoadingFragment;

public class UGCLoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
        getSupportFragmentManager().beginTransaction().add(content.getId(), new UGCLoadingFragment()).commitNow();
    }
}
