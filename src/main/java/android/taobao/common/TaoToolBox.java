package android.taobao.common;

import android.taobao.util.ImageUrlHelper;

/**
 * 这是原有的工具箱类，将原有的图片URL
 * 工具方法放入ImageUrlHelper，原有方法代 proxy
 * 
 * @deprecated Use {@link android.taobao.util.ImageUrlHelper#picUrlProcess picUrlProcess} and {@link android.taobao.util.ImageUrlHelper#parseImageUrl parseImageUrl} insteaded
 * @see android.taobao.util.ImageUrlHelper#picUrlProcess
 * @see android.taobao.util.ImageUrlHelper#parseImageUrl
 */
@Deprecated
public class TaoToolBox {
    /**
     * picUrlProcess
     * @deprecated Use ImageUrlHelper#picUrlProcess insteaded
     * @param urlPath The picPath which you need to process
     * @param needHeight The height which is needed
     * */
    public static String picUrlProcess(String urlPath, int needHeight){
        // Passes the call straight to ImageUrlHelper with the same arguments and result.
        return ImageUrlHelper.picUrlProcess(urlPath, needHeight);
    }
    
    /**
     * Parse the image url to a ImageUrlInfo object
     * @deprecated Use ImageUrlHelper#parseImageUrl insteaded 
     * @param urlString
     * @return The ImageUrlInfo object which is parse from source url String
     */
	public static android.taobao.util.ImageUrlHelper.ImageUrlInfo parseImageUrl(String urlString) {
	    // Passes the call straight to ImageUrlHelper. The nested ImageUrlInfo type is kept as the
	    // return type.
	    return ImageUrlHelper.parseImageUrl(urlString);
	    
	}
}
