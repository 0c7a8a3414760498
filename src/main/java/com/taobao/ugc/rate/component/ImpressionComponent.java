/*
 * Shows impression tags fetched from the network in a flow layout and lets the user select some of
 * them. The constructor builds the adapter and listeners around a default style. setContext reads
 * the choice limits and style from the fields and sends the request they name, with this object as
 * the IRemoteListener. onSuccess turns the response into ImpressionTag objects and hands them to
 * the adapter, while an error or any missing level of the response hides the inner layout.
 * Selections pass from TagFlowLayout into the adapter, which isValid and publish then read.
 */
package com.taobao.ugc.rate.component;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkRequest;
import com.taobao.android.ugc.adapter.network.NetworkResponse;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.fields.CommonImpressionFields;
import com.taobao.ugc.rate.fields.ImpressionTag;
import com.taobao.ugc.rate.fields.style.ImpressionStyle;
import com.taobao.ugc.rate.util.ToastUtils;
import com.taobao.ugc.rate.widget.FlowLayout;
import com.taobao.ugc.rate.widget.ImpressionView;
import com.taobao.ugc.rate.widget.TagAdapter;
import com.taobao.ugc.rate.widget.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 印象组件
 */
public class ImpressionComponent extends BaseComponent implements IRemoteListener {
	
	private View view;
	private LinearLayout layout;
	private TagFlowLayout tagFlowLayout;
	private CommonImpressionFields fields;
	
	/**
	 * These are defaults until setContext and applyStyle overwrite them; a maxLines of 0 turns off
	 * the line limit in updateTags.
	 */
	private int maxLines = 3;
	private int maxChoose = 3;
	private int minChoose = 0;
	/**
	 * Refilled from the adapter in isValid and publish, so it reflects the selection only as of
	 * those calls.
	 */
	private List<ImpressionTag> selectedTags;
	private List<ImpressionTag> tags;
	ImpressionStyle style;
	TagAdapter adapter;
	/**
	 * Kept so the anonymous adapter can create tag views with the Android context.
	 */
	AndroidContext context;
	
	
	public ImpressionComponent(final AndroidContext androidContext) {
		super(androidContext);
		
		context = androidContext;
		initViews();
	}
	
	
	private void initViews(){
		view = LayoutInflater.from(getContext()).inflate(R.layout.rate_ugc_impression_component, null);
		layout = (LinearLayout) view.findViewById(R.id.rate_ugc_impression_component_layout);
		tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.rate_ugc_flowlayout);
		selectedTags = new ArrayList<ImpressionTag>();
		
		adapter = new TagAdapter(){

			@Override
			public View getView(FlowLayout parent, int position, Object t) {
				// The adapter hands items over as Object, so each is cast to ImpressionTag; each
				// tag view is styled with whatever the style field holds when the view is created.
				return createImpressionView(parent, position, (ImpressionTag)t);
				
			}
			
			public View createImpressionView(FlowLayout parent,int position,ImpressionTag impressionTag){
				ImpressionView impressionView = new ImpressionView(context.getContext());
				impressionView.bindData(style, impressionTag);
				return impressionView;
			}
		};
		
