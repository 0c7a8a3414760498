/*
 * Serializable holder that pairs a list of related component references with the native style used
 * for the recommended items.
 */
package com.taobao.ugc.component.input.fields;

import com.taobao.ugc.component.input.style.RecommendItemStyle;

import java.io.Serializable;
import java.util.List;

public class RecommendItemFields implements Serializable {
    public List<RelateComponentInfo> componentsInfo;
    public RecommendItemStyle nativeStyle;
}
