package com.taobao.jusdk.base.business;

/**
 * 业务接口
 */
public interface IBusiness {

    /**
     * 取消所有请求
     */
    public boolean destroyAllRequest();


}
