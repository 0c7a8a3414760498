package com.taobao.android.detail.kit.model;

/**
 * 基础类
 *
 */
public class BaseResources {
}
