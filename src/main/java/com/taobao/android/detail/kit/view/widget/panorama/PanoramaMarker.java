/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

class PanoramaMarker {
}
