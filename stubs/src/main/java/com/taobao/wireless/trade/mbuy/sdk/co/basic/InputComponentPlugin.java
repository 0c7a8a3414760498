// Stand-in for the checkout engine's InputComponentPlugin (com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin): what an input field is filled from.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

public enum InputComponentPlugin {
    NONE, CONTACTS
}
