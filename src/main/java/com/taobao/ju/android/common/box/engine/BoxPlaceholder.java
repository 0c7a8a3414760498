/*
 * Empty package-private class with no members.
 */
package com.taobao.ju.android.common.box.engine;

class BoxPlaceholder {
}
