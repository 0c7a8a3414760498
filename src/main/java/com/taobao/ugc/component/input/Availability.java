package com.taobao.ugc.component.input;

/**
 * <pre>
 *  定义数据的可用性
 * </pre>
 */
public interface Availability {

    /**
     * 判断数据的可用性
     */
    public boolean isAvailable();

}
