package com.taobao.avplayer;

/**
 * Implemented by the host to handle a tap on the close button.
 */
public interface IDWCloseViewClick {
    /**
     * 当关闭按钮被点击的时候回呼, 退出activity, 和pause是互斥的, 自睡的场景可以用pause, 需要销毁的用该接口实现
     * @return true | false, true 代表已处理, 将会关闭小窗
     */
    boolean onCloseViewHandler();
}
