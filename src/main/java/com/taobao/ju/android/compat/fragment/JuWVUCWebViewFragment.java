/*
 * Shows a URL in a web view inside a fragment. Arguments carry the URL, business type and page
 * style. onCreateView inflates the layout and loads the URL, and onActivityCreated attaches the
 * clients that drive the loading spinner, the title and link hand-off. A set style puts a header
 * logo in the action bar; otherwise page titles show. The JS plugin is registered on resume and
 * removed on pause, and back presses walk web history first. getWebView depends on mBrowserLayout
 * already being inflated.
 */
package com.taobao.ju.android.compat.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.taobao.browser.jsbridge.CommonJsApiManager;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.jsbridge.JuPluginWebAppInterface;
import com.taobao.ju.android.compat.jsbridge.RightNavigatorItem;
import com.taobao.ju.android.compat.miscdata.JuPluginMiscType;
import com.taobao.ju.android.compat.ui.themeinfo.AppThemeData;
import com.taobao.ju.android.compat.util.asset.StringUtils;
import com.taobao.ju.android.compat.util.common.AppUtil;
import com.taobao.ju.android.sdk.utils.FileUtil;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.compat.util.theme.ThemeUtil;
import com.taobao.jusdk.miscdata.JuSDKMiscDataService;
import com.taobao.jusdk.usertrack.UserTrackUtil;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.uc.webview.export.WebView;

import java.util.Map;

public class JuWVUCWebViewFragment extends Fragment {


	public final static int ACTIONBAR_MENU_RIGHT = 1000;
	private static String TAG = JuWVUCWebViewFragment.class.getSimpleName();
	private Activity activity;
	private View mProgress;
	private View mBrowserLayout;
	/**
	 * Found by getWebView inside mBrowserLayout, then destroyed and nulled in onDestroy; the
	 * lifecycle forwards skip their work while it is null.
	 */
	WVUCWebView mWebView = null;
	/**
	 * Stored so getWebView can reattach the same clients to a newly found web view; null until
	 * onActivityCreated supplies one.
	 */
	private android.taobao.windvane.extra.uc.p mWebclient = null;
	private android.taobao.windvane.extra.uc.f mChromeClient = null;
	private Handler mHandler;
	
	/**
	 * These keys name both the params-map entries read by buildBundle and the Bundle arguments
	 * read in onCreate.
	 */
	public static String URL = "url";
	//聚划算业务类型
	public static String JU_BIZ_TYPE = "jubiztype";
	//页面风格
	public static String JHS_STYLE = "jhsstyle";
	public static final String  CHAO_ZHI_LIANG_FAN = "czlf"; //超值量贩
	public static final String QUAN_QIU_JING_XUAN = "qqjx"; //全球精选
	public static final String FEI_CHANG_DA_PAI = "fcdp"; //非常大牌

	private String url = null;
	//聚划算业务类型
	private String juBizType = null;
	//页面风格
	private String jhsStyle = null;

