/*
 * When the camera fragment reports an album click through its OnAlbumClicklistener interface, this
 * shows the mixture activity's mBehavior.
 */
package com.taobao.android.pissarro.album;

import com.taobao.android.pissarro.album.fragment.CameraFragment;

class MixtureAlbumClickListener implements CameraFragment.OnAlbumClicklistener {
        final ImageMixtureActivity activity;

        MixtureAlbumClickListener(ImageMixtureActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAlbumClick() {
            activity.mBehavior.show();
        }
    }
