/*
 * Shows the item's title and picture above an append review as a read-only block: setContext fills
 * the views from the parsed fields, and the submission methods report no edits, always pass
 * validation and send no data.
 */
package com.taobao.ugc.rate.component;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.fields.AppendItemFields;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * 追评展示宝贝信息的组件
 */
public class AppendItemComponent extends BaseComponent{
	
	private View view;
	private TextView titleView;
	private TUrlImageView imageView;
	private AppendItemFields fields;
	
	public AppendItemComponent(AndroidContext androidContext) {
		super(androidContext);
		initViews();
	}
	
	protected void initViews() {
		view = LayoutInflater.from(getContext()).inflate(R.layout.rate_ugc_append_acution_component, null);
		titleView = (TextView) view.findViewById(R.id.rate_append_title);
		imageView = (TUrlImageView) view.findViewById(R.id.rate_append_acution_image);
		imageView.setWhenNullClearImg(false);
	}

	@Override
	public void setContext(IComponentContext context) {
		super.setContext(context);
		String jsonFields = context.getFields().toString();
		fields = JSON.parseObject(jsonFields, AppendItemFields.class);
		// A null parse result hides the whole block and leaves the title and image unset.
		if (fields == null) {
			view.setVisibility(View.GONE);
			return;
		}
		// 设置商品标题
		if (!TextUtils.isEmpty(fields.itemDesc) && !TextUtils.isEmpty(fields.itemPicUrl)) {
			titleView.setText(fields.itemDesc);
			imageView.asyncSetImageUrl(fields.itemPicUrl);
			imageView.setAutoRelease(false);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public boolean isBeEdited() {
		return false;
	}

	@Override
	public void publish(OnPublishListener publishListener) {
		// Completes at once with a null result and merges nothing into the shared data, so this
		// component adds no fields to the submission.
		publishListener.onSuccess(null);
	}

	@Override
	public boolean isValid() {
		return true;
	}

}
