/*
 * Android screen that shows one layout and places a single fragment inside it when created.
 */
package com.taobao.ju.android.activity;

import android.os.Bundle;

import com.taobao.android.lifecycle.PanguActivity;
import com.taobao.ju.android.PluginResourceIds;
import com.taobao.ju.android.fragment.Tab1Fragment;

/**
 * 备用，测试
 */
public class TestJuActivity extends PanguActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base activity setup runs first, before any view or fragment work.
        super.onCreate(savedInstanceState);
        // The layout is set before the transaction so the fragment container view exists when the
        // fragment is attached.
        setContentView(PluginR.layout.jhs_main);

        // Hosts a Tab1Fragment with no arguments in fragment_container.
        getSupportFragmentManager().beginTransaction()
                .add(PluginR.id.fragment_container,new Tab1Fragment())
                .commit();
    }

}
