/*
 * Contract for a page that can show one of three error states or a loading state, and can be
 * dismissed. ErrorType names these four states, and each carries a string name that getTypeName
 * returns.
 */
package com.taobao.ju.android.errorpage;

/**
 * 错误页面接口，实现了这个接口即可也程序中使用
 */
public interface IErrorPage {
    /**
     * 错误页面类型
     * <p>
     * 分别为：网络错误，无数据错误，网络超时错误，加载错误
     */
    public static enum ErrorType {
        NONET("noNet"), NODATA("noData"), LOADINGTIMEOUT("loadingTimeout"), LOADING("loading");

        private String name;

        ErrorType(String name) {
            this.name = name;
        }

        public String getTypeName() {
            return name;
        }
    }

    public void showNoNet();

    public void showLoadingTimeout();

    public void showNoData();

    public void showLoading();

    public void dismiss();
  
}
