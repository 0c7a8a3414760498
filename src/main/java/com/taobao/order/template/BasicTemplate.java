/*
 * Versioned template holding the list of actions' basic info.
 */
package com.taobao.order.template;

import java.util.ArrayList;

/**
 *
 * 基础动作模板,一个{@link BasicTemplate}包含一个或多个 {@link BasicInfo}
 */
public class BasicTemplate extends Templates{
    public ArrayList<BasicInfo> templates;
}
