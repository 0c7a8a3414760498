package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;

import java.util.Map;

public class DefaultBoxData extends BoxModel {

    public DefaultBoxData() {
    }

    /**
     * 加载box数据
     * 
     * @param box
     *            box代号
     * @param map
     *            数据内容
     * @return 是否成功加载
     */
    @Override
    public boolean load(String box, Map map) {

        // Loading is left entirely to BoxModel.
        return super.load(box, map);
    }

}
