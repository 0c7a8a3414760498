/*
 * Serializable evaluation row whose title, score, name and gap are all strings; the count field is
 * deprecated.
 */
package com.taobao.tao.detail.uimodel;

import java.io.Serializable;

public class EvaluateItemVO implements Serializable {
    public String title;

    public String score;

    public String name;

    public String highGap;

    @Deprecated
    public String evaluatorCount;
}
