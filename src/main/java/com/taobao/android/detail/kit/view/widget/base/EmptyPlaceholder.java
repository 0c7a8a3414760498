/*
 * Package-private class with no members, so it declares no behavior.
 */
package com.taobao.android.detail.kit.view.widget.base;

class EmptyPlaceholder {
}
