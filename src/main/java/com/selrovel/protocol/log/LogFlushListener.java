/*
 * Runs when a FileLogger opens its file, and acts only if LogWriter's current logger is a
 * FileLogger. It then passes the last tagged line and the last event to addWarnFirst.
 */
package com.selrovel.protocol.log;

import com.taobao.verify.Verifier;

final class LogFlushListener implements FileLogger.OpenListener {
    LogFlushListener() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onOpen() {
        if (LogWriter.logger instanceof FileLogger) {
            // Clearing writtenKeys lets logOnce write each key again into the newly opened file.
            LogWriter.writtenKeys.clear();
            if (LogWriter.lastTag != null) {
                ((FileLogger) LogWriter.logger).addWarnFirst(LogWriter.lastTag);
            }
            if (LogWriter.lastEvent != null) {
                ((FileLogger) LogWriter.logger).addWarnFirst(LogWriter.lastEvent);
            }
        }

    }
}
