/*
 * Wraps the mixture activity's setupFragment as a Runnable, so whoever schedules it decides when
 * fragment setup happens.
 */
package com.taobao.android.pissarro.album;

class MixtureSetupRunnable implements Runnable {
        final ImageMixtureActivity activity;

        MixtureSetupRunnable(ImageMixtureActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.setupFragment();
        }
    }
