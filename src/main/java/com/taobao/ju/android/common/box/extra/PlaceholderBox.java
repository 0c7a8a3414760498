package com.taobao.ju.android.common.box.extra;

/**
 * 占位盒子
 * 
 */
class PlaceholderBox {
}
