/*
 * Serializable property value: a value id, a name, an alias and an image URL.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;

/**
 * 属性值
 * 
 */
public class PropValue implements Serializable {
    private static final long serialVersionUID = -8766003133839210515L;

    public Long valueId;
    public String name;
    public String valueAlias;
    public String imgUrl;

}
