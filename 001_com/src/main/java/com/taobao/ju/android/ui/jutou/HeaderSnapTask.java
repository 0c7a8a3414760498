package com.taobao.ju.android.ui.jutou;

/**
 * Runnable wrapper, so snapToNoraml can be posted and run later.
 */
class HeaderSnapTask implements Runnable {

        final ScrollHideHeader header;

        HeaderSnapTask(ScrollHideHeader header) {
            this.header = header;
        }

        @Override
        public void run() {
        	header.snapToNoraml();
        }
    }
