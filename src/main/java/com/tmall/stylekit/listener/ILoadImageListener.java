package com.tmall.stylekit.listener;

/**
 * @Description 样式加载图片回调
 */
public interface ILoadImageListener {

    /**
     *
     * @param view { ITMY02Drawee ImageView }
     */
    public void setImageDrawable(Object view,String url);

    /**
     *
     * @param view { View }
     */
    public void setBackgroundDrawable(Object view,String url);

}
