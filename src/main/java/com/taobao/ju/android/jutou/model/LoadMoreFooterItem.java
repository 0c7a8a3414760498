/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.taobao.ju.android.jutou.model;

public class LoadMoreFooterItem {
}
