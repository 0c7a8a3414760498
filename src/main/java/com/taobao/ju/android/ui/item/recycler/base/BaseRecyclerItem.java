/*
 * Empty Serializable base type for recycler list items, with no fields or behaviour.
 */
package com.taobao.ju.android.ui.item.recycler.base;

import java.io.Serializable;

public class BaseRecyclerItem implements Serializable{
}
