/*
 * Banner row holding a picture URL, a link and tracking parameters as public fields, declared
 * Serializable.
 */
package com.taobao.ju.android.homepage.model;

import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;

public class JuBannerItem extends MixType implements Serializable {
    public String picUrl;
    public String href;
    public JTrackParams trackParams;
}
