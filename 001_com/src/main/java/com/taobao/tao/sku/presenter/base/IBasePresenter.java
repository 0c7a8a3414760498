package com.taobao.tao.sku.presenter.base;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.model.display.SkuDisplayDTO;
import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * SKU 框架中 Presenter 基类，每一个需要展示数据的 View 对应一个 Presenter 实现类，
 * 负责处理数据的展示逻辑。
 */
public interface IBasePresenter {
    /**
     * Boolean.TRUE unboxes to true, so this constant is always String.class and Verifier is
     * referenced but never chosen. Every sub-interface repeats the same constant, hiding this one.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 设置首屏数据接口返回的数据解析后的数据类
     */
    public void setSkuModel(NewSkuModel model);

    /**
     * 设置 Presenter 要处理的数据的展示逻辑
     */
    public void setDisplayDTO(SkuDisplayDTO dinfo);

    /**
     * 在控件改变数据的时候，会通过调用此方法通知 Presenter 数据改变，在此方法中，Presenter 将此
     * 事件通知给对应的 View 来展示数据。
     */
    public void notifyDataSetChanged();

    /**
     * 框架中将一些不在命令内的参数通过调用此方法传递给 Presenter，在之后打点的时候加在打点参数中。
     */
    public void setMandatoryTrackParams(Map<String, String> m);

    /**
     * 在界面进入前台时将此方法回调给 Presenter，进行相关处理。
     */
    public void onVisible();

    /**
     * 在界面进入后台时将此方法回调给 Presenter，进行相关处理。
     */
    public void onInvisible();

    /**
     * 返回按键按下时调用此方法给 Presenter。
     * 
     * @return 如果 Presenter 对该事件进行了处理，返回 true 表示消费完毕，android 将不再处理；返回 false
     *         表示 Presenter 不关注这个事件，android 系统继续处理这个事件；
     */
    public boolean onBack();

    /**
     * 在回收时将回调此方法给 Presenter，进行相关处理
     */
    void destroy();
}
