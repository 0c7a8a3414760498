/*
 * Serializable holder for a video guide's URL, its description text and its native style settings.
 */
package com.taobao.ugc.component.input.fields;

import com.taobao.ugc.component.input.style.VideoGuideStyle;

import java.io.Serializable;

public class VideoGuideFields implements Serializable {
    public String url;
    public String desc;
    public VideoGuideStyle nativeStyle;
}
