/*
 * Opens a full-screen preview chosen by the int extra type: 1 shows items, 2 images and 3 video.
 * The whole extras bundle becomes the fragment's arguments, so keys such as position and data pass
 * through unchanged. Any other type, including a missing extra that reads as 0, leaves the
 * activity blank.
 */
package com.taobao.ugc.kit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.taobao.ugc.kit.fragment.ImagePreviewFragment;
import com.taobao.ugc.kit.fragment.ItemPreviewFragment;
import com.taobao.ugc.kit.fragment.VideoPreviewFragment;

/**
 * Activity for previewing
 *
 */
public class PreviewActivity extends FragmentActivity {

    Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        FragmentManager fragmentManager = getSupportFragmentManager();
        switch (intent.getIntExtra("type", 0)){
            case 1:
                mFragment = new ItemPreviewFragment();
                break;

            case 2:
                mFragment = new ImagePreviewFragment();
                break;

            case 3:
                mFragment = new VideoPreviewFragment();
                break;

            default:
                break;
        }

        if (mFragment != null){
            mFragment.setArguments(intent.getExtras());
            // commitAllowingStateLoss does not throw if the activity state was already saved, but
            // the add may then be lost.
            fragmentManager.beginTransaction()
                    .add(android.R.id.content, mFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that closing uses fade animations.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
