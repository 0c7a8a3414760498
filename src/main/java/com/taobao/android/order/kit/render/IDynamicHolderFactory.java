/*
 * Builds a DynamicHolder subtype from a context and template data; DynamicHolders keeps one
 * factory per type string.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;

import com.taobao.android.order.kit.component.biz.DynamicHolder;
import com.taobao.order.component.biz.DynamicComponent;

public interface IDynamicHolderFactory<T extends DynamicHolder> {
    T createHolder(Context context, DynamicComponent.TemplateData templateData);
}
