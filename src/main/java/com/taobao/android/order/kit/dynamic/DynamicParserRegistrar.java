/*
 * Registers the kit's data parsers with the shared center from a_2.shareCenter(), each under the
 * key that template expressions use to call it. Each call to registerParser registers a fresh
 * parser instance under every key. The registrations run in sequence inside a single try block.
 */
package com.taobao.android.order.kit.dynamic;

import com.taobao.android.dinamic.a_2;
import com.taobao.android.order.kit.dynamic.parser.ApplyRichCssParser;
import com.taobao.android.order.kit.dynamic.parser.ColorParser;
import com.taobao.android.order.kit.dynamic.parser.DataParser;
import com.taobao.android.order.kit.dynamic.parser.GradientParser;
import com.taobao.android.order.kit.dynamic.parser.MapValueToStringParser;
import com.taobao.android.order.kit.dynamic.parser.SizeParser;
import com.taobao.android.order.kit.dynamic.parser.StepLabelsAppendParser;
import com.taobao.android.order.kit.dynamic.parser.StorageParser;
import com.taobao.android.order.kit.dynamic.parser.StringCatParser;
import com.taobao.android.order.kit.dynamic.parser.TemplateHighlightParser;
import com.taobao.android.order.kit.dynamic.parser.TemplateParser;
import com.taobao.android.order.kit.dynamic.parser.TernaryParser;

public class DynamicParserRegistrar {

	public static void registerParser() {
		// An exception ends registration at that line and is silently dropped, which leaves every
		// later key unregistered.
		try {
			a_2.shareCenter().registerDataParser("ternary", new TernaryParser());
			a_2.shareCenter().registerDataParser("mapvaluetostring", new MapValueToStringParser());
			// The key is spelled "dradient", and templates must use this exact spelling to reach
			// GradientParser.
			a_2.shareCenter().registerDataParser("dradient", new GradientParser());
			a_2.shareCenter().registerDataParser("tmstrcat", new StringCatParser());
			a_2.shareCenter().registerDataParser("tmStepLabelsAppendInValues", new StepLabelsAppendParser());
			a_2.shareCenter().registerDataParser("tmcolor", new ColorParser());
			a_2.shareCenter().registerDataParser("tmstorage", new StorageParser());
			a_2.shareCenter().registerDataParser("tmtemplate", new TemplateParser());
			a_2.shareCenter().registerDataParser("tmtemplatehighlight", new TemplateHighlightParser());
			a_2.shareCenter().registerDataParser("applyRichCss", new ApplyRichCssParser());
			a_2.shareCenter().registerDataParser("tmsize", new SizeParser());
			a_2.shareCenter().registerDataParser("tmdata", new DataParser());
		} catch (Exception e) {
		}
	}
}
