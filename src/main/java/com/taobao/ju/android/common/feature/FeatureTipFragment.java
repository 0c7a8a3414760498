/*
 * Non-cancelable dialog that shows a feature description passed in its arguments and closes only
 * through its OK button. It must be built with newInstance so that the arguments exist.
 * onCreateView reads the description from them and wires the button to FeatureTipDismissListener.
 */
package com.taobao.ju.android.common.feature;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.R;

public class FeatureTipFragment extends DialogFragment {

	public static final String BUNDLE_KEY_FEATURE_DESC = "bundle_key_feature_desc";
	
	public static FeatureTipFragment newInstance(Bundle args){
		FeatureTipFragment featureTipFragment = new FeatureTipFragment();
		featureTipFragment.setArguments(args);
		featureTipFragment.setCancelable(false);  //不能按返回键取消
		return featureTipFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		//设置无标题的对话框风格
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.JhsCustomDialog);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.jhs_feature_tip_layout, container, false);
		// A missing description gives null, which leaves the text view empty.
		String msg = getArguments().getString(BUNDLE_KEY_FEATURE_DESC, null);
		TextView tv = (TextView)v.findViewById(R.id.jhs_feature_info_tv);
		tv.setText(msg);
		View btn = v.findViewById(R.id.jhs_btn_ok);
		btn.setOnClickListener(new FeatureTipDismissListener(this));
		return v;
	}
	
}
