/*
 * Shows a fixed banner of icon and text, taken from the parsed fields and styled by an optional
 * server style, and takes no part in submission: publish reports success without data, isValid is
 * always true and isBeEdited always false. All view content is set in setContext, after the
 * constructor has inflated the layout and found the image and text views.
 */
package com.taobao.ugc.rate.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.fields.ForbidUploadImageFields;
import com.taobao.ugc.rate.fields.style.ForbidUploadImageStyle;
import com.taobao.ugc.rate.util.DisplayUtils;
import com.taobao.ugc.rate.util.ViewStyler;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * 禁用上传图片，取消带图评价
 */
public class ForbidUploadImageComponent extends BaseComponent {

	private View view;
	private TUrlImageView imageView;
	private TextView textView;
	private ForbidUploadImageFields fields;
	
	public ForbidUploadImageComponent(AndroidContext androidContext) {
		super(androidContext);
		
		initViews();
	}
	
	/**
	 * initViews
	 */
	private void initViews(){
		view = LayoutInflater.from(getContext()).inflate(R.layout.rate_ugc_forbid_upload_image_view, null);
		imageView = (TUrlImageView) view.findViewById(R.id.rate_grade_image);
		imageView.setWhenNullClearImg(false);
		textView =  (TextView) view.findViewById(R.id.rate_grade_text);
	}

	@Override
	public void setContext(IComponentContext context) {
		super.setContext(context);
		//decode fields
		String jsonFields = context.getFields().toString();
		this.fields = JSON.parseObject(jsonFields, ForbidUploadImageFields.class);
		
		ForbidUploadImageStyle style = this.fields.nativeStyle;
		// Without a server style a fresh ForbidUploadImageStyle supplies the defaults, so every
		// later style read has an object to work on.
		if (style == null) {
			//默认样式
			style = new ForbidUploadImageStyle();
		}
		
		// ViewStyler skips empty or unparsable colors, which leaves the layout's own background in
		// place.
		ViewStyler.setBackgroundColor(view, style.backgroundColor);
		ViewStyler.setEnabled(view, style.enabled);
		//视图初始化
		imageView.asyncSetImageUrl(this.fields.iconUrl);
		imageView.setAutoRelease(false);
		textView.setText(this.fields.text);
		ViewStyler.setTextColor(textView, style.textColor);
		ViewStyler.setTextFont(textView, style.textFont);
		
		// A value of -1 in either margin means unset; once one is set, both are rewritten, each
		// scaled from the 750-wide design width by DisplayUtils.getRealPXValue, e.g. marginTop 20
		// on a 1080 px wide screen becomes round(1080 / 750 * 20) = 29 px.
		if(style.marginTop !=-1 || style.marginBottom != -1){
			// The cast needs the view to already hold MarginLayoutParams; inflating with a null
			// root sets none, so they must come from the parent the view has been added to.
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			layoutParams.topMargin = DisplayUtils.getRealPXValue(getContext(), style.marginTop);
			layoutParams.bottomMargin = DisplayUtils.getRealPXValue(getContext(), style.marginBottom);
			view.setLayoutParams(layoutParams);
		}
		
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public void publish(OnPublishListener publishListener) {
		publishListener.onSuccess(null);
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public boolean isBeEdited() {
		return false;
	}

}
