/*
 * Static entry point to the Ant component: getInstance delegates to AntImpl's singleton, the
 * private constructor blocks instantiation, and the two constants name the init-finished and
 * config-update actions.
 */
package com.tmall.wireless.ant;

import com.tmall.wireless.ant.internal.AntImpl;

/**
 * Ant组件接口定义类
 */

public class AntFacade {
    public final static String ANT_INIT_ACTION = "ant_init_finish_action";//监听ant初始化完成状态action
    public final static String ANT_UPDATE_ACTION = "ant_update_action";//监听ant配置更新action

    public static Ant getInstance() {
        return AntImpl.getInstance();
    }

    private AntFacade() {

    }
}
