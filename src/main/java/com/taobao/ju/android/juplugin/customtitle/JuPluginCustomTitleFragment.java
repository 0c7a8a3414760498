/*
 * Shows a WebView page whose action bar gets a refresh icon and, when the URL names a theme style,
 * a header image as its logo. The style key is read from the URL in onCreate and kept in jhsStyle.
 * loadThemeStyle consumes it when the action bar is updated and resets it to null when a lookup
 * fails. While the fragment is resumed, it registers the JuPluginWebAppInterface plugin, which
 * posts right-menu requests to mHandlerForJs, created in onCreate. Back presses go to the WebView
 * history first.
 */
package com.taobao.ju.android.juplugin.customtitle;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.taobao.windvane.jsbridge.n;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;

import com.taobao.browser.jsbridge.CommonJsApiManager;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.miscdata.h;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.miscdata.themeinfo.AppThemeData;
import com.taobao.ju.android.common.usertrack.a_2;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.sdk.b.e;

import java.lang.ref.WeakReference;

/**
 * 具有自定义标题栏的WebView页面
 * 
 */
public class JuPluginCustomTitleFragment extends JuTabWebViewFragment<a> {

    /**
     * Wraps the raw arguments (from ChannelImageTitleActivity: the url and the action-bar flag) in
     * a props object and builds the fragment from it.
     */
    public static JuPluginCustomTitleFragment newInstance(final Bundle arguments) {
        return newInstance(new a(arguments));
    }
    
