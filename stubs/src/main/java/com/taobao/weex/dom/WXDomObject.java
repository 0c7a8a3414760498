// Stand-in for the Weex SDK's DOM node (com.taobao.weex.dom): no Weex renderer builds a DOM here.
package com.taobao.weex.dom;

public class WXDomObject {
}
