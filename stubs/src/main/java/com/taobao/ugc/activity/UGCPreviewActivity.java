// Stand-in for the UGC module's preview page (com.taobao.ugc.activity, not in the tree): it hosts the held preview
// fragment for the extras' "type" (1 items, 2 images, 3 videos) with the caller's extras ("position", "data").
package com.taobao.ugc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.taobao.ugc.fragment.ImagePreviewFragment;
import com.taobao.ugc.fragment.ItemPreviewFragment;
import com.taobao.ugc.fragment.VideoPreviewFragment;

public class UGCPreviewActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment;
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                fragment = new ItemPreviewFragment();
                break;
            case 2:
                fragment = new ImagePreviewFragment();
                break;
            case 3:
                fragment = new VideoPreviewFragment();
                break;
            default:
                finish();
                return;
        }
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
