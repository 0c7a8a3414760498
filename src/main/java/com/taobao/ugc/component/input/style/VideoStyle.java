package com.taobao.ugc.component.input.style;

public class VideoStyle extends BaseStyle {

    public String bizType = "rateVideo"; // 业务线, 默认"rateVideo"
    /**
     * By default zero to one video; minNum starts at 0.
     */
    public int maxNum = 1;//最大视频数
    public long maxClipDuration; // 视频裁剪最大时长
    public long duration; // 视频时长
    public boolean showGuideTip = true; // "拍摄引导"
    public String videoText; // 视频浮层文案
    public String videoTextColor; // 视频浮层文案颜色
    public String guideTipText; // 引导button文案
    public int minNum;
    public String imageBizCode = "tbbala";//封面图片上传定制
    public String videoBizCode = "tbbala";//视频上传定制
    public int backCamera = 1; // 0：前置, 1：后置
    public int presetBeautifyOff = 1; // 0：美颜开启, 1：美颜关闭
    /**
     * Kept as a String, so leading zeros survive.
     */
    public String shotRatio = "001";
    public int presetRecordAspect = 1; // 0: 全屏, 1：  3:4
    public int needAloneTemplateEntrance; // 1: a tile of its own opens the template recorder
    public String aloneTemplateEntranceTitle;
    public String aloneTemplateEntrancePic;
    public String recordTemplateIds;
    public String recordTemplateOpenMethod;
    public String speedChangeOff;
}
