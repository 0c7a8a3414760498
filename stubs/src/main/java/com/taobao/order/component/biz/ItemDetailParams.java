// Stand-in for the order SDK's item-page parameters (not in the tree): only passed along, no member is read.
package com.taobao.order.component.biz;

public class ItemDetailParams {
}