		tagFlowLayout.setAdapter(adapter);
		tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener(){

			@Override
			public boolean onTagClick(View selectItem, int pos, FlowLayout parent, int maxValidAmount) {
				// A positive maxValidAmount from the flow layout triggers a toast with that limit
				// formatted into the rate_ugc_max_select_impression string; the handler returns
				// true either way.
				if(maxValidAmount > 0){
					String message = getContext().getResources().getString(R.string.rate_ugc_max_select_impression);
					if (!TextUtils.isEmpty(message)) {
						ToastUtils.showToast(getContext(), String.format(message, String.valueOf(maxValidAmount)) );
					}
				}
				return true;
			}
			
		});
		
		//接口回调绑定要选中的item，需要adapter完全设置
		tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener(){

			@Override
			public void onSelected(Set<Integer> selectArray, int clickIndex) {
				//给adapter设置选中的结果，使view显示为选中状态
				adapter.setSelectedList(selectArray);
			}
			
		});
		
		//初始化默认的style参数，用来适配印象标签
		style = new ImpressionStyle();
	}
	
	
	@Override
	public void setContext(IComponentContext context) {
		super.setContext(context);
		
		
		//获取fields数据
		fields =  JSON.parseObject(context.getFields().toString(), CommonImpressionFields.class);
		// A null parse skips the limits, the style and the request, leaving the defaults and an
		// empty flow layout.
		if(fields == null){
			return;
		}
		
		//1.解析（用户可x个词标签）
		this.maxChoose = fields.maxChoose;
		//2.必选数量
		this.minChoose = fields.minChoose;
		//3.应用style
		applyStyle(fields.nativeStyle);
		
		//解析请求参数
		JSONObject paramJson = context.getFields().getJSONObject("params");
		//请求
		requestImpressionTags(fields.api, fields.version, paramJson);
	}
	
	/**
	 * 根据传入的参数拉取印象标签
	 * @param apiName
	 * @param apiVersion
	 * @param argsJson
	 */
	private void requestImpressionTags(String apiName,String apiVersion,JSONObject argsJson){
		// Nothing is sent when the API name, version or params object is missing, so no tags
		// arrive and the layout is neither filled nor hidden.
		if(TextUtils.isEmpty(apiName) || TextUtils.isEmpty(apiVersion) || argsJson == null){
			return;
		}
		
		
		NetworkRequest networkRequest = new NetworkRequest(apiName,apiVersion);
		networkRequest.setNeedSession(true);
		networkRequest.setNeedEcode(true);
		// Each params value is read as a string, e.g. {"itemId":123} becomes itemId="123", and
		// nested objects are sent as their JSON text.
		HashMap<String,Serializable> argsMap = new HashMap<String,Serializable>();
		Set<String> keys = argsJson.keySet();
		for(String key:keys){
			argsMap.put(key, argsJson.getString(key));
			
		}
		
		networkRequest.setParameters(argsMap);
		
		// The reply comes back through this object's onSuccess or onError.
		AdapterProvider.getNetAdapter().sendRequest(networkRequest, this);
	}
	
	
	

	/**
	 * @param valudables
	 */
	private void updateTags(List<ImpressionTag> valudables){
		// maxLines 0 turns the limit flag off; any other value, e.g. 3, caps the flow layout at
		// that many lines, and maxChoose becomes the selection cap.
		tagFlowLayout.setOpenMaxLineFlag(maxLines == 0?false:true);
		tagFlowLayout.setMaxLine(maxLines);
		tagFlowLayout.setMaxSelectCount(maxChoose);//设置选择的最大数量
		//绑定数据源
		if(valudables != null){
			adapter.setTagDatas(valudables);
		}
		
	}
	
	/**
	 * 组件样式
	 * @param imperession
	 */
	private void applyStyle(ImpressionStyle imperession){
		//如果没有给出适配信息，就使用内置的默认样式
		if(imperession != null){
			// A server style replaces the default from here on, and tag views created later use
			// it.
			style = imperession;
		}
		// style is set in the constructor and only ever replaced by a non-null value, so this
		// branch runs each time and replaces the starting maxLines of 3 with the style's value.
		if(style != null ){
			//最大显示行数
			this.maxLines = style.maxLines;
			//边距信息
			int topPadding = layout.getPaddingTop();
			int bottomPadding = layout.getPaddingBottom();
			// Only the horizontal padding changes, set from marginLeft and marginRight as raw
			// pixels; the layout keeps its top and bottom padding.
			layout.setPadding(style.marginLeft, topPadding, style.marginRight, bottomPadding);
		}
	}


	@Override
	public View getView() {
		return view;
	}

	@Override
	public boolean isValid() {
		// The checks run only while the root view is visible; a hidden component passes.
		if(view != null && view.getVisibility() == View.VISIBLE){
			//需要计算当前选中的数量是否超过最小选择数量
			selectedTags = adapter.getSelectDataList();
			// Example: minChoose 2 with one selected tag shows the rate_ugc_min_select_impression
			// toast with 2 filled in and returns false when that string is non-empty; minChoose 0
			// always passes.
			if(minChoose > selectedTags.size()){
				//当前数量不足,进行提示
				String message = getContext().getResources().getString(R.string.rate_ugc_min_select_impression);
				if (!TextUtils.isEmpty(message)) {
					ToastUtils.showToast(context.getContext(), String.format(message, String.valueOf(minChoose)));
					return false;
				}
			}
			
		}
		return true;
	}

	@Override
	public void publish(OnPublishListener publishListener) {
		if(view != null && view.getVisibility() == View.VISIBLE){
			JSONObject data = new JSONObject();
			selectedTags = adapter.getSelectDataList();
			// The selected ImpressionTag objects are merged under selectedLabels, and success is
			// reported afterwards whether or not the view is visible.
			data.put("selectedLabels", selectedTags);
			mComponentContext.mergeDataJSONObject(data);
		}
		
		publishListener.onSuccess(null);
		
	}
	
	

	@Override
	public void onSuccess(NetworkResponse networkResponse) {
		// The expected shape is a data object holding a result array of objects with likeNum,
		// tagId and tagName; a null response, an empty body or any missing level hides the layout.
		if(networkResponse != null){
			String dataJsonStr = networkResponse.getData();
			if( TextUtils.isEmpty(dataJsonStr) ){
				if(layout != null){
					layout.setVisibility(View.GONE);
				}
				return;
			}
			JSONObject dataJson = JSON.parseObject(dataJsonStr);
			if(dataJson != null){
				dataJson = dataJson.getJSONObject("data");
				if(dataJson != null){
					JSONArray resultJsonArray = dataJson.getJSONArray("result");
					if(resultJsonArray != null){
						//contrusct ImpressionTag List
						tags = new ArrayList<ImpressionTag>();
						for(int index=0 ;index < resultJsonArray.size(); index++){
							JSONObject tagJson = resultJsonArray.getJSONObject(index);
							// Null entries are skipped, and a missing likeNum reads as 0 through
							// getIntValue.
							if(tagJson != null){
								ImpressionTag tag = new ImpressionTag();
								tag.amount = tagJson.getIntValue("likeNum");
								tag.id = tagJson.getString("tagId");
								tag.desc = tagJson.getString("tagName");
								tags.add(tag);
							}
						}
						
						// A result array with no usable entries hides the layout as well.
						if(tags.size() > 0){
							//刷新标签
							updateTags(tags);
						}else{
							if(layout != null){
								layout.setVisibility(View.GONE);
							}
						}
					}else{
						if(layout != null){
							layout.setVisibility(View.GONE);
						}
					}
				}else{
					if(layout != null){
						layout.setVisibility(View.GONE);
					}
				}
				
			}else{
				if(layout != null){
					layout.setVisibility(View.GONE);
				}
				return;
			}
			
		}else{
			if(layout != null){
				layout.setVisibility(View.GONE);
			}
		}
		
	}


	@Override
	public void onError(NetworkResponse networkResponse) {
		// A failed request hides the inner layout, as the empty-data paths in onSuccess do.
		if(layout != null){
			layout.setVisibility(View.GONE);
		}
		
	}

}
