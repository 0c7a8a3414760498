/*
 * Full-screen camera screen that asks for storage and camera permissions before showing anything.
 * When they are granted, CameraSetupTask calls setup, which adds the camera fragment and wires its
 * album button. When they are denied, CameraFinishTask closes the activity. An OK result for
 * request code 134 or 137 becomes this activity's own OK result, and Back sends a cancel
 * broadcast.
 */
package com.taobao.android.pissarro.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.Window;
import android.view.WindowManager;

import com.taobao.android.pissarro.album.fragment.CameraFragment;
import com.taobao.android.pissarro.permission.PermissionTaskBuilder;
import com.taobao.android.pissarro.util.BroadcastHelper;
import com.taobao.ju.android.R;

public class CameraActivity extends AppCompatActivity {

    private CameraFragment mCameraFragment = new CameraFragment();

    static {
        // Runs once when the class loads, so AppCompat widgets can use vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private String[] mPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and window features are applied before super.onCreate so they take effect
        // before any content is set; requestWindowFeature fails once content exists.
        setTheme(R.style.Theme_AppBase_Dracula);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        PermissionTaskBuilder.buildPermissionTask(this, mPermissions)
                .setRationalStr(getString(R.string.pissarro_camera_rational_str))
                .setTaskOnPermissionGranted(new CameraSetupTask(this))
                .setTaskOnPermissionDenied(new CameraFinishTask(this))
                .execute();
    }

    final void setup() {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, mCameraFragment)
                .commitAllowingStateLoss();
        mCameraFragment.setOnAlbumClicklistener(new AlbumClickListener(this));
        mCameraFragment.showToolbar();
        mCameraFragment.showCloseButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 134:
                case 137:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including those in onActivityResult, leaves with a fade-in and
        // slide-out-to-bottom transition.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BroadcastHelper.sendCancelBroadcast(this);
    }
}
