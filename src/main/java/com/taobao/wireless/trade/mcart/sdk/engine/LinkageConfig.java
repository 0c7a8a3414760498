/*
 * Holds the settings for one linkage pass: the action to take, which is REFRESH unless set
 * otherwise, the cart component whose change started the pass, and a flag for whether the cart
 * structure must be rebuilt. Callers fill it through a constructor or the setters and read it back
 * through the getters.
 */
package com.taobao.wireless.trade.mcart.sdk.engine;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

/**
 * 联动行为配置，传入数据源组件正规联动触发情况
 */
public class LinkageConfig {

    /*
     * 指定联动行为，默认为刷新
     * */
    private LinkageAction linkageAction = LinkageAction.REFRESH;

    /**
     * 纪录触发当前组件更新的数据源依赖组件
     * */
    private CartComponent trigger;

    /**
     * 对应于组件的返回值，如果需要引起购物车结构的刷新，定义为TRUE
     * */
    private boolean refreshStructure;

    public LinkageConfig(){

    }

    /**
     * Leaves refreshStructure false, and a null action passed here replaces the REFRESH default.
     */
    public LinkageConfig(LinkageAction linkageAction, CartComponent trigger){
        this.linkageAction = linkageAction;
        this.trigger = trigger;
    }

    public LinkageAction getLinkageAction() {
        return linkageAction;
    }

    public void setLinkageAction(LinkageAction linkageAction) {
        this.linkageAction = linkageAction;
    }

    public CartComponent getTrigger() {
        return trigger;
    }

    public void setTrigger(CartComponent trigger) {
        this.trigger = trigger;
    }

    public boolean isRefreshStructure() {
        return refreshStructure;
    }

    public void setRefreshStructure(boolean refreshStructure) {
        this.refreshStructure = refreshStructure;
    }
}
