package com.taobao.tao.detail.component;

import com.taobao.detail.domain.component.BaseComponent;

/**
 * 链接组件
 *
 */
public class LinkComponent extends BaseComponent{
	/*
	 * 要展示的链接url
	 */
	public String url;
}
