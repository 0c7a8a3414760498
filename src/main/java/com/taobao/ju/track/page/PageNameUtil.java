package com.taobao.ju.track.page;

import com.taobao.ju.track.JTrack;

public class PageNameUtil extends JTrack.Page {
}
