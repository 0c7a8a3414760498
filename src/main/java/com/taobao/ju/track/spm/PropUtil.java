package com.taobao.ju.track.spm;

import com.taobao.ju.track.util.ConfigLoader;

public class PropUtil extends ConfigLoader {
}
