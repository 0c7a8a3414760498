// Stand-in for the UC web core's JsPromptResult (com.uc.webview.export): the platform prompt result that it wraps.
package com.uc.webview.export;

public class JsPromptResult {
    private final android.webkit.JsPromptResult result;

    public JsPromptResult(android.webkit.JsPromptResult result) {
        this.result = result;
    }

    public void confirm(String value) {
        result.confirm(value);
    }
}
