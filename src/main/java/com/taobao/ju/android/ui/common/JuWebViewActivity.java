/*
 * Hosts a JuWebViewFragment in the content area: reads the URL, inline HTML, title and
 * wide-viewport flag from the launching Intent and passes them on with the navigation bar shown.
 */
package com.taobao.ju.android.ui.common;

import android.content.Intent;
import android.os.Bundle;

import com.taobao.ju.android.R;

/**
 * webview的壳子
 *
 */
public class JuWebViewActivity extends JuActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ac_ju_webview);

		Intent i = getIntent();
		String url = i.getStringExtra("entry_url");
		String htmlContent = i.getStringExtra("html_content");
        String title = i.getStringExtra("title");
        // Wide viewport defaults to true when the extra is absent, and a missing title falls back
        // to the common string resource.
        boolean isUseWideViewPort = i.getBooleanExtra("isUseWideViewPort", true);

        if (title == null) {
            title = getResources().getString(R.string.ju_common_title);
        }

        JuWebViewFragment fragment = JuWebViewFragment.newInstance(title,
            true,
            url,
            htmlContent,
            isUseWideViewPort);

	    getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).attach(fragment).commit();
	}
}
