/*
 * Registers twelve data parsers under the expression names that dynamic templates use, such as
 * ternary, tmcolor and tmdata, through registerDataParser on the object returned by
 * a_2.shareCenter(). Like the event registry, it is one stateless static method. The name strings
 * are passed exactly as written, including mixed-case keys such as tmStepLabelsAppendInValues and
 * applyRichCss.
 */
package com.taobao.android.order.kit.dynamic;

import com.taobao.android.dinamic.a_2;
import com.taobao.android.order.kit.dynamic.parser.ColorParser;
import com.taobao.android.order.kit.dynamic.parser.DataParser;
import com.taobao.android.order.kit.dynamic.parser.GradientParser;
import com.taobao.android.order.kit.dynamic.parser.MapValueToStringParser;
import com.taobao.android.order.kit.dynamic.parser.RichCssParser;
import com.taobao.android.order.kit.dynamic.parser.SizeParser;
import com.taobao.android.order.kit.dynamic.parser.StepLabelsAppendParser;
import com.taobao.android.order.kit.dynamic.parser.StorageParser;
import com.taobao.android.order.kit.dynamic.parser.StringCatParser;
import com.taobao.android.order.kit.dynamic.parser.TemplateHighlightParser;
import com.taobao.android.order.kit.dynamic.parser.TemplateParser;
import com.taobao.android.order.kit.dynamic.parser.TernaryParser;

/**
 * 动态Parser注册器
 */
public class DynamicParserRegistry {
    /**
     * 注册各种Parser
     */
    public static void registerParser() {
        // One try block wraps all twelve calls, so a throw from one call skips every later
        // registration. For instance, a failure at tmcolor would leave tmstorage through tmdata
        // unregistered, and the exception is discarded without logging.
        try {
            a_2.shareCenter().registerDataParser("ternary", new TernaryParser());
            a_2.shareCenter().registerDataParser("mapvaluetostring", new MapValueToStringParser());
            // GradientParser is registered under the key string dradient; the key string, not the
            // class name, is what gets passed.
            a_2.shareCenter().registerDataParser("dradient", new GradientParser());
            a_2.shareCenter().registerDataParser("tmstrcat", new StringCatParser());
            a_2.shareCenter().registerDataParser("tmStepLabelsAppendInValues", new StepLabelsAppendParser());
            a_2.shareCenter().registerDataParser("tmcolor", new ColorParser());
            a_2.shareCenter().registerDataParser("tmstorage", new StorageParser());
            a_2.shareCenter().registerDataParser("tmtemplate", new TemplateParser());
            a_2.shareCenter().registerDataParser("tmtemplatehighlight", new TemplateHighlightParser());
            a_2.shareCenter().registerDataParser("applyRichCss", new RichCssParser());
            a_2.shareCenter().registerDataParser("tmsize", new SizeParser());
            a_2.shareCenter().registerDataParser("tmdata", new DataParser());
        }catch (Exception e) {

        }
    }
}
