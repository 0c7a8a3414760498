package com.taobao.ugc.component.input.style;

public class ImageStyle extends BaseStyle {
    public int minNum;//最小图片数
    /**
     * By default zero to six images are allowed.
     */
    public int maxNum = 6;//最大图片数
    public String bizCode = "tbbala";//图片上传定制
    public boolean waterMark; // 水印
    public boolean filter; // 滤镜
    public String cropping; // 裁剪
    public boolean graffiti; // 用户涂鸦
    public boolean mosaic; // 马赛克
}
