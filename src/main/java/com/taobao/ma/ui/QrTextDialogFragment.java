package com.taobao.ma.ui;

/**
 * A scanned text that is not a link: shown with a copy button, opening nothing.
 */
public class QrTextDialogFragment extends QrUrlDialogFragment {

    public static QrTextDialogFragment newInstance(String text) {
        QrTextDialogFragment fragment = new QrTextDialogFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("url", text);
        fragment.setArguments(bundle);
        return fragment;
    }
}
