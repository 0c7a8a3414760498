/*
 * Hosts a WebView that loads a URL built by StringUtils.genURL from the bound "url" string and the
 * bound parameters. It loads only when the URL is non-empty and differs from the last one, which
 * is kept in the url field. Links clicked inside the page load in the same WebView. refresh,
 * refreshData and refreshView each reload after the superclass step, and destroy also destroys the
 * WebView.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.StringUtils;

import java.util.Map;

/**
 * HTML 容器
 * 
 */
public class WeAppWebView extends WeAppComponent {

    protected String url;
    
	public WeAppWebView(Activity activity, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> input) {
		super(activity, configurableViewDO, parentView, engine, input);
	}

	@Override
	protected void bindingCSS() {
		super.bindingCSS();
	}

	@Override
	protected void initView() {
		// Without a context no WebView is created, so bindingData and reload do nothing.
		if (context == null) {
			return;
		}
		this.view = new WebView(context);
		((WebView) this.view).setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps navigation inside this WebView.
				view.loadUrl(url);
				return true;
			}

		});
		// Only on API levels 11 to 16, it removes the three named JavaScript interfaces and turns
		// off password saving. Any exception thrown there is ignored.
		if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
		    try {
		        ((WebView) this.view).removeJavascriptInterface("searchBoxJavaBridge_");
		        ((WebView) this.view).removeJavascriptInterface("accessibility");
		        ((WebView) this.view).removeJavascriptInterface("accessibilityTraversal");
		        ((WebView) this.view).getSettings().setSavePassword(false);
		        
		    } catch (Throwable e) {
		    }
		}
	}

	@Override
	protected void bindingData() {
		super.bindingData();
		if (this.view != null && this.view instanceof WebView) {
			String newUrl = StringUtils.genURL(this.mDataManager.getStringFromDataBinding("url"), this.mDataManager.getParamFromDataBinding());
			// An empty or unchanged URL leaves the current page as is; url is updated before
			// loading, so the next binding compares against it.
			if (!TextUtils.isEmpty(newUrl) && !newUrl.equals(url)) {
			    url = newUrl;
				((WebView) this.view).loadUrl(newUrl);
			}
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		reload();
	}

	@Override
	public void refreshData() {
		super.refreshData();
		reload();
	}
	
	@Override
	public void refreshView(){
	    super.refreshView();
	    reload();
	}
	
	public void reload() {
		if (this.view != null){
			((WebView) this.view).reload();
		}
	}

    @Override
    public void destroy() {
        super.destroy();
        if(view != null){
            ((WebView)view).destroy();
        }
    }
}
