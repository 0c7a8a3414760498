// Stand-in for com.taobao.tao.purchase.inject.b: the injection engine under this name (join, inject), see Injector.
package com.taobao.tao.purchase.inject;

public class b extends Injector {
}
