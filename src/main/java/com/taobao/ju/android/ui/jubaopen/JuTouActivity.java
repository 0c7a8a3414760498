/*
 * Shows the ac_jutou layout as its content once the base JuActivity setup in onCreate has run.
 */
package com.taobao.ju.android.ui.jubaopen;

import android.os.Bundle;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.JuActivity;

public class JuTouActivity extends JuActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_jutou);
	}
}
