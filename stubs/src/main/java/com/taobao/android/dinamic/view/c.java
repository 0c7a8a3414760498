// Stand-in for the Dinamic template engine (a renderer, not in the tree): no template is ever fetched or rendered, so the order kit falls back to its native cell holders.
// A render or bind result: without a renderer, nothing succeeds.
package com.taobao.android.dinamic.view;

import android.view.View;

import com.taobao.android.dinamic.tempate.DinamicTemplate;

public class c {

    private final View view;
    private final DinamicTemplate template;

    public c(View view, DinamicTemplate template) {
        this.view = view;
        this.template = template;
    }

    public View getView() {
        return view;
    }

    public boolean isRenderSuccess() {
        return false;
    }

    public boolean isBindDataSuccess() {
        return false;
    }

    public DinamicTemplate getDinamicTemplate() {
        return template;
    }

    public DinamicError getDinamicError() {
        return new DinamicError();
    }

    public static class DinamicError {
        public String getAllErrorDescription() {
            return "no Dinamic renderer";
        }
    }
}
