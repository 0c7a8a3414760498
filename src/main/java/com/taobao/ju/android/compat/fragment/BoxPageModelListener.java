/*
 * Receives the parsed system-model list from the SDK parser and loads it into BoxSys; a null
 * result is ignored, and the held misc listener is not read here.
 */
package com.taobao.ju.android.compat.fragment;

import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSys;
import com.taobao.jusdk.miscdata.ParseCallback;

import java.util.ArrayList;

class BoxPageModelListener extends ParseCallback {

	final BoxPageMiscDataListener miscListener;
	
	BoxPageModelListener(final BoxPageMiscDataListener miscListener) {
		this.miscListener = miscListener;
	}
	
	@Override
	public void onDataParsed(Object result) {
		ArrayList dslModels = (ArrayList) result;
		if (dslModels != null) {
			BoxSys.loadModel(dslModels);
		}
	}

}
