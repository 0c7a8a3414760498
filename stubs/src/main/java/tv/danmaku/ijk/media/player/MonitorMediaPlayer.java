// Stand-in for the ijk player's monitoring base (tv.danmaku.ijk.media.player.MonitorMediaPlayer, not served): the
// play state that its reporters read. No native player runs, so no frame is rendered and no packet counted.
package tv.danmaku.ijk.media.player;

import android.os.Handler;

import com.taobao.taobaoavsdk.widget.media.VideoConfig;

public abstract class MonitorMediaPlayer implements IMediaPlayer {
    public VideoConfig mConfig;
    public String AppMonitor_Module;
    public String mPlayUrl;
    public String mServerIP;
    public String mLocalIP;
    public boolean bFirstFrameRendered;
    public long video_packets_;
    public long audio_packets_;
    public long avdiff_;
    public int mLastErrorCode;
    public Handler mHandler;
    public Runnable mRunnable;
}
