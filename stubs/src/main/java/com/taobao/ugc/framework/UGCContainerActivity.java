// Stand-in for the UGC module's publish page (com.taobao.ugc.framework, not in the tree): it hosts the held
// UGCContainerFragment, which builds the page's components, with the action bar that the fragment titles and
// the back key that it may hold.
package com.taobao.ugc.framework;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.taobao.ugc.fragment.UGCContainerFragment;

public class UGCContainerActivity extends AppCompatActivity {
    private UGCContainerFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        fragment = new UGCContainerFragment();
        fragment.setActionBar(getSupportActionBar());
        getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
    }

    /** The page's view, which holds its components. */
    public android.view.View getFragmentView() {
        return fragment.getView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return fragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
