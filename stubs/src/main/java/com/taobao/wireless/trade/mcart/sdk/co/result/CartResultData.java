// Stand-in for the cart SDK's query result type (com.taobao.wireless.trade.mcart.sdk.co.result.CartResultData):
// CartTrace only names it in a signature and reads none of its members.
package com.taobao.wireless.trade.mcart.sdk.co.result;

public class CartResultData {
}
