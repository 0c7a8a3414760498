/*
 * Dialog that shows a feature description passed in its arguments and closes through an OK button.
 * Callers build it with newInstance, which attaches the arguments and makes it non-cancelable.
 * onCreate picks a titleless custom style, and onCreateView fills the text view and wires the
 * button.
 */
package com.taobao.ju.android.feature;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.R;

public class FeatureTipFragment extends DialogFragment {
    public static final String BUNDLE_KEY_FEATURE_DESC = "bundle_key_feature_desc";

    public static FeatureTipFragment newInstance(Bundle args) {
        FeatureTipFragment f = new FeatureTipFragment();
        f.setArguments(args);
        f.setCancelable(false);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.JhsCustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jhs_feature_tip_layout, container, false);
        // A missing description key yields null, which leaves the text view empty.
        String desc = getArguments().getString(BUNDLE_KEY_FEATURE_DESC, null);
        TextView infoTV = (TextView)view.findViewById(R.id.jhs_feature_info_tv);
        infoTV.setText(desc);
        // Because the dialog is non-cancelable, this listener gives it a button that closes it.
        view.findViewById(R.id.jhs_btn_ok).setOnClickListener(new DismissClickListener(this));
        return view;
    }
}
