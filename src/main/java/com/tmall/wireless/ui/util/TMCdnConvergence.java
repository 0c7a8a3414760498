/*
 * Contract for mapping an original image URL to an adjusted URL, with a flag to skip quality
 * rules.
 */
package com.tmall.wireless.ui.util;

public interface TMCdnConvergence {
    public static class ConvergentUrl{
        /**是否跳过图片品质策略*/
        public boolean noQulityControl;
        /**调整后的图片URL*/
        public String destUrl;
    }
    public ConvergentUrl getConvergentUrl(String originalUrl);
}
