/*
 * Contract for a page that switches between no-network, loading-timeout, no-data, empty and
 * loading states and can be dismissed; ErrorType names each state with a string key returned by
 * getTypeName.
 */
package com.taobao.ju.android.common.errorpage;

public interface IErrorPage {

    public void showNoNet();

    public void showLoadingTimeout();

    public void showNoData();

    public void showEmpty(int drawableEmptyResId);

    public void showLoading();

    public void dismiss();

    public static enum ErrorType {

        NONET("noNet"), NODATA("noData"), LOADINGTIMEOUT("loadingTimeout"), LOADING("loading"), EMPTY("empty");

        private String name;

        private ErrorType(String name) {
            this.name = name;
        }

        public String getTypeName() {
            return name;
        }
    }
}
