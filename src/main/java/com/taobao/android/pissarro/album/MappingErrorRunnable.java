/*
 * Passes a mapping download error to the callback held by the originating listener; since it is
 * posted on the main-looper handler, onMappingFailed runs on the main thread.
 */
package com.taobao.android.pissarro.album;

class MappingErrorRunnable implements Runnable {
        final MappingDownloadListener parent;
        final String errorMsg;

        MappingErrorRunnable(MappingDownloadListener parent, String errorMsg) {
            this.parent = parent;
            this.errorMsg = errorMsg;
        }

        @Override
        public void run() {
            parent.callback.onMappingFailed(errorMsg);
        }
    }
