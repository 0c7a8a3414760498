package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;

/**
 * An item's tag block in the item detail answer ({@link Item#tag}). Nothing reads its fields, so it
 * holds none.
 */
public class Tag implements Serializable {
    private static final long serialVersionUID = 1L;
}
