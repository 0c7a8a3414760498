/*
 * Shows a debug dialog that cannot be cancelled and is PushReceiver's extra listener from onCreate
 * until onDestroy. Each push message that arrives while the view exists queues a DebugTextUpdater
 * on the view, and the message itself is not passed on. The OK button dismisses the dialog through
 * DismissClickListener.
 */
package com.taobao.ju.android.push;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.verify.Verifier;

public class PushDebugFragment extends DialogFragment implements PushReceiver.PushListener {
    public static final String BUNDLE_KEY_FEATURE_DESC = "bundle_key_feature_desc";

    /**
     * Assigned in onCreateView, so it stays null until the view has been inflated.
     */
    TextView mTv;

    public PushDebugFragment() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Not cancelable, so back presses and outside taps don't close it; the OK button is the only
     * way out.
     */
    public static PushDebugFragment newInstance(Bundle args) {
        PushDebugFragment pushDebugFragment = new PushDebugFragment();
        pushDebugFragment.setArguments(args);
        pushDebugFragment.setCancelable(false);
        return pushDebugFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces whatever listener PushReceiver held; onDestroy sets it back to null.
        PushReceiver.getInstance().setPushListener(this);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.JhsCustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.jhs_push_debug_layout, container, false);

        mTv = (TextView) rootView.findViewById(R.id.jhs_debug_info_tv);
        // Lets the text scroll inside the TextView itself when it is longer than the view.
        mTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        rootView.findViewById(R.id.jhs_btn_ok).setOnClickListener(new DismissClickListener(this));

        return rootView;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Clears the listener whatever it currently is, so a listener set by someone else after
        // onCreate is removed as well.
        PushReceiver.getInstance().setPushListener(null);
    }

    @Override
    public void onPushMessage(PushReceiver.PushMessage pm) {
        // getView is null before onCreateView and after the view is torn down, so messages
        // arriving then are dropped; post runs the update on the view's handler thread.
        View view = getView();
        if (view != null) {
            view.post(new DebugTextUpdater(this));
        }
    }
}
