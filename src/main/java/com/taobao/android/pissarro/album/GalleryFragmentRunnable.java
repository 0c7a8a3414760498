/*
 * Attaches the gallery activity's prepared fragment to the content view when run;
 * commitAllowingStateLoss lets the commit go ahead even after state was saved.
 */
package com.taobao.android.pissarro.album;

class GalleryFragmentRunnable implements Runnable {
        final ImageGalleryActivity activity;

        GalleryFragmentRunnable(ImageGalleryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, activity.mFragment).commitAllowingStateLoss();
        }
    }
