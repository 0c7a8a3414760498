/*
 * Runs on the dump thread's looper and maps message codes to DumpWriter calls: 100 writes a line,
 * 101 flushes and 102 closes, so a close queued after writes runs after them.
 */
package com.taobao.barrier.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.verify.Verifier;

class DumpHandler extends Handler {
    final DumpWriter dumper;

    DumpHandler(DumpWriter _dumper, Looper looper) {
        super(looper);
        this.dumper = _dumper;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 100: {
            final int MAX_DUMP_ERROR_COUNT = 30;

            // Writes continue while errorCount is 30 or less, so they stop after the 31st failed
            // write or flush; the message is still consumed.
            if (this.dumper.errorCount <= MAX_DUMP_ERROR_COUNT) {
                String line = (String) msg.obj;
                this.dumper.write(line);
            }
            break;
        }
        case 101: {
            this.dumper.flush();
            break;
        }
        case 102: {
            this.dumper.close();
            break;
        }
        }
    }
}
