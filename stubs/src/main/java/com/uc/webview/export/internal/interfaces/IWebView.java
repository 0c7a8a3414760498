// Stand-in for the UC core's web view interface (com.uc.webview.export.internal.interfaces.IWebView): the UC core is
// the platform WebView here; named only by its web view factory's signature.
package com.uc.webview.export.internal.interfaces;

public interface IWebView {
}
