package com.taobao.ju.android.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.MessageUtil;
import com.taobao.ju.track.param.JParamBuilder;

import java.util.HashMap;
import java.util.Map;

public class AboutFragment extends JuFragment {
	/**
	 * This is the easter-egg tap counter, and eggProcess resets it to zero each time it opens the
	 * developer screen.
	 */
	private int clickTimes = 0;
	private View v_easter_egg;
	private TextView tv_app_version;

	public AboutFragment() {
		JuLog.v("fragment", "fragment");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.jhs_frag_setting_about, null);
		v_easter_egg = view.findViewById(R.id.jhs_v_easter_egg);
		tv_app_version = (TextView) view.findViewById(R.id.jhs_tv_app_version);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The text is set only when a version name exists, though the text itself shows the
		// channel and package time.
		if (EnvConfig.APP_VERSION_NAME != null) {
			String pkgTime = getString(R.string.packageTime);
			tv_app_version.setText("渠道: " + EnvConfig.TTID + "\n" + pkgTime);
		}
		v_easter_egg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 彩蛋
				if (EnvConfig.isDebug) {
					eggProcess();
				}
				JUT.click(v, JParamBuilder.make(UTCtrlParam.ABOUT_DEVELOPER),
						false);
			}
		});
	}

	final void eggProcess() {
		// The counter is raised before the check, so the check passes on every call and a single
		// tap opens the screen. For example, 0 becomes 1, the toast shows, the counter resets to 0
		// and the activity starts.
		++clickTimes;

		if (clickTimes > 0) {
			MessageUtil.showShortToast(getJuActivity(), "开发者彩蛋开启中...");
			clickTimes = 0;
			startActivity(new Intent(getJuActivity(), DeveloperActivity.class));
		}
	}

	@Override
	protected void onJuActionBarUpdate(ActionBarHelper mJuActionBar) {
		// 设置actionBar
		mJuActionBar.getCenter().showText("关于优品汇");
		mJuActionBar.getLeft().showBack(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getJuActivity().onBackPressed();
				JUT.click(v, JParamBuilder.make(UTCtrlParam.ABOUT_BACK), false);
			}
		});
		mJuActionBar.getRight().showText("版权说明", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put(ParamType.PARAM_TITLE.getName(), "版权说明");
				params.put(ParamType.PARAM_IS_USE_WIDE_VIEW_PORT.getName(),
						false);
				JuNav.from(getActivity())
						.withExtras(BundleUtil.convert(params))
						.toUri("https://shop.example/m/rules/copyright.htm");

				JuLog.w("UrlRefactor",
						"com.taobao.ju.android.ui.setting.AboutFragment#onJuActionBarUpdate");
				JUT.click(v, JParamBuilder.make(UTCtrlParam.ABOUT_COPYRIGHT),
						false);
			}
		});
	}

	@Override
	public void onRetry() {

	}
}
