/*
 * Closes the mixture activity with a fade-out exit and no enter animation;
 * overridePendingTransition must follow finish to replace the default transition.
 */
package com.taobao.android.pissarro.album;

class MixtureFinishRunnable implements Runnable {
        final ImageMixtureActivity activity;

        MixtureFinishRunnable(ImageMixtureActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.finish();
            activity.overridePendingTransition(0, android.R.anim.fade_out);
        }
    }
