/*
 * Declares an empty model class with no fields, methods or behavior.
 */
package com.taobao.ju.android.jutou.model;

public class LoadMoreFooterModel {
}
