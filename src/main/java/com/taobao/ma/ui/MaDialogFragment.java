package com.taobao.ma.ui;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

/**
 * A scan result dialog: tells its callback when it is dismissed.
 */
public class MaDialogFragment extends DialogFragment {

    private IKaDialogCallback mKaCallback;

    public void setKaCallback(IKaDialogCallback callback) {
        mKaCallback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mKaCallback != null) {
            mKaCallback.onDialogDismiss();
        }
    }
}
