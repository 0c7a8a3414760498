/*
 * Interruption listener for StuckWatchDog that turns a received InterruptedException into a
 * message prefixed with "Interrupted: ".
 */
package com.alibaba.motu.crashreporter.handler.stuck;

import com.taobao.verify.Verifier;

final class LoggingInterruptionListener implements StuckWatchDog.InterruptionListener {
  LoggingInterruptionListener() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  @Override public void onInterrupted(final InterruptedException exception) {
    // If getMessage returns null, string concatenation yields "Interrupted: null".
    String msg = "Interrupted: " + exception.getMessage();
  }
}
