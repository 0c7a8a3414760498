/*
 * Web page parameters with no fields of their own.
 */
package com.taobao.ju.android.h5.model.params;

import android.os.Bundle;

public class PageParams extends WebPageParams {

	public PageParams() {

	}

	public PageParams(Bundle bundle) {
		super(bundle);
	}

}
