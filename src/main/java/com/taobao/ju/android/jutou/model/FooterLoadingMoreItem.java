/*
 * Empty model type with no fields or behavior, used as a type marker.
 */
package com.taobao.ju.android.jutou.model;

public class FooterLoadingMoreItem {


}
