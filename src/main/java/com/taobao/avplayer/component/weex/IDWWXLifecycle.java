package com.taobao.avplayer.component.weex;

/**
 * Weex 生命周期接口
 */
public interface IDWWXLifecycle {

  /**
   * 互动组件预加载
   */
  void prepare();
}
