/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.taobao.ju.android.common.util;

class Placeholder {
}
