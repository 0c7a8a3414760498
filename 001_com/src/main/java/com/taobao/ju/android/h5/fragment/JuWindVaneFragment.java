package com.taobao.ju.android.h5.fragment;

import android.os.Bundle;

import com.taobao.ju.android.h5.model.params.WebPageParams;
import com.taobao.ju.android.h5.model.params.WebParams;

/**
 * 请调用 newInstance生成Fragment，避免直接new xx（）来生成。
 * JuWindVaneFragment 绑定的 props 为 WebPageParams。
 **/
public class JuWindVaneFragment<T extends WebPageParams> extends JuBaseWindVaneFragment<T> {

	public static final String TAG	= JuWindVaneFragment.class.getSimpleName();

	/**
	 * The WebParams become the arguments bundle, and onCreate reads them back as WebPageParams.
	 */
	public static JuWindVaneFragment newInstance(Bundle arguments) {
		return newInstance(new WebParams(arguments));
	}

	public static JuWindVaneFragment newInstance(WebParams props) {
		JuWindVaneFragment fragment = new JuWindVaneFragment<WebPageParams>();
		if (props != null) {
			fragment.setArguments(props.createBundle());
		}
		return fragment;
	}

	@Override
	public WebPageParams  createWindVaneProps() {
		return new WebPageParams (getArguments());
	}

}
