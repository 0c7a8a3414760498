/*
 * Serializable guarantee entry: an icon reference and a title for display.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;

/**
 * 保证信息
 * 
 */
public class Guarantee implements Serializable {
    private static final long serialVersionUID = -1372428280992334857L;

    public String icon;
    public String title;
}
