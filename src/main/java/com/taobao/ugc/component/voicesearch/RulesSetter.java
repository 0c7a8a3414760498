package com.taobao.ugc.component.voicesearch;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

/**
 * 关联规则设置
 */
public interface RulesSetter {

    /**
     * 设置关联规则
     * @param viewGroup 根ViewGroup
     */
    void onSetRules(@NonNull ViewGroup viewGroup);
}
