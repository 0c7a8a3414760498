/*
 * One-shot gate: a thread calling lwait blocks until another thread calls lnotify. After that,
 * needwait stays false and later lwait calls return at once. The public result field lets threads
 * pass back an int.
 */
package android.taobao.windvane.thread;

import com.taobao.verify.Verifier;

public class LockObject {

    public int result;
    private boolean needwait;

    public LockObject() {
        if(Boolean.FALSE){

            String.valueOf(Verifier.class);
        }
        this.result = 0;
        this.needwait = true;
    }

    public synchronized void lwait(){
        // The flag is rechecked after each wake, so interrupts and spurious wakeups keep the
        // caller waiting.
        while(needwait){
            try {
                wait();
            } catch (InterruptedException e) {
                // do nothing.
            }
        }
    }

    public synchronized void lnotify(){
        if(needwait){
            needwait = false;
            // notify wakes just one waiting thread.
            notify();
        }
    }
}
