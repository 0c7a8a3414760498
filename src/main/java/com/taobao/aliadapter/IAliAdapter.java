package com.taobao.aliadapter;

/**
 * App适配的接口
 */
public interface IAliAdapter {
}
