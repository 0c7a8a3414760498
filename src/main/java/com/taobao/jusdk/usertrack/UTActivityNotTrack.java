package com.taobao.jusdk.usertrack;

/**
 * 实现这个接口表示此类不进行pv自动统计
 */
public interface UTActivityNotTrack {

}
