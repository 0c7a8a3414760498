/*
 * Lets the user pick one satisfaction grade for an item from a row of option views. setContext
 * parses the fields, styles the root, loads the item picture and adds one GradeView per option,
 * pre-checking the one whose value matches selectedValue. The shared click listener then checks
 * only the clicked view and records its value in selectedValue. isValid, isBeEdited and publish
 * all read that field, so it is the one piece of state linking the views to the submitted data.
 */
package com.taobao.ugc.rate.component;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.fields.GradeFields;
import com.taobao.ugc.rate.fields.Option;
import com.taobao.ugc.rate.fields.style.GradeStyle;
import com.taobao.ugc.rate.util.ToastUtils;
import com.taobao.ugc.rate.util.ViewStyler;
import com.taobao.ugc.rate.widget.GradeView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.List;

/**
 * 商品满意度评价
 */
public class GradeComponent extends BaseComponent {

	private View view;
	private TUrlImageView imageView;
	LinearLayout container;
	/**
	 * Value of the chosen option, seeded from the server's selectedValue and replaced on each
	 * click; empty means no grade.
	 */
	String selectedValue;
	/**
	 * Copied from the fields' isNeeded flag; when it is true, isValid rejects an empty selection.
	 */
	private boolean needed;
	
	public GradeComponent(AndroidContext androidContext) {
		super(androidContext);
		
		initViews();
	}
	
	/**
	 * initViews
	 */
	private void initViews(){
		view = LayoutInflater.from(getContext()).inflate(R.layout.rate_ugc_grade_component, null);
		imageView = (TUrlImageView) view.findViewById(R.id.rate_grade_pic);
		container = (LinearLayout) view.findViewById(R.id.rate_grade_container);
		imageView.setWhenNullClearImg(false);
	}

	@Override
	public void setContext(IComponentContext context) {
		super.setContext(context);
		String jsonFields = context.getFields().toString();
		GradeFields gradeFields = JSON.parseObject(jsonFields, GradeFields.class);
		this.needed = gradeFields.isNeeded;
		this.selectedValue = gradeFields.selectedValue;
		GradeStyle style = gradeFields.nativeStyle;
		if(style == null){
			style = new GradeStyle();
		}
		ViewStyler.setBackgroundColor(view, style.backgroundColor);
		ViewStyler.setEnabled(view, style.enabled);
		//视图初始化
		imageView.asyncSetImageUrl(gradeFields.itemPicUrl);
		imageView.setAutoRelease(false);
		//设置评价样式
		List<Option> options = gradeFields.optionList;
		// With no options the row stays empty after the picture and style are applied, so there is
		// nothing to pick.
		if(options == null || options.isEmpty()){
			return;
		}
		
		int i = 0;
		for( Option option: options){
			GradeView gradeView = new GradeView(getContext());
			
			// Zero width with weight 1 gives every option an equal share of the row, e.g. with
			// four options each takes a quarter.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
			lp.weight = 1.0f;
			//设置数据
			gradeView.bindData(style, option);
			gradeView.setOnClickListener(clickListener);
			// The loop index becomes the view id, which the click listener uses to tell the
			// clicked view from its siblings; three options get ids 0, 1 and 2.
			gradeView.setId(i);
			i++;
			container.addView(gradeView,lp);
			//默认已经选中
			if(!TextUtils.isEmpty(selectedValue) && selectedValue.equals(option.value)){
				gradeView.setChecked(true);
			}
			
		}
		
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public void publish(OnPublishListener publishListener) {
		JSONObject data = new JSONObject();
		// The chosen value, or null when nothing is selected, is merged into the shared data under
		// selectedValue before success is reported.
		data.put("selectedValue", selectedValue);
		mComponentContext.mergeDataJSONObject(data);
		
		publishListener.onSuccess(null);
	}

	@Override
	public boolean isValid() {
		// Example: with isNeeded true and no click and no preset, this shows the
		// rate_ugc_score_goods toast and returns false; with isNeeded false an empty choice
		// passes.
		if(needed && TextUtils.isEmpty(selectedValue) ){
			ToastUtils.showToast(getContext(), getContext().getString( R.string.rate_ugc_score_goods ));
			return false;
		}
		return true;
	}

	@Override
	public boolean isBeEdited() {
		return !TextUtils.isEmpty(selectedValue);
	}

	private android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View clickedView) {
			// Walks every child: the one whose id equals the clicked view's id is checked and its
			// option value saved, and all others are unchecked, e.g. clicking id 1 of ids 0 to 2
			// unchecks 0 and 2.
			int childCount = container.getChildCount();
			for(int index = 0; index < childCount ; index++){
				
				View childView = container.getChildAt(index);
				
				if(childView.getId() != clickedView.getId()){
					if(childView instanceof GradeView){
						((GradeView)childView).setChecked(false);
					}
					
				}else{
					if(childView instanceof GradeView){
						((GradeView)childView).setChecked(true);
						selectedValue = ((GradeView)childView).getOption().value;
					}
				}
			}
			
		}
	};

}
