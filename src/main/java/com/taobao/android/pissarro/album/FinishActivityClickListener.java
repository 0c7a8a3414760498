/*
 * Click handler that delegates to the album activity's finishActivity, so any view it is set on
 * closes the album screen.
 */
package com.taobao.android.pissarro.album;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
        final ImageAlbumActivity activity;

        FinishActivityClickListener(ImageAlbumActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finishActivity();
        }
    }
