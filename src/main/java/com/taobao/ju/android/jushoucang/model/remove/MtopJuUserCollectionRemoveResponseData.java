/*
 * Empty data type for the collection-removal response; holds no fields.
 */
package com.taobao.ju.android.jushoucang.model.remove;

public class MtopJuUserCollectionRemoveResponseData {
}
