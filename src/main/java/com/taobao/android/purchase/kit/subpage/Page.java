package com.taobao.android.purchase.kit.subpage;

import android.view.View;

import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

/**
 * 页面接口定义
 * 
 * 
 */
public interface Page {

    /**
     * Always holds String.class, since the condition is constantly true.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 显示界面
     */
    public void show();

    /**
     * 隐藏界面
     */
    public void dismiss();

    /**
     * 设置pageContainer
     */
    void setPageContainer(PageContainer pageContainer);

    /**
     * @return 返回页面的类型
     */
    public PageType type();

    /**
     * @return 返回页面的标题信息
     */
    public String title();

    /**
     * @return 返回页面的"确定"的标题
     */
    public String optionTitle();

    /**
     * @return 是否可以返回
     */
    public boolean canBack();

    /**
     * 根据装载数据的结构生成View
     */
    public View makeView(Object dataPacket);

    /**
     * 生成的View需要添加一个Header
     */
    public View makeViewWithHeader(Object dataPacket);

    /**
     * 绑定组件信息
     * 
     * @param component 组件
     */
    public void bindData(Component component);

    /**
     * 新增数据
     * 
     * @param vo VO对象
     */
    public void addData(Object vo);
}
