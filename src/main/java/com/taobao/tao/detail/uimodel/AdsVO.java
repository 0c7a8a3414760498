/*
 * Serializable pair of an image string and a link string.
 */
package com.taobao.tao.detail.uimodel;

import java.io.Serializable;

public class AdsVO implements Serializable {
    public String img;
    public String url;

    public AdsVO() {
    }
}
