// Stand-in for the UC web core's WebChromeClient (com.uc.webview.export): the platform client, handing its callbacks on in the UC web view's type.
package com.uc.webview.export;

import android.net.Uri;
import android.webkit.ValueCallback;

public class WebChromeClient extends android.webkit.WebChromeClient {
    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        onProgressChanged((WebView) view, newProgress);
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView view, String title) {
        onReceivedTitle((WebView) view, title);
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        return onShowFileChooser((WebView) webView, filePathCallback, new FileChooserParams());
    }

    @Override
    public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
        return onJsPrompt((WebView) view, url, message, defaultValue, new JsPromptResult(result));
    }

    public static class FileChooserParams {
    }
}
