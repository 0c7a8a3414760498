/*
 * Records a failure when video output is late. If no first frame has rendered by the time it runs,
 * it reports the last error code with stream and network details to the monitor module.
 */
package tv.danmaku.ijk.media.player;

import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.a;

class VideoOutTimeReporter implements Runnable {

	MonitorMediaPlayer player;
	VideoOutTimeReporter(MonitorMediaPlayer player)
	{
		this.player = player;
	}
	@Override
	public void run() {
		try {
			// Checking mConfig for null protects the field reads below; an empty module name skips
			// the report.
			if (! player.bFirstFrameRendered && player.mConfig != null) {
				if (! TextUtils.isEmpty(player.AppMonitor_Module)){
					// Eight fields are joined with ';' in a fixed order; any null field appears as
					// "null".
					String ext_info = player.mConfig.mFeedId + ";"
							+ player.mConfig.mAccountId + ";"
							+ player.mServerIP + ";"
							+ player.mLocalIP + ";"
							+ player.video_packets_ + ";"
							+ player.audio_packets_ + ";"
							+ player.avdiff_ + ";"
							+ player.mConfig.mUserId;
					a.a_2.commitFail(player.AppMonitor_Module,
							"isVideoOutInTime",
							String.valueOf(player.mLastErrorCode), ext_info);
				}
			}

		} catch (Throwable e) {
			// reporting failures are ignored
		}
	}



}