    public static JuPluginCustomTitleFragment newInstance(a windVaneProps) {
        final JuPluginCustomTitleFragment fragment = new JuPluginCustomTitleFragment();
        if(null != windVaneProps){
            Bundle arguments = windVaneProps.createBundle();
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    /**
     * js设置右侧菜单时的消息类型
     */
    public static final int ACTIONBAR_MENU_RIGHT = 1000;    
    private String jhsStyle = null;
    public static String JU_BIZ_TYPE = "jubiztype";
	public static String JHS_STYLE = "jhsstyle";
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. jhsStyle must be set before loadThemeStyle reads it. If
        // JuPluginWebAppInterface.initialize fetches the handler through the activity before
        // initHandler runs, the plugin keeps a null handler and drops menu messages.
        jhsStyle = getJhsStyle();
        getAppThemeData();
        setHasOptionsMenu(true);
        CommonJsApiManager.initCommonJsbridge(getActivity());
        initHandler();
    }

    /**
     * 定制一个windvaneprops
     */
    @Override
    public a createWindVaneProps() {
        return new a(getArguments());
    }


    private void initHandler(){
    	mHandlerForJs = new b(this);
    }
    
    /**
     * 获取标题栏高度px
     */
    final float getActionBarHeight(){
            // Resolves the theme's actionBarSize attribute to pixels and returns 0 when the
            // attribute is not set.
            TypedArray actionbarSizeTypedArray = getActivity().obtainStyledAttributes(new int[] {
                    android.R.attr.actionBarSize });
            return actionbarSizeTypedArray.getDimension(0, 0); 
    }
    
	public String getJhsStyle(){
		try{
			// The jhsstyle query parameter wins; when it is absent or empty, jubiztype is used
			// instead. So ?jubiztype=x gives x, and ?jhsstyle=y&jubiztype=x gives y. A parse
			// failure, such as a null url, is printed and the current jhsStyle is returned.
			Uri uri = Uri.parse(wvProps.url);
			String jhsBiz_Type = uri.getQueryParameter(JU_BIZ_TYPE);
			jhsStyle = uri.getQueryParameter(JHS_STYLE);
			if(TextUtils.isEmpty(jhsStyle)){
				jhsStyle = jhsBiz_Type;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return jhsStyle;
	}   
	
	
	public void getAppThemeData(){ 
		h.getInstance(getActivity()).a(MiscType.APPTHEME, true,new c(this));
	}
	
    
	public static void downloadAppThemeImage(){
		// setPackage limits the service intent to the application's own package.
		Intent intent = new Intent();
	    intent.setAction("ACTION_DOWNLOAD_APP_THEME_IMAGE");
	    intent.setPackage(com.taobao.ju.android.a.a.getApplication().getPackageName());
	    com.taobao.ju.android.a.a.getApplication().startService(intent);	
	}
	
    /**
     * WebView生命周期同步
     */
    @Override
    public void onPause() {
        if(null != webView){
            webView.onPause();
        }
        //恢复Base插件别名
        n.registerAlias("Base","openWindow","WVWindow","openWindow");
        n.unregisterPlugin("JuPluginWebAppInterface");
        super.onPause();
    }
    
    @Override
    public void onResume() {
        if(null != webView){
            webView.onResume();
        }
        //取消Base插件别名
        n.unregisterAlias("Base","openWindow");
        // Registering here re-adds the plugin every time the fragment returns to the foreground
        // after onPause removed it.
        n.registerPlugin("JuPluginWebAppInterface", JuPluginWebAppInterface.class,true);
        a_2.setIsH5(getActivity());
        super.onResume();
    }
    
    /**
     * 用于返回键优先让前端处理
     */
    @Override
    public boolean onBackPressed(){
        // Returns true only when the WebView had history to go back to; false tells the caller to
        // run its own back handling.
        if(null != webView && webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return false;
    }
    
    
    /**
     * 覆盖父类方法, 设置右侧刷新按钮并加载主题样式
     */
    @Override
    protected void onJuActionBarUpdate(com.taobao.ju.android.common.a.a actionBarData) {
    	wvProps.needsUpdateActionBar = false;
		FragmentActivity mActivity = getActivity();
		com.taobao.tao.purchase.inject.c mActionBarProviderWrapper = null;
		// The refresh icon and the theme logo are applied only when the host is a JuActivity with
		// an action-bar provider; otherwise only the flag above is cleared.
		if (mActivity instanceof JuActivity)
			mActionBarProviderWrapper = ((JuActivity) mActivity).getActionBarProvider();
		if (mActionBarProviderWrapper != null) {
			IActionBarProvider mActionBarProvider = (IActionBarProvider) mActionBarProviderWrapper.a();			
			mActionBarProvider.setRightIcon(getActivity(), actionBarData, "refresh", R.drawable.jhs_icon_topbar_update,new OnClickListener() {
				public void onClick(View v) {
			        reloadPageData();    
				}
			});
			
			loadThemeStyle();
		}
    }
    
	com.taobao.ju.android.juplugin.a.a menuItemRight = null;
    
	private Handler mHandlerForJs;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home){
            // The home item reuses back handling, so it returns false (not handled) when the
            // WebView has no history.
            return onBackPressed();
		}else{
			return super.onOptionsItemSelected(item);	
		}
	}

    
    public Handler getHandlerForJs() {
		return mHandlerForJs;
	}
    
    public void loadThemeStyle(){
    	// Trims the style key and looks up its web title style. With no style, or with a remote
    	// image found in neither file, jhsStyle is set to null.
    	if(!TextUtils.isEmpty(jhsStyle)){
    		jhsStyle = jhsStyle.trim();
    		AppThemeData.StyleWebTitle styleWebTitle = wvProps.getWebTitleStyle(jhsStyle);
        	if(styleWebTitle != null){
        		String headerImage = styleWebTitle.headerImage;
        		if (!TextUtils.isEmpty(headerImage)) {
        	    	if(headerImage.startsWith("http") || headerImage.startsWith("https")){
        	    		// Remote images are not fetched here. The bitmap is read from a file named
        	    		// by the md5 of the URL, first through getFilePath and then through
        	    		// getInternalFilePath.
        	    		Bitmap bm = getBitmap(e.getFilePath("apptheme", com.taobao.ju.android.sdk.b.h.md5(headerImage)));
        	            BitmapDrawable mDrawable = new BitmapDrawable(getResources(), bm);
        	            if(mDrawable.getBitmap() != null){
        	            	setLogo(mDrawable);
        	            }else{
        	            	bm = getBitmap(e.getInternalFilePath("apptheme", com.taobao.ju.android.sdk.b.h.md5(headerImage)));
        	            	mDrawable = new BitmapDrawable(getResources(), bm);
        	            	if(mDrawable.getBitmap() != null){
        	            		setLogo(mDrawable);
        	            	}else{
        	            		jhsStyle = null;
        	            	}
        	            }        	    		
        	    	}else{
        	    		try {
        	    			// Values that are not URLs are resolved as named drawables; a failure
        	    			// only prints the stack trace and leaves the logo unchanged.
        	    			setLogo(com.taobao.ju.android.sdk.b.b.getDrawableFromName(headerImage, getActivity()));
						} catch (Exception e) {e.printStackTrace();}
        	    	}
        		}
        	}else{
        		jhsStyle = null;
        	}    		
    	}
    }

	
    private Bitmap getBitmap(String filePath) {
		// The target size is 94x24 dp in pixels, for example 188x48 at density 2.
		int width = (int) (94 * getResources().getDisplayMetrics().density);
		int height = (int) (24 * getResources().getDisplayMetrics().density);
        Bitmap weakBitmap = null;
        /**
         * 获取图片原始尺寸
         */
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(filePath, options);
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        if (originalWidth != 0 && originalHeight != 0) {
            /**
             * 按需求获取图片
             */
            float wScale = 0f;
            float hScale = 0f;
            // Both scales stay 0 for images already within the target, giving an inSampleSize of
            // 0, which BitmapFactory treats as 1. Example at density 2: a 752x96 image gives
            // wScale 4 and hScale 2, so an inSampleSize of 4 decodes it at 188x24.
            if (originalWidth > width || originalHeight > height) {
                wScale = ((float) originalWidth) / width;
                hScale = ((float) originalHeight) / height;
            }
            /**
             * 建议采样大小
             */
            options.inJustDecodeBounds = false;
            options.inSampleSize = (int) Math.max(wScale, hScale);
            Bitmap originBitmap = BitmapFactory.decodeFile(filePath, options);
            WeakReference<Bitmap> reference = new WeakReference<Bitmap>(originBitmap);
            Bitmap scaledBitmap = null;
            scaledBitmap = reference.get();
            if (scaledBitmap == null) {
                return null;
            }
            // The decoded bitmap is always stretched to exactly width x height, ignoring its
            // aspect ratio, so the 188x24 example becomes 188x48.
            weakBitmap = Bitmap.createScaledBitmap(scaledBitmap, width, height, true);
            return weakBitmap;
        }else{
            // Zero dimensions from the bounds pass return null, which makes loadThemeStyle fall
            // back to the internal path or clear jhsStyle.
            return null;
        }
    }
	
    
    private void setLogo(int resId) {
        Drawable logo = getActivity().getResources().getDrawable(resId);
        setLogo(logo);
    }

    private void setLogo(Drawable logo) {
        // Only an ActionBarActivity host with an action bar is changed. showLogo is true only for
        // a non-null logo, and the logo is set only then; the remaining calls receive showLogo, or
        // its negation for d.
        if(!(getActivity() instanceof android.support.v7.app.ActionBarActivity)){
            return;
        }
        ActionBar actionBar = ((android.support.v7.app.ActionBarActivity) getActivity()).getSupportActionBar();
        if (null == actionBar) {
            return;
        }
        boolean showLogo = logo != null;
        if (showLogo) {
            actionBar.a(logo);
        }
        actionBar.a(showLogo);
        actionBar.d(!showLogo);
        actionBar.b(showLogo);
        actionBar.c(showLogo);
    }
}
