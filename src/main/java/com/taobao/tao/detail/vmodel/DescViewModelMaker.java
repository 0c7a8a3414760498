/*
 * Contract for building a description-section view model from a component VO alone, without any
 * node bundle; DescViewModelFactory implements it.
 */
package com.taobao.tao.detail.vmodel;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.vmodel.base.ComponentViewModel;
import com.taobao.verify.Verifier;

/**
 * 详情ViewModel创建工厂
 * 
 */
public interface DescViewModelMaker<T> {
	public static Class _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;
	/**
	 * 创建viewModel
	 * @param component
	 * @return
	 */
	public ComponentViewModel makeViewModel(ComponentVO component);
}
