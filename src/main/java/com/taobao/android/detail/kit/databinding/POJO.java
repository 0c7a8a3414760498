/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.taobao.android.detail.kit.databinding;

public class POJO {
}
