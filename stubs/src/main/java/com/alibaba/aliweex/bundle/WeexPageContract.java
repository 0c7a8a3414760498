// Stand-in for AliWeex's page contract (com.alibaba.aliweex.bundle): the parts of a Weex page that the held
// WeexPageViews helpers fill: its error view, its render presenter and its progress bar.
package com.alibaba.aliweex.bundle;

import android.content.Context;
import android.view.View;

public interface WeexPageContract {
    interface IRenderPresenter {
        void reload();
    }

    interface IErrorView {
        void createErrorView(Context context, View root);

        void showErrorView(boolean show, String extraErrMsg);

        void destroy();
    }

    interface IProgressBar {
        View createProgressBar(Context context);

        void showProgressBar(boolean show);

        void destroy();
    }
}
