/*
 * Single-method callback; TemplateNotifier calls update on each registered listener.
 */
package com.taobao.order.template.observer;

public interface TemplateListener {
	public void update();
}
