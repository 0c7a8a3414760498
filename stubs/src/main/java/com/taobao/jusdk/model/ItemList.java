// Stand-in for the old Ju SDK's item list (com.taobao.jusdk.model.ItemList, in no part): the old search response's
// items, in order; no caller reads it.
package com.taobao.jusdk.model;

import java.util.ArrayList;

public class ItemList<T> extends ArrayList<T> {
}
