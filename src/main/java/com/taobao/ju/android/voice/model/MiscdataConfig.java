package com.taobao.ju.android.voice.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The voice password screen's settings, misc data VOICE_PASSWORD: the entrance link, background and
 * header pictures, and the example passwords with their prefixes.
 */
public class MiscdataConfig implements Serializable {
    public Entrance entrance;
    public String background;
    public boolean isDarkBg;
    public String headerPic;
    public ArrayList<String> passwordPrefix;
    public ArrayList<String> password;

    public static class Entrance implements Serializable {
        public String name;
        public String url;
    }
}
