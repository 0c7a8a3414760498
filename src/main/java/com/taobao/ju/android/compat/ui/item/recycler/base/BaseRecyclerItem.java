/*
 * Empty serializable base that the header and footer item models extend.
 */
package com.taobao.ju.android.compat.ui.item.recycler.base;

import java.io.Serializable;

public class BaseRecyclerItem implements Serializable{

}
