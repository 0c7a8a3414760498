/*
 * Contract for a placeholder page that shows no data, no network, loading timeout or loading, or
 * dismisses itself; ErrorType names each state with a string key.
 */
package com.taobao.ju.android.common.errorpage;

/**
 * 占位页
 *
 */
public interface IErrorPage {
    public void showNoData();

    public void showNoNet();

    public void showLoadingTimeout();

    public void showLoading();
    
    public void dismiss();

    /**
     * Each constant carries a camel-case key that getTypeName returns.
     */
    public enum ErrorType {
        NONET("noNet"),
        NODATA("noData"),
        LOADINGTIMEOUT("loadingTimeout"),
        LOADING("loading");

        private String typeName;

        private ErrorType(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
