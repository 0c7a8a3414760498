package com.taobao.ju.track.page;

import com.taobao.ju.track.JTrack;

public class PageTrackHelper extends JTrack.Page {
}