	/**
	 * The framework recreates fragments through a public no-argument constructor, so it must stay;
	 * createNewInstance uses it and then sets the arguments.
	 */
	@Deprecated
	public JuWVUCWebViewFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getAppThemeData();
		setHasOptionsMenu(true);
		Bundle arguments = getArguments();
		if (null != arguments) {
			url = arguments.getString(URL);
			juBizType = arguments.getString(JU_BIZ_TYPE);
			jhsStyle = arguments.getString(JHS_STYLE);
			// An empty style falls back to the business type, so jubiztype "qqjx" with no jhsstyle
			// gives jhsStyle "qqjx" for loadThemeStyle and updateTitle.
			if(TextUtils.isEmpty(jhsStyle)){
				jhsStyle = juBizType;
			}
		}
		CommonJsApiManager.initCommonJsbridge(getActivity());
		mHandler = new WebViewFragmentHandler(this);
	}
	
	public Handler getHandler(){
		return mHandler;
	}

	@Override
	public void onDestroy() {
		// The web view is hidden, emptied and destroyed before the reference drops. The flag is
		// cleared so getWebView looks the view up again rather than returning the destroyed one.
		if (mWebView != null) {
			mWebView.setVisibility(View.GONE);
			mWebView.removeAllViews();
			mWebView.destroy();
			mWebView = null;
			mIsWebViewAvailable = false;
		}
		activity = null;
		// Recycling here is why onCreateOptionsMenu checks isRecycled; menuItemRight is cleared
		// only when it had a bitmap.
		if(menuItemRight != null && menuItemRight.bitmap != null ){
			menuItemRight.bitmap.recycle();
			menuItemRight = null;
		}
		try {
			super.onDestroy();
		} catch (Exception e) {
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		// The web view goes away with this view, so the next getWebView, called from onCreateView,
		// finds it in the newly inflated layout.
		mIsWebViewAvailable = false;
		super.onDestroyView();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onPause() {
		if (mWebView != null) {
			mWebView.onPause();
		}
		// 离开页面时恢复 openWindow 别名并注销本页插件
		android.taobao.windvane.jsbridge.n.registerAlias("Base", "openWindow", "WVWindow", "openWindow");
		android.taobao.windvane.jsbridge.n.unregisterPlugin("JuPluginWebAppInterface");
		super.onPause();
	}

	@Override
	public void onResume() {
		if (mWebView != null) {
			mWebView.onResume();
		}
		// 回到页面时取消 openWindow 别名并注册本页插件
		android.taobao.windvane.jsbridge.n.unregisterAlias("Base", "openWindow");
		android.taobao.windvane.jsbridge.n.registerPlugin("JuPluginWebAppInterface",JuPluginWebAppInterface.class, true);
		UserTrackUtil.setIsH5(getActivity());
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs before inflation so the logo, and whether jhsStyle survives, are settled before the
		// page reports a title.
		loadThemeStyle(false);
		mBrowserLayout = inflater.inflate(R.layout.jhs_uc_browser, null);
		// Needs mBrowserLayout set first. On a first creation the stored clients are still null,
		// so none are attached here; after a view rebuild the kept clients are attached again at
		// once.
		getWebView();
		mProgress = mBrowserLayout.findViewById(R.id.jhs_progressLayout);
		// With no URL or no web view, only a log line is written.
		if(url != null && mWebView != null){
			mWebView.loadUrl(url);
		}else{
			android.taobao.windvane.util.p.d(TAG, "image urls is null");
		}
		return mBrowserLayout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setWebViewClient(new JuWebViewClient(activity));
		setWebchormeClient(new JuChromeClient());
	}

	/**
	 * A null client is ignored and the earlier one stays in place; a new client is stored even
	 * without a web view and applied later by getWebView.
	 */
	public void setWebViewClient(android.taobao.windvane.extra.uc.p webViewClient) {
		if (webViewClient != null) {
			mWebclient = webViewClient;
			if (mWebView != null) {
				mWebView.setWebViewClient(mWebclient);
			}
		}
	}

	public void setWebchormeClient(android.taobao.windvane.extra.uc.f chromeClient) {
		if (chromeClient != null) {
			mChromeClient = chromeClient;
			if (mWebView != null) {
				mWebView.setWebChromeClient(mChromeClient);
			}
		}
	}

	private boolean mIsWebViewAvailable = false;

	android.taobao.windvane.jsbridge.c wvContext;
	/**
	 * Looks the view up lazily. When no web view is held or the flag is clear, it needs an
	 * activity (the attached one, else getActivity()). It then calls initUCLIb, finds the view in
	 * mBrowserLayout, refreshes wvContext, reattaches the stored clients and sets the flag.
	 * Returns null when no activity is at hand.
	 */
	public WVUCWebView getWebView() {
		if (mWebView == null || !mIsWebViewAvailable) {
			Activity currentActivity = activity == null ? getActivity() : activity;
			if(currentActivity == null){
				return null;
			}
			WVUCWebView.initUCLIb(currentActivity);
			mWebView = (WVUCWebView) mBrowserLayout.findViewById(R.id.jhs_browserWebView);
			wvContext = mWebView.getWVCallBackContext();
			setWebViewClient(mWebclient);
			setWebchormeClient(mChromeClient);
			mIsWebViewAvailable = true;
		}
		return mIsWebViewAvailable ? mWebView : null;
	}

	/**
	 * Consumes the press only when the web view has history: it goes back one page and returns
	 * true. Otherwise it returns false, so the caller falls through to default handling.
	 */
	public boolean onBackPressed() {
		boolean consume = false;
		if (getWebView() != null && getWebView().canGoBack()) {
			getWebView().goBack();
			consume = true;
		}
		return consume;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(mWebView!=null){
			mWebView.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Null params give a null Bundle and so a null fragment; otherwise the arguments hold the
	 * three strings, any of which may be null.
	 */
	public static JuWVUCWebViewFragment createNewInstance(Map<String, Object> params) {
		JuWVUCWebViewFragment fragment = null;
		Bundle bundle = buildBundle(params == null ? null : params);
		if (bundle != null) {
			fragment = new JuWVUCWebViewFragment();
			fragment.setArguments(bundle);
		}

		return fragment;
	}

	/**
	 * A missing key stores null, and a value that is not a String fails the cast with
	 * ClassCastException. A null map yields null.
	 */
	public static Bundle buildBundle(Map<String, Object> params) {
		Bundle bundle = null;
		if (params != null) {
			String url = (String) params.get(URL);
			String juBizType = (String) params.get(JU_BIZ_TYPE);
			String jhsStyle = (String) params.get(JHS_STYLE);
			bundle = new Bundle();
			bundle.putString(URL, url);
			bundle.putString(JU_BIZ_TYPE, juBizType);
			bundle.putString(JHS_STYLE, jhsStyle);
		}
		return bundle;
	}

	public void getAppThemeData(){
		JuSDKMiscDataService.getInstance(getActivity()).requestMiscData(JuPluginMiscType.APPTHEME, true, new AppThemeDataCallback(this));
	}

	/**
	 * pageLoaded turns true at the first onPageFinished and never resets, which splits URL
	 * handling into a first-load phase and a hand-off phase.
	 */
	private class JuWebViewClient extends android.taobao.windvane.extra.uc.p {
		private boolean pageLoaded = false;

		public JuWebViewClient(Context context) {
			super(context);
		}

		@Override
		public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
			super.onPageStarted(paramWebView, paramString, paramBitmap);

			// 移除系统注入的辅助功能 JS 接口
			if (paramWebView != null){
				paramWebView.removeJavascriptInterface("accessibility");
				paramWebView.removeJavascriptInterface("accessibilityTraversal");
			}
			showWebViewLoading();
			super.onPageStarted(paramWebView, paramString, paramBitmap);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			UserTrackUtil.setH5Url(url);
			boolean loadUrl = false;
			if (!pageLoaded) {
				loadUrl = false;
			}else {
				if (url != null) {
					// Hand-off order: URLs with the literal prefix checked here open through
					// ACTION_VIEW when AppUtil.isInstalled agrees, otherwise a toast shows. http
					// and https URLs go to PageUtil.startByUrl. Anything else, for example
					// "tel:123", starts ACTION_VIEW only if some activity resolves it and is
					// otherwise ignored.
					if (url.startsWith("taobao")) {
						Uri uri = Uri.parse(url);
						if (AppUtil.isInstalled(getActivity(), Intent.ACTION_VIEW)) {
							Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
							getActivity().startActivity(intent2);
						} else {
							AppUtil.showCanNotOpenToast(getActivity());
						}
					} else if (url.startsWith("http") || url.startsWith("https")) {
						PageUtil.startByUrl(getActivity(), url);
					}else{
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						if(JuWVUCWebViewFragment.this.activity.getPackageManager().resolveActivity(intent,PackageManager.MATCH_DEFAULT_ONLY) != null) {
							JuWVUCWebViewFragment.this.activity.startActivity(intent);
						}
					}
				}
				loadUrl = true;
			}

			return loadUrl;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The build-in.js asset is read on every finished page and injected through a
			// javascript: URL. A null read skips the injection, but the page still counts as
			// loaded and the spinner hides.
			String script = StringUtils.readAssetFileToString(getActivity(), "build-in.js");
			if(script != null){
				view.loadUrl("javascript:" + script);
			}
			pageLoaded = true;
			hideWebViewLoading();
			super.onPageFinished(view, url);
		}

	    
	}

	private class JuChromeClient extends android.taobao.windvane.extra.uc.f {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			updateTitle(view,title);
		}

		
	}

	/**
	 * While jhsStyle is set, the styled header stays and page titles are ignored. loadThemeStyle
	 * resets jhsStyle to null when the style or its cached image is missing, which lets titles
	 * show. A style with an empty header image keeps jhsStyle, so titles stay hidden.
	 */
	public void updateTitle(WebView view, String title){
		if(TextUtils.isEmpty(jhsStyle)){
			setTitle(title);
		}
	}
	private void showWebViewLoading() {
		if (mProgress != null && !mProgress.isShown()) {
			mProgress.setVisibility(View.VISIBLE);
		}

	}

	private void hideWebViewLoading() {
		if (mProgress != null && mProgress.isShown()) {
			mProgress.setVisibility(View.INVISIBLE);
		}
	}


	/**
	 * A non-negative id selects logo mode: the logo is set, the title hidden, and home and up
	 * shown. A negative id turns logo use off and shows the title. The support action bar receives
	 * the same isUseLogo value.
	 */
	@TargetApi(14)
	private void setLogo(int resId) {
		if (activity instanceof ActionBarActivity) {
			android.support.v7.app.ActionBar actionbar = ((ActionBarActivity) activity).getSupportActionBar();
			if (actionbar != null) {
				boolean isUseLogo = (resId >= 0);
				if (isUseLogo) {
					actionbar.b(resId);
				}
				actionbar.a(isUseLogo);
				actionbar.d(!isUseLogo);
				actionbar.b(isUseLogo);
				actionbar.c(isUseLogo);
			}
		}else{
			android.app.ActionBar actionbar = activity.getActionBar();
			if(actionbar != null && actionbar != null){
				boolean isUseLogo = (resId >= 0);
				if (isUseLogo) {
					actionbar.setLogo(resId);
				}
				actionbar.setDisplayUseLogoEnabled(isUseLogo);
				actionbar.setDisplayShowTitleEnabled(!isUseLogo);
				actionbar.setDisplayShowHomeEnabled(isUseLogo);
				actionbar.setDisplayHomeAsUpEnabled(isUseLogo);
			}
		}
	}
	

	@TargetApi(14)
	private void setLogo(Drawable drawable) {
		if (activity instanceof ActionBarActivity) {
			android.support.v7.app.ActionBar actionbar = ((ActionBarActivity) activity).getSupportActionBar();
			if (actionbar != null) {
				boolean isUseLogo = (drawable != null);
				if (isUseLogo) {
					actionbar.a(drawable);
				}
				actionbar.a(isUseLogo);
				actionbar.d(!isUseLogo);
				actionbar.b(isUseLogo);
				actionbar.c(isUseLogo);
			}
		}else{
			android.app.ActionBar actionbar = activity.getActionBar();
			if(actionbar != null && actionbar != null){
				boolean isUseLogo = (drawable != null);
				if (isUseLogo) {
					actionbar.setLogo(drawable);
				}
				actionbar.setDisplayUseLogoEnabled(isUseLogo);
				actionbar.setDisplayShowTitleEnabled(!isUseLogo);
				actionbar.setDisplayShowHomeEnabled(isUseLogo);
				actionbar.setDisplayHomeAsUpEnabled(isUseLogo);
			}
		}
	}

	@TargetApi(14)
	private void setTitle(CharSequence title) {
		if (activity instanceof ActionBarActivity) {
			android.support.v7.app.ActionBar actionbar = ((ActionBarActivity) activity).getSupportActionBar();
			if (actionbar != null) {
				actionbar.a(false);
				actionbar.d(true);
				actionbar.b(true);
				actionbar.c(true);
				actionbar.a(title);
			}
		}else{
			android.app.ActionBar actionbar = activity.getActionBar();
			if(actionbar != null){
				actionbar.setDisplayUseLogoEnabled(false);
				actionbar.setDisplayShowTitleEnabled(true);
				actionbar.setDisplayShowHomeEnabled(true);
				actionbar.setDisplayHomeAsUpEnabled(true);
				actionbar.setTitle(title);
			}
		}
	}

	/**
	 * Optional right-hand action set from outside this class; it is read whenever the options menu
	 * is built, and its bitmap is recycled in onDestroy.
	 */
	RightNavigatorItem menuItemRight = null;
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		MenuItem menuItem = menu.add("刷新").setIcon(R.drawable.abc_refresh);
		MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menuItem.setOnMenuItemClickListener(new OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				getWebView().reload();
				return true;
			}
		});
		
		if(menuItemRight != null){
			menuItem = menu.add("rightItem");
			// Only the first usable form is shown, in the order title, resource icon, icon-font
			// code, bitmap. For example, an empty title, iconResId 0 and a positive iconFontCode
			// give a rendered glyph. With none of these, the item keeps its "rightItem" text.
			if(!TextUtils.isEmpty(menuItemRight.title)){
				menuItem.setTitle(menuItemRight.title);
			}else if(menuItemRight.iconResId > 0){
				menuItem.setIcon(menuItemRight.iconResId);
			}else if(menuItemRight.iconFontCode > 0){
				menuItem.setIcon(getIconFontDrawable(menuItemRight.iconFontCode));
			}else if(menuItemRight.bitmap != null && !menuItemRight.bitmap.isRecycled()){
				menuItem.setIcon(new BitmapDrawable(getResources(), menuItemRight.bitmap));
			}
			MenuItemCompat.setShowAsAction(menuItem,  MenuItem.SHOW_AS_ACTION_ALWAYS);
			menuItem.setOnMenuItemClickListener(new RightMenuItemClickListener(this));
		}

	}
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Home/up acts like back: it walks web history and returns false when there is none,
		// leaving the event to other handlers.
		if (itemId == android.R.id.home) {
			return onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	
	final float getActionBarHeight() {
		TypedArray actionbarSizeTypedArray = getActivity().obtainStyledAttributes(new int[] {
				android.R.attr.actionBarSize
		});
		return actionbarSizeTypedArray.getDimension(0, 0);
	}
	
	
	/**
	 * Renders the glyph: the code goes into a font text view at size 18, fake bold, colour
	 * #5f646e, with its typeface from the uik_iconfont.ttf asset; convertViewToBitmap then
	 * rasterises it.
	 */
	private BitmapDrawable getIconFontDrawable(int code){
		TIconFontTextView fontTextView = new TIconFontTextView(getActivity());
		fontTextView.setText(code);
		fontTextView.setTextSize(18);
		fontTextView.getPaint().setFakeBoldText(true);
		fontTextView.setTextColor(Color.parseColor("#5f646e"));
		fontTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "uik_iconfont.ttf"));
		Bitmap bm = convertViewToBitmap(fontTextView);
		return new BitmapDrawable(getResources(), bm);
	}
	
	/**
	 * Unspecified measure specs let the view take its natural size before it is laid out at the
	 * origin and cached.
	 */
	public static Bitmap convertViewToBitmap(View view) {  
	     view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	     view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
	     view.buildDrawingCache();  
	     Bitmap bitmap = view.getDrawingCache();  
	     return bitmap;  
	} 
	
	/**
	 * Turns jhsStyle into an action-bar logo. An empty style does nothing, an unknown style sets
	 * jhsStyle to null, and an empty headerImage leaves jhsStyle as it is.
	 */
	public void loadThemeStyle(boolean isInit){
		if (TextUtils.isEmpty(jhsStyle)){
			return;
		}
		jhsStyle = jhsStyle.trim();
		AppThemeData.StyleWebTitle styleTitle = ThemeUtil.getWebTitleStyle(jhsStyle);
		if(styleTitle == null){
			jhsStyle = null;
			return;
		}

		String imageUrl = styleTitle.headerImage;
		if(TextUtils.isEmpty(imageUrl)){
			return;
		}

		// 网络图片从本地缓存文件读取, 否则按资源名加载
		if(imageUrl.startsWith("http") || imageUrl.startsWith("https")){
			// The cache file name is derived from the image URL and tried first at
			// FileUtil.getFilePath, then at the internal path. A file that cannot be decoded
			// leaves the drawable's bitmap null. When both paths miss, jhsStyle becomes null so
			// page titles are used.
			String filePath = FileUtil.getFilePath("apptheme",com.alibaba.akita.a.b.md5(imageUrl));
			BitmapDrawable drawable = new BitmapDrawable(getResources(),filePath);
			drawable.setTargetDensity(getResources().getDisplayMetrics());
			if(drawable.getBitmap() != null){
				setLogo(drawable);
			}else{
				filePath = FileUtil.getInternalFilePath("apptheme",com.alibaba.akita.a.b.md5(imageUrl));
				drawable = new BitmapDrawable(getResources(),filePath);
				drawable.setTargetDensity(getResources().getDisplayMetrics());
				if(drawable.getBitmap() != null){
					setLogo(drawable);
				}else{
					jhsStyle= null;
				}
			}
		}else{
			try {
				// Other header values are treated as drawable names; a failure is only printed,
				// and jhsStyle stays set.
				setLogo(com.alibaba.akita.a.c.getDrawableFromName(imageUrl,getActivity()));
			}catch (Exception e){
				e.printStackTrace();
			}
		}
    }

}
