/*
 * A plain CompoundButton used as a grid cell, holding a reference to the adapter that created it.
 */
package com.taobao.sdk.seckill;

import android.content.Context;
import android.widget.CompoundButton;

class SelectButton extends CompoundButton {
	final SelectAdapter adapter;
	SelectButton(SelectAdapter selectAdapter, Context context) {
		super(context);
	    adapter = selectAdapter;
	}
}
