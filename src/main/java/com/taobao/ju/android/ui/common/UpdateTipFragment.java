/*
 * Shows an update prompt built from the UpdateInfo serialized under "update_info" in the
 * arguments. The dialog cannot be cancelled, so only its buttons close it. When pri is "1" the
 * update is forced: the cancel button reads "退出" and both buttons finish the host activity. The OK
 * button checks SD-card writability and the URL, shows a toast on failure and logs the click with
 * an action tag describing the outcome.
 */
package com.taobao.ju.android.ui.common;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.update.UpdateInfo;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.track.builder.TrackBuilder2;

public class UpdateTipFragment extends DialogFragment implements View.OnClickListener {

	private UpdateInfo mUpdateInfo;

	/**
	 * The bundle must hold "update_info"; otherwise onCreateView fails when it reads mUpdateInfo.
	 */
	public static UpdateTipFragment newInstance(Bundle bundle) {
		UpdateTipFragment fragment = new UpdateTipFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.JhsCustomDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mUpdateInfo = (UpdateInfo) getArguments().getSerializable("update_info");

		View contentView = inflater.inflate(R.layout.jhs_update_tip_layout, container, false);

		contentView.findViewById(R.id.jhs_btn_ok).setOnClickListener(this);
		contentView.findViewById(R.id.jhs_btn_cancel).setOnClickListener(this);

		TextView infoTv = (TextView) contentView.findViewById(R.id.jhs_update_info_tv);
		// A null message falls back to a default text; an empty string is shown as it is.
		String info = mUpdateInfo.info != null ? mUpdateInfo.info : "有新版本可以更新啦";
		infoTv.setText(info);

		// Back presses and outside touches cannot close the dialog.
		setCancelable(false);
		if("1".equalsIgnoreCase(mUpdateInfo.pri)) {
			((TextView)contentView.findViewById(R.id.jhs_btn_cancel)).setText("退出");
		}

		return contentView;
	}

	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.jhs_btn_ok) {// 确定
			String url = mUpdateInfo.url;

			if (FileUtils2.isSdcardWritable()) {
				// The URL counts as valid only when it is non-empty and starts with "http".
				if(!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
					// 埋点
					JuUserTrack.click(view, TrackBuilder2.make(UTCtrlParam.UPDATE).add(ParamType.PARAM_ACTION.getName(), "update"), true);
				} else {
					Toast.makeText(getActivity(), "无效的下载地址", Toast.LENGTH_SHORT).show();
					// 埋点
					JuUserTrack.click(view, TrackBuilder2.make(UTCtrlParam.UPDATE).add(ParamType.PARAM_ACTION.getName(), "update_error_url"), true);
				}

			} else {
				Toast.makeText(getActivity(), "SD卡不可用", Toast.LENGTH_SHORT).show();
				// 埋点
				JuUserTrack.click(view, TrackBuilder2.make(UTCtrlParam.UPDATE).add(ParamType.PARAM_ACTION.getName(), "update_error_sdcard"), true);
			}

			// Reached on every OK path, whether the checks passed or not.
			dismissSafely();

			if("1".equalsIgnoreCase(mUpdateInfo.pri)) {// 退出
				getActivity().finish();
			}
		} else {
			// The forced exit closes the dialog and the activity without logging a click.
			if("1".equalsIgnoreCase(mUpdateInfo.pri)) {// 退出
				dismissSafely();
				getActivity().finish();
			} else {// 取消
				JuUserTrack.click(view, TrackBuilder2.make(UTCtrlParam.UPDATE).add(ParamType.PARAM_ACTION.getName(), "cancel"), true);
				dismissSafely();
			}

		}
	}

	private void dismissSafely() {
		// dismiss() is called only while the dialog is showing, the fragment is resumed and the
		// activity is not finishing. This avoids dismissing after the state has been saved, which
		// the fragment library rejects with an IllegalStateException.
		if(getDialog() != null && getDialog().isShowing() && isResumed() && !getActivity().isFinishing()) {
			dismiss();
		}
	}
}
