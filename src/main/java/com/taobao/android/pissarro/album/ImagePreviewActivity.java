/*
 * Hosts the image preview fragment over the whole content area, reports page statistics through
 * PissarroConfigManager, and routes the back key to the fragment. On first creation the fragment
 * is built from the launching intent's extras. After recreation, the fragment already restored in
 * the content container is reused, so a second copy is never added. Page appear and disappear
 * events are sent on resume and pause.
 */
package com.taobao.android.pissarro.album;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.album.fragment.ImagePreviewFragment;
import com.taobao.ju.android.R;

import java.util.HashMap;
import java.util.Map;

public class ImagePreviewActivity extends AppCompatActivity {

    private ImagePreviewFragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so it applies to the window and to any
        // restored fragment views.
        setTheme(R.style.Theme_AppBase_Light);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mFragment = (ImagePreviewFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        // This also covers a saved state in which no fragment was found, so mFragment is always
        // set before onKeyDown hands the back key to it.
        if (mFragment == null) {
            mFragment = ImagePreviewFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitAllowingStateLoss();
        }
        Map<String, String> spmPros = new HashMap<String, String>();
        spmPros.put("spm-cnt", "a2116i.11566225");
        spmPros.put("bizid", PissarroConfigManager.instance().getConfig().getBizCode());
        PissarroConfigManager.instance().getStatistic().updatePageProperties(this, spmPros);
        PissarroConfigManager.instance().getStatistic().updatePageName(this, "Page_TaoAlbumPreview");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mFragment.onBackPressed();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        PissarroConfigManager.instance().getStatistic().pageAppear(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PissarroConfigManager.instance().getStatistic().pageDisAppear(this);
    }
}
