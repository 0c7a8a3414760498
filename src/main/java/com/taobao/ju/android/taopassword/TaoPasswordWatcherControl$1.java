/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.taobao.ju.android.taopassword;

class TaoPasswordWatcherControl$1 {}
