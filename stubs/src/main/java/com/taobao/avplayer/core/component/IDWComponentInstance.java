// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the page instance (Weex) behind an interactive component.
package com.taobao.avplayer.core.component;

public interface IDWComponentInstance {
}
