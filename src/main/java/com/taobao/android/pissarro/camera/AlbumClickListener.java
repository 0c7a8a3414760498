/*
 * Launches the image gallery from the camera screen when the album is clicked; the picked result
 * comes back to the held CameraActivity through its activity-result handling.
 */
package com.taobao.android.pissarro.camera;

import android.content.Intent;

import com.taobao.android.pissarro.album.ImageGalleryActivity;
import com.taobao.android.pissarro.album.fragment.CameraFragment;
import com.taobao.ju.android.R;

class AlbumClickListener implements CameraFragment.OnAlbumClicklistener {
    final CameraActivity activity;

    AlbumClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Request code 134 is the one CameraActivity.onActivityResult treats as album success.
     * FROM_CAMERA is sent along with it.
     */
    @Override
    public void onAlbumClick() {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        intent.putExtra("FROM_CAMERA", true);
        activity.startActivityForResult(intent, 134);
        // Called right after startActivityForResult so that the slide-in-from-bottom and fade-out
        // animations replace the default transition for this gallery launch.
        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_fade_out);
    }
}
