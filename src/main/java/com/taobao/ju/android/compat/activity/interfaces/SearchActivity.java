/*
 * Declares an empty interface with no methods or constants, so implementing it adds only a type.
 */
package com.taobao.ju.android.compat.activity.interfaces;

public interface SearchActivity {
}
