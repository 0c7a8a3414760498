/*
 * Fastjson bean that wraps the list of ModuleItem entries read from the JSON key modules.
 */
package com.tmall.wireless.module.search.xbase.resultbean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class ItemList implements Serializable {
	@JSONField(name = "modules")
	public List<ModuleItem> modules;
}
