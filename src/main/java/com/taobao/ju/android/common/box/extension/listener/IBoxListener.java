package com.taobao.ju.android.common.box.extension.listener;

/**
 * 盒子监听器
 */
public interface IBoxListener
{

}
