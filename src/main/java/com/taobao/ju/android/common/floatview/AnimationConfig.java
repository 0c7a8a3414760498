package com.taobao.ju.android.common.floatview;

import java.util.List;

/**
 * 帧动画 JSON 配置
 */
public class AnimationConfig {
    /**
     * 每帧图片时间
     */
    public int duration;

    /**
     * 帧图片列表
     */
    public List<String> pics;

    /**
     * 是否只运行一次
     */
    public boolean oneShot = false;
}
