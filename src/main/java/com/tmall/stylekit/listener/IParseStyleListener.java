package com.tmall.stylekit.listener;

/**
 * @Description 样式解析的监听
 */
public interface IParseStyleListener {
    /**
     * 解析成功
     */
    void parseStyleSucc();

    /**
     * 解析失败
     */
    void parseStyleFail();
}
