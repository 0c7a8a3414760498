/*
 * Runnable that calls the header's snapToNoraml method when run, using only the header it was
 * given.
 */
package com.taobao.ju.android.ui.jutou;

import com.taobao.ju.android.jutou.ScrollHideHeader;

public class HeaderSnapTask implements Runnable {

        final ScrollHideHeader header;

        public HeaderSnapTask(ScrollHideHeader header) {
            this.header = header;
        }

        @Override
        public void run() {
        	header.snapToNoraml();
        }
    }
