package com.taobao.ju.android.h5.fragment;

import android.os.Bundle;

import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.h5.model.wvprops.SimpleWindVaneProps;

/**
 * 请调用 newInstance生成Fragment，避免直接new xx（）来生成。
 * JuWindVaneFragment 绑定的 props 为 WindVaneProps。
 **/
public class JuWindVaneFragment<T extends WindVaneProps> extends JuBaseWindVaneFragment<T> {

	public static final String TAG	= JuWindVaneFragment.class.getSimpleName();

	/**
	 * The SimpleWindVaneProps become the arguments bundle, and onCreate reads them back as WindVaneProps.
	 */
	public static JuWindVaneFragment newInstance(Bundle arguments) {
		return newInstance(new SimpleWindVaneProps(arguments));
	}

	public static JuWindVaneFragment newInstance(SimpleWindVaneProps props) {
		JuWindVaneFragment fragment = new JuWindVaneFragment<WindVaneProps>();
		if (props != null) {
			fragment.setArguments(props.createBundle());
		}
		return fragment;
	}

	@Override
	public WindVaneProps  createWindVaneProps() {
		return new WindVaneProps (getArguments());
	}

}
