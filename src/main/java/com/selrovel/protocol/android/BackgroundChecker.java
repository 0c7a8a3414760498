/*
 * Runnable that confirms a move to the background for the shared Foreground state. When it runs,
 * it acts only if that state still shows the app as in the foreground but paused. In that case it
 * clears the in-foreground flag and notifies every registered listener.
 */
package com.selrovel.protocol.android;

import com.taobao.verify.Verifier;

class BackgroundChecker implements Runnable {

    final Foreground foreground;

    BackgroundChecker(Foreground foreground) {
        this.foreground = foreground;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        // If paused was reset, or inForeground already cleared, before this runs, no state changes
        // and no listener is called.
        if (foreground.inForeground && foreground.paused) {
            foreground.inForeground = false;
            foreground.logger.debug("went background");
            for (Foreground.Listener l : foreground.listeners) {
                // Each listener is guarded on its own, so one that throws is logged and the others
                // are still notified.
                try {
                    l.onBecameBackground();
                } catch (Exception exc) {
                    foreground.logger.error("Listener threw exception!", exc);
                }
            }
        } else {
            foreground.logger.debug("still foreground");
        }
    }
}
