package com.taobao.android.detail.sdk.vmodel.widget;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * Widget类型组件的ViewModel类
 *
 */
public abstract class WidgetViewModel extends MainViewModel {
	/** The widget's share of the bar's width (the template's widthRatio; 0 keeps its own width). */
	public double weight;

	/**
	 * Hands template and node bundle straight to MainViewModel; subclasses supply the minimum
	 * width and weight.
	 */
	public WidgetViewModel(ComponentModel template, NodeBundle nodeBundle){
		super(template,nodeBundle);
		if (template != null && template.mapping != null) {
			weight = template.mapping.getDoubleValue("widthRatio");
		}
	}

	/**
	 * 获取该组件期望的最小像素宽度
	 * @return 组件期望获得的最小像素宽度
	 */
	public abstract int getMiniWidth();
	
	/**
	 * 获取该组件的分配比重
	 * @return 组件分配的权重
	 */
	public abstract double getWeight();
}
