// Stand-in for com.taobao.tao.purchase.inject.ExternalInjector: the injection engine under this name (join, inject), see Injector.
package com.taobao.tao.purchase.inject;

public class ExternalInjector extends Injector {
}
