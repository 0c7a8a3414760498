/*
 * Shows a scanned URL in a dialog and lets the user open it. newInstance stores the url in the
 * fragment arguments, onCreateView reads it back into a text view, and tapping the text sends it
 * to a VIEW intent. An image button is wired to CopyUrlListener with this fragment.
 */
package com.taobao.ma.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import com.taobao.ju.android.mascan.R;

public class QrUrlDialogFragment extends MaDialogFragment implements View.OnClickListener {
    private TextView qrUrlTextView;
    String url;

    /**
     * Keeping the url in the arguments lets it be restored when the system recreates the fragment.
     */
    public static QrUrlDialogFragment newInstance(String url) {
        QrUrlDialogFragment qrUrlDialogFragment = new QrUrlDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        qrUrlDialogFragment.setArguments(bundle);
        return qrUrlDialogFragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This needs arguments set by newInstance, because getArguments returns null otherwise.
        this.url = getArguments().getString("url");
        View view = inflater.inflate(R.layout.jhs_mascan_dialog_qr_url_result, container, false);
        this.qrUrlTextView = (TextView) view.findViewById(R.id.jhs_mascan_dailog_qr_content);
        this.qrUrlTextView.setText(this.url);
        // The fragment itself handles taps on the text through onClick.
        this.qrUrlTextView.setOnClickListener(this);
        ((ImageButton) view.findViewById(R.id.jhs_mascan_qr_text_copy)).setOnClickListener(new CopyUrlListener(this));
        return view;
    }

    public void onClick(View v) {
        // This is an implicit intent, so the system picks a handler from the URI's scheme.
        Intent it = new Intent("android.intent.action.VIEW");
        // The url is opened as given. If no app handles it, nothing is opened.
        it.setData(Uri.parse(this.url));
        try {
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this content; the text stays shown for copying.
        }
    }
}
