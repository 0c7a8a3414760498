/*
 * Serializable holder of five string fields for one evaluation entry; evaluatorCount is marked
 * deprecated.
 */
package com.taobao.tao.detail.uimodel;

import java.io.Serializable;

public class EvaluateItemVO implements Serializable {
    public String name;
    public String score;
    @Deprecated
    public String evaluatorCount;
    public String title;
    public String highGap;
}
