/*
 * Wraps a ScrollHideHeader's snapToNoraml call in a Runnable, so whoever runs it can put that call
 * off until later.
 */
package com.taobao.ju.android.compat.ui.jutou;
import com.taobao.ju.android.jutou.ScrollHideHeader;

class SnapToNormalRunnable  implements Runnable {

    /**
     * Set once in the constructor, so every run acts on this same header.
     */
    final ScrollHideHeader header;

    SnapToNormalRunnable(ScrollHideHeader header) {
        this.header = header;
    }

    @Override
    public void run() {
        // Runs header.snapToNoraml() whenever this Runnable is executed.
        header.snapToNoraml();
    }

}
