/*
 * Delivers this dialog's cancel and dismiss callbacks through a SafeHandler on the main looper
 * instead of the base dialog's own handler. Each listener is stored as the obj of a Message with a
 * private what code and handed to the base class through setCancelMessage or setDismissMessage.
 * When that message is dispatched, handleMessage casts obj back and calls the listener with this
 * dialog.
 */
package android.taobao.oom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.util.SafeHandler;

public class Dialog extends android.app.Dialog implements Handler.Callback {
    
    private SafeHandler handler;

    private Message mCancelMessage;
    
    private Message mDismissMessage;

    private static final int DISMISS = 0x43;
    private static final int CANCEL = 0x44;
    
    public Dialog(Context context, int theme) {
        super(context, theme);
        // Built on the main looper, so the listeners run on the UI thread whichever thread sends
        // the message.
        handler = new SafeHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (listener != null) {
            mCancelMessage = handler.obtainMessage(CANCEL, listener);
            setCancelMessage(mCancelMessage);
        } else {
            // Clearing a listener recycles its message and leaves the base class with nothing to
            // send.
            if (mCancelMessage != null)
                mCancelMessage.recycle();
            mCancelMessage = null;
            setCancelMessage(null);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (listener != null) {
            mDismissMessage = handler.obtainMessage(DISMISS, listener);
            setDismissMessage(mDismissMessage);
        } else {
            if (mDismissMessage != null)
                mDismissMessage.recycle();
            mDismissMessage = null;
            setDismissMessage(null);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {
        case DISMISS:
            ((DialogInterface.OnDismissListener)msg.obj).onDismiss(this);
            break;
        case CANCEL:
            ((DialogInterface.OnCancelListener)msg.obj).onCancel(this);
            break;
        }
        // Every message is reported as handled, unknown codes included.
        return true;
    }
}
