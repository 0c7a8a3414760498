package com.alipay.android.app.template.markup;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The cashier template's config-driven markup: sections over arrays and the arithmetic pipes. */
@RunWith(RobolectricTestRunner.class)
public class MarkTest {

    private static String up(String marks, String template, String context) {
        Mark mark = new Mark();
        mark.init(JSON.parseObject(marks));
        return mark.up(template, JSON.parseObject(context));
    }

    @Test
    public void anArraySectionRendersItsBlockForEachElement() {
        String marks = "{MARKS:['{{items}}','{{name}}'],"
                + "'{{items}}':{PROP:'items',TOKEN:'items',TAG:'{{items}}',TESTY:false,FILTERS:[],VARAIBLES:{}},"
                + "'{{name}}':{PROP:'name',TOKEN:'name',TAG:'{{name}}',TESTY:false,FILTERS:[],VARAIBLES:{}}}";
        assertEquals("<a><b>", up(marks, "{{items}}<{{name}}>{{/items}}", "{items:[{name:'a'},{name:'b'}]}"));
    }

    @Test
    public void anIntegerPipeTakesTheWholePartOfADecimal() {
        String marks = "{MARKS:['{{n}}'],"
                + "'{{n}}':{PROP:'n',TOKEN:'n',TAG:'{{n}}',TESTY:false,FILTERS:['intAdd>2'],VARAIBLES:{}}}";
        assertEquals("3.0", up(marks, "{{n}}", "{n:'1.5'}"));
    }
}
