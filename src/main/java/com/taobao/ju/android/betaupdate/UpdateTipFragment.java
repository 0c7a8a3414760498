/*
 * Shows a non-cancellable update prompt built from an UpdateInfo parcelable passed as the
 * "update_info" argument. Its title and description fill the layout. OK checks that the SD card is
 * writable and that the URL looks like http before handing it to UpdateManager, and shows a toast
 * otherwise. Every OK path and the cancel path send a tracking event and then close the dialog.
 */
package com.taobao.ju.android.betaupdate;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.track.builder.TrackBuilder2;

public class UpdateTipFragment extends DialogFragment implements View.OnClickListener {

    private UpdateInfo mUpdateInfo;

    /**
     * Callers must supply a Bundle holding the UpdateInfo under "update_info", because
     * onCreateView reads it from these arguments with no null check.
     */
    public static UpdateTipFragment newInstance(Bundle extras) {
        UpdateTipFragment f = new UpdateTipFragment();
        f.setArguments(extras);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the system title bar, so the layout's own title view is the only
        // header.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.JhsCustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mUpdateInfo = getArguments().getParcelable("update_info");
        View rootView = inflater.inflate(R.layout.jhs_update_tip_layout, container, false);
        rootView.findViewById(R.id.jhs_btn_ok).setOnClickListener(this);
        rootView.findViewById(R.id.jhs_btn_cancel).setOnClickListener(this);

        // With a null or empty title, the layout's default title stays; a null description falls
        // back to a fixed new-version message.
        if (!TextUtils.isEmpty(mUpdateInfo.title)) {
            ((TextView) rootView.findViewById(R.id.title)).setText(mUpdateInfo.title);
        }
        ((TextView) rootView.findViewById(R.id.jhs_update_info_tv)).setText(
                mUpdateInfo.desc != null ? mUpdateInfo.desc : "有新版本可以更新啦");
        // Back press and outside touches cannot close the dialog, so it only goes away through one
        // of its two buttons.
        setCancelable(false);
        return rootView;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.jhs_btn_ok) {
            String url = mUpdateInfo.url;
            if (FileUtils2.isSdcardWritable()) {
                // Any URL that begins with "http" passes, and that covers https too; an empty URL
                // or one with another scheme only gets a toast and an error tracking event.
                if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                    UpdateManager.getInstance().startUpdate(url);
                    JuUserTrack.click(
                            v,
                            TrackBuilder2.make(UTCtrlParam.UPDATE).add(ParamType.PARAM_ACTION.getName(),
                                    "update"), true);
                } else {
                    Toast.makeText(getActivity(), "无效的下载地址", Toast.LENGTH_SHORT).show();
                    JuUserTrack.click(
                            v,
                            TrackBuilder2.make(UTCtrlParam.UPDATE).add(ParamType.PARAM_ACTION.getName(),
                                    "update_error_url"), true);
                }
            } else {
                Toast.makeText(getActivity(), "SD卡不可用", Toast.LENGTH_SHORT).show();
                JuUserTrack.click(
                        v,
                        TrackBuilder2.make(UTCtrlParam.UPDATE).add(ParamType.PARAM_ACTION.getName(),
                                "update_error_sdcard"), true);
            }
            dismissSafely();
        } else {
            JuUserTrack.click(v,
                    TrackBuilder2.make(UTCtrlParam.UPDATE).add(ParamType.PARAM_ACTION.getName(), "cancel"), true);
            dismissSafely();
        }
    }

    private void dismissSafely() {
        // dismiss() runs only while the dialog is showing, the fragment is resumed and the
        // activity is not finishing; otherwise the click leaves the dialog in place.
        if (getDialog() != null && getDialog().isShowing() && isResumed() && !getActivity().isFinishing()) {
            dismiss();
        }
    }
}
