/*
 * Rewrites image URLs before they are loaded. changeURLToSize first looks for a ".webp" marker;
 * such a URL is split at the "|" before it, and one half is kept depending on webp support. Any
 * other URL containing "taobao" is parsed into an ImageUrlInfo (base, width, height, extension),
 * given the requested size, and rebuilt by composeImgURL as base_WxH.ext. A null URL, a -1
 * dimension or a URL without "taobao" comes back unchanged.
 */
package android.taobao.util;

import com.taobao.tao.imagepool.utility.BitmapHelperFactory;

/**
 * 图片URL处理类,目前taobao使用图片规则为baseUrl_220x220.jpg,有了统一的处理地方,为升级尺寸动态化处理,
 * 减少流量使用，动态处理，以提升taobao图片的显示效率
 * 
 */
public class TaoPicUrlProcesser {

	private static final String ISTAOBAOCDNPIC = "taobao";
	
	private static final String PicSeparator = "|";

	/**
	 * Parts of a URL of the form baseurl_WxH.ext; composeImgURL joins them back in that order.
	 */
	static class ImageUrlInfo {
		String baseurl;
		String ext;
		int width;
		int height;
	};

	/**
	 * 修改url尺寸数据到指定大小
	 * 
	 * @param url
	 *            url字符串
	 * @param width
	 *            图片长度
	 * @param height
	 *            图片高度
	 * @return 修改尺寸定义的图片URL
	 */
	public static String changeURLToSize(String url, int width, int height) {

		// 判断是否有支持WebP的url
		if (hasWebpUrl(url)) {
			// A webp URL ignores the requested width and height.
			return getWebpPicUrl(url);
		} else {
			return changeURLToSizeInner(url, width, height);
		}

	}

	private static String changeURLToSizeInner(String baseurl, int width,
			int height) {
		if (-1 == width || height == -1 || baseurl == null) {
			return baseurl;
		}

		if (baseurl.indexOf(ISTAOBAOCDNPIC) == -1) {// 只处理TB的图
			return baseurl;
		}

		ImageUrlInfo info = parseImageUrl(baseurl);
		if (info == null) {
			info = new ImageUrlInfo();
			int dotPos = baseurl.lastIndexOf('.');
			if (dotPos < 0) {
				return baseurl;
			}

			info.ext = ".jpg";
			info.baseurl = baseurl;
		}

		info.width = width;
		info.height = height;

		return composeImgURL(info);
	}

	private static String composeImgURL(ImageUrlInfo info) {
		StringBuilder sb = new StringBuilder();

		sb.append(info.baseurl);
		sb.append("_");
		sb.append(info.width);
		sb.append("x");
		sb.append(info.height);
		sb.append(info.ext);
		return sb.toString();
	}

	/**
	 * 解析获得图片的参数.
	 * 
	 */
	static ImageUrlInfo parseImageUrl(String url) {

		ImageUrlInfo info = new ImageUrlInfo();
		int dotPos = url.lastIndexOf('.');
		if (dotPos < 0) {
			return null;
		}
		info.ext = url.substring(dotPos);

		// Each marker is searched only to the left of the previous one, and the text between must
		// be all digits or null is returned; an empty digit run yields 0.
		int xPos = url.lastIndexOf('x', dotPos - 1);
		if (xPos < 0) {
			return null;
		}

		int height = 0;
		for (int i = xPos + 1; i < dotPos; ++i) {
			char c = url.charAt(i);
			if (c < '0' || c > '9') {
				return null;
			}
			height = height * 10 + c - '0';
		}

		int r2Pos = url.lastIndexOf('_', xPos - 1);
		if (r2Pos < 0) {
			return null;
		}

		info.baseurl = url.substring(0, r2Pos);
		int width = 0;
		for (int i = r2Pos + 1; i < xPos; ++i) {
			char c = url.charAt(i);
			if (c < '0' || c > '9') {
				return null;
			}
			width = width * 10 + c - '0';
		}
		info.width = width;
		info.height = height;
		return info;
	}
	
	/**
	 * 通过判断URL是否含有.webp请求后缀，判断当前URL是否是支持webp的URL
	 * 
	 * @param imageUrl
	 * @return是否支持webp图片类型
	 */
	private static boolean hasWebpUrl(String imageUrl) {
		boolean result = false;

		if (imageUrl == null) {
			TaoLog.Loge("WEBP", "url is empty, sure?");
		} else {
			imageUrl.toLowerCase();
			final int index = imageUrl.indexOf(".webp");
			if (-1 != index) {
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * 得到webp请求的CDN url
	 * 
	 * @param imageUrl
	 * @return 处理后的图片URL
	 */
	private static String getWebpPicUrl(String imageUrl) {
		if (imageUrl == null) {
			TaoLog.Loge("WEBP", "url is empty, sure?");
			return "";
		}

		imageUrl.toLowerCase();
		if (imageUrl.indexOf(ISTAOBAOCDNPIC) == -1) {
			return imageUrl;
		}

		final int index = imageUrl.indexOf(".webp");
		if (-1 != index) {
			// 以|分割
			final int replacePosition = imageUrl.lastIndexOf(PicSeparator, index);
			if (-1 == replacePosition) {
				TaoLog.Loge("WEBP", "Can not find the separator. url is " + imageUrl);
				return imageUrl;
			}

			// 判断当前环境是否支持webp图片
			if (BitmapHelperFactory.isSupport(null, "a.webp")) { // 支持，继续使用webp图片
				try {
					return imageUrl.substring(replacePosition + 1,
							index + 5);
				} catch (IndexOutOfBoundsException e) {
					TaoLog.Loge("WEBP", "Url format is error. url is " + imageUrl);
					return "";
				}
			} else { // 不支持，就使用JPEG图片
				try {
					return imageUrl.substring(0, replacePosition);
				} catch (IndexOutOfBoundsException e) {
					TaoLog.Loge("WEBP", "Webp not support. Url format is error. url is " + imageUrl);
					return "";
				}
			}
		}

		return imageUrl;
	}
}
