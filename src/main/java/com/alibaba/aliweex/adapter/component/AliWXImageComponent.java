/*
 * Image component that always requests images at original quality and always scales them with
 * FIT_CENTER, whatever resize mode the markup gives. The nested Creator lets the component be
 * registered through a ComponentCreator factory that just calls the constructor.
 */
package com.alibaba.aliweex.adapter.component;

import android.support.annotation.RestrictTo;
import android.widget.ImageView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXImageQuality;
import com.taobao.weex.ui.ComponentCreator;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

import java.lang.reflect.InvocationTargetException;

public class AliWXImageComponent extends BaseImageComponent {

	public static class Creator implements ComponentCreator {

		@Override
		public AliWXImageComponent createInstance(WXSDKInstance instance,
                                                  WXVContainer parent, BasicComponentData basicComponentData)
				throws IllegalAccessException,
				InvocationTargetException,
				InstantiationException {
			// The checked exceptions come from the interface signature; this direct constructor
			// call throws none of them itself.
			return new AliWXImageComponent(instance,parent,basicComponentData);
		}
	}
	public AliWXImageComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
		super(instance, parent, basicComponentData);
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	@Override
	protected WXImageQuality getImageQuality() {
		return  WXImageQuality.ORIGINAL;
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	@Override
	protected ImageView.ScaleType getResizeMode(String resizeMode) {
		// The resizeMode argument is ignored, so values such as cover or stretch still give
		// FIT_CENTER.
		return ImageView.ScaleType.FIT_CENTER;
	}

}
