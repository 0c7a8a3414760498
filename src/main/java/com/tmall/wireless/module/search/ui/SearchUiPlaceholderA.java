/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tmall.wireless.module.search.ui;

class SearchUiPlaceholderA {}
