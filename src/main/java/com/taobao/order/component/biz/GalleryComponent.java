/*
 * Reads a gallery's pictures, rating and close flag from the component's "fields" JSON, which is
 * parsed once into a GalleryField and cached for all getters.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

public class GalleryComponent extends Component {

	private GalleryField galleryField;

	public GalleryComponent() {
	}

	public GalleryComponent(JSONObject component) {
		super(component);
	}

	public GalleryField getGalleryField() {
		if (galleryField == null) {
			galleryField = mData.getObject("fields", GalleryField.class);
		}
		return galleryField;
	}

	public List<PicField> getPicField() {
		return getGalleryField() == null ? null : galleryField.pictures;
	}

	public float getRate() {
		// Missing fields, a null rate or text that is not a number, such as "abc", all end at
		// 0.0f; a rate of "4.5" gives 4.5f.
		float rateValue = 0.0f;
		if (getGalleryField() != null) {
			try {
				rateValue = Float.parseFloat(galleryField.rate);
			} catch (Exception e) {
				// Float.parseFloat(null) throws NullPointerException, which is also caught here,
				// so an absent rate never escapes this method.
				e.printStackTrace();
			}
		}
		return rateValue; 
	}

	public boolean getGalleryClose() {
		// Defaults to false when "fields" is absent.
		return getGalleryField() == null ? false : galleryField.enableClose;
	}

	public static class GalleryField{
		public List<PicField> pictures;
		public String rate;
		public boolean enableClose;
	}

	public static class PicField{
		public String img;    //url
		public String href;   //点击链接跳转地址
	}


}
