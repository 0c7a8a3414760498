/*
 * Serializable holder for the image URL of a single paster, as listed in a PasterGroup.
 */
package com.taobao.android.pissarro.album.entities;

import java.io.Serializable;

public class Paster implements Serializable {
    private String imgUrl;
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
