/*
 * Replays a success event through SuccListener.handleSuccess with isImmediate forced to false, so
 * a posted result is applied as non-immediate.
 */
package com.taobao.ju.android.common.widget;

import com.taobao.phenix.intf.event.SuccPhenixEvent;

class HandleSuccessTask implements Runnable{
        final SuccPhenixEvent event;
        final SuccListener outer;
        HandleSuccessTask(SuccListener succListener,SuccPhenixEvent event){
            outer = succListener;
            this.event = event;
        }
        @Override
        public void run() {
            outer.handleSuccess(event,false);
        }
    }
