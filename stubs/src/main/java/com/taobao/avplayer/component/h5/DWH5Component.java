// Stand-in for the video player SDK's H5 interactive component (com.taobao.avplayer): only its class is registered.
package com.taobao.avplayer.component.h5;

public class DWH5Component {
}
