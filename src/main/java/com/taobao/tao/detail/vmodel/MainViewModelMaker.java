/*
 * Contract for building a view model from a component VO and its node bundle; the type parameter
 * lets each implementation narrow the result type, as the three makers here do.
 */
package com.taobao.tao.detail.vmodel;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.verify.Verifier;

/**
 * 详情ViewModel创建工厂
 * 
 */
public interface MainViewModelMaker<T> {
	public static Class _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;
	/**
	 * 根据VO和NodeBundle创建ViewModel
	 *
	 * @param component
	 * @param nodeBundle
	 * @return
	 */
	public T makeViewModel(ComponentVO component, NodeBundle nodeBundle);
}
