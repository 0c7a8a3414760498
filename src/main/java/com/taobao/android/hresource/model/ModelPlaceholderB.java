/*
 * Empty package-private class that declares no fields or methods.
 */
package com.taobao.android.hresource.model;

class ModelPlaceholderB {
}
