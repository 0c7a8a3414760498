/*
 * Runs one countdown tick for a TextComponent2: it writes the formatted remaining time into the
 * view, then asks the owner to schedule the next tick after countdownInterval.
 */
package com.taobao.ju.android.bulldozer.core.component;

class CountdownRunnable implements Runnable {
    final TextComponent2 owner;

    CountdownRunnable(TextComponent2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String t = owner.formatCountdown(owner.countdownTarget, owner.countdownFormat);
        owner.view.setText(t);
        owner.scheduleTick(owner.countdownInterval);
    }
}
