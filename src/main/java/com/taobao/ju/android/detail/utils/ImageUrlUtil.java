/*
 * Helpers for image url strings. decideUrl asks the image loader adapter for a square size variant
 * of an image. isSameOriginalUrl compares two urls by their base file name. extractResolution
 * reads the height from the first "_WxH" token in a url. findCachedImage asks the adapter which
 * sizes of an image are cached and rewrites the url to the largest suitable size.
 */
package com.taobao.ju.android.detail.utils;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.ju.android.detail.model.CachedImageInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUrlUtil {

    public static final String FILTERED_SUFFIX = "END_IMAGE_URL";
    /**
     * Public and mutable; findCachedImage multiplies it by screen density to get the fullscreen
     * threshold.
     */
    public static int TBImageQuailtyStrategy_CDN_SIZE_160 = 160;
    
    public static String decideUrl(String url, int size){
        return DetailAdapterManager.imageLoaderAdapter.decideUrl(url, new ImageSize(size, size));
    }

    /**
     * Same result as decideUrl, but also logs the input url, the size and the result.
     */
    public static String decideLowNetUrl(String url, int size){
        String result = DetailAdapterManager.imageLoaderAdapter.decideUrl(url, new ImageSize(size, size));
        LogUtils.Loge("Detail_Image_DecideLowNetUrl", url + "|" + size + "|" + result);
        return result;
    }
    
    //找到原图，双方都转化为该原图后进行对比
	public static boolean isSameOriginalUrl(String url, String theother){
		// An empty name for the first url gives false, so two urls that both lack ".jpg" and
		// ".png" never match.
		boolean result = false;
		String originalInfo = extractFileName(url);			
		if(!TextUtils.isEmpty(originalInfo)){
			String originalInfo_ = extractFileName(theother);
			result = originalInfo.equals(originalInfo_);
		}
		return result;
		
	}
	//找到原图文件名
	private static String extractFileName(String url){
		String result = "";
		if(!TextUtils.isEmpty(url)){
			int index = url.lastIndexOf("/");
			if(index >= 0){
				String suffix = ".jpg";
				// Searches from the last "/" for the first ".jpg", falling back to ".png". For
				// "…/abc.jpg_200x200.jpg" the result is "/abc.jpg", so size variants of one image
				// compare equal.
				int endIndex = url.indexOf(suffix, index);
				if(endIndex < 0){
					suffix = ".png";
					endIndex = url.indexOf(suffix, index);
				}
				if(endIndex >= 0){
					result = url.substring(index, endIndex + suffix.length());
				}
			}
		}
		return result;
	}
    
	//get resolution
	public static int extractResolution(String url){
		// A default of 40 is returned when there is no "_WxH" token or parsing fails, for example
		// on digits that overflow an int.
		int resulution = 40;
		try{
			if(!TextUtils.isEmpty(url)){
				Pattern pattern = Pattern.compile("_[0-9]+x[0-9]+");
				Matcher matcher = pattern.matcher(url);
				if(matcher.find()){
					String sizeStr = matcher.group();
					// Takes the part after "x", so "_400x300" gives 300.
					resulution = Integer.parseInt(sizeStr.substring(sizeStr.indexOf("x")+1));
				}
			}
		}catch(Exception e){}
		return resulution;
	}
    
    /**
     * 根据图片baseUrl查询本地是否有已缓存的图片
     */
    public static CachedImageInfo findCachedImage(String url) {
    	CachedImageInfo result = new CachedImageInfo();
    	result.baseUrl = url;
    	LogUtils.Logd("findCachedImage", "url = " + url);
    	if (!TextUtils.isEmpty(url)) {
    		//找到图片名称，遍历cache文件，找到所有这种图片，按照规则找到最合适的图片返回
    		List<ImageSize> imageCaches = DetailAdapterManager.imageLoaderAdapter.getUrlImageSize(url.replaceAll(FILTERED_SUFFIX, ""));
    		if (imageCaches == null || imageCaches.isEmpty()) {
    			LogUtils.Logd("findCachedImage", "no cached image");
    		} else {
    			LogUtils.Logd("findCachedImage", "cached image count = " + imageCaches.size());
    			//选短边最大的图
    			ImageSize bestImage = null;
    			// The threshold starts at the url's own resolution. Each accepted size raises it
    			// to that size's short side, so the loop ends on the largest short side that is at
    			// least the start, with ties going to the later entry. Example: for url "_300x300"
    			// with cached sizes 200x400, 500x400 and 600x350, the short sides are 200
    			// (skipped), 400 (taken) and 350 (skipped), giving 400.
    			int minValue = extractResolution(url);
    			for (int i = 0; i < imageCaches.size(); i++) {
    				ImageSize imageSize = imageCaches.get(i);
    				if (imageSize != null && (imageSize.width < imageSize.height ? imageSize.width : imageSize.height) >= minValue) {
						bestImage = imageSize;
						minValue = imageSize.width < imageSize.height ? imageSize.width : imageSize.height;
    				}
    			}
				
    			if (bestImage == null) {
    				LogUtils.Logd("findCachedImage", "no proper cached image found");
    			} else {
    				try {
    					Pattern pattern = Pattern.compile("_[0-9]+x[0-9]+");
						Matcher matcher = pattern.matcher(url);
						if (matcher.find()) {
							String sizeStr = matcher.group();
							// Every occurrence of the first "_WxH" token becomes the square
							// "_400x400" form from the chosen short side.
							result.maxUrl = url.replace(sizeStr, "_" + minValue + "x" + minValue);
						} else {
							result.maxUrl = url;
						}
					} catch (Exception e) {
						result.maxUrl = url;
					}
    				//通知不需要改變url
    				if (result.baseUrl.equals(result.maxUrl)) {
    					LogUtils.Logd("findCachedImage", "baseUrl = maxUrl, need not change");
    				} else {
    					//通知改變url和是否需要加fulllscreen
        				result.needChange = true;
        				// With density 3.0 the threshold is (int)(160 * 3.0) = 480, so a chosen
        				// short side of 400 leaves needFullscreen false.
        				result.needFullscreen =  minValue >= (int) (TBImageQuailtyStrategy_CDN_SIZE_160 * CommonUtils.screen_density);
        				LogUtils.Logd("findCachedImage", "found url = " + result.maxUrl + ", needFullscreen = " + (result.needFullscreen ? "true" : "false"));
    				}
    				
    			}
    		}
		}
    	return result;
    }
    
	public static String standardUrl(String url){
		// Cuts everything after the first ".jpg": "x.jpg_200x200.jpg" becomes "x.jpg". Urls
		// without ".jpg" are returned unchanged.
		int index = url.indexOf(".jpg");
		if(index >= 0){
			url = url.substring(0, index) + ".jpg";
		}
		
		return url;
	}
}
