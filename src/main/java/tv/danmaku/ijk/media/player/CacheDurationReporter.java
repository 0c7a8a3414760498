/*
 * Sends a periodic cache report: while the player's handler exists, it logs a "CacheDuration"
 * event with the play URL, feed id, play token and the video and audio cache durations, then posts
 * player.mRunnable again to run 60 seconds later.
 */
package tv.danmaku.ijk.media.player;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

class CacheDurationReporter implements Runnable {

	MonitorMediaPlayer player;
	CacheDurationReporter(MonitorMediaPlayer player)
	{
		this.player = player;
	}
	@Override
	public void run() {
		if(player.mHandler != null) {
			// The cast means the player must also be an IjkMediaPlayer, or a ClassCastException is
			// thrown.
			TBS.Adv.ctrlClicked("Page_Video", CT.Button, "CacheDuration", "media_url=" + player.mPlayUrl,"feed_id=" + player.mConfig.mFeedId ,"play_token=" + player.mConfig.mPlayToken
				               ,"video_cache_duration=" + ((IjkMediaPlayer) player)._getPropertyLong(20005,0), "audio_cache_duration=" + ((IjkMediaPlayer) player)._getPropertyLong(20006,0));

			// The delay is 1000 * 60 = 60000 ms; once mHandler is null, nothing is posted and the
			// cycle stops.
			player.mHandler.postDelayed(player.mRunnable, 1000 * 60);
		}
			}
}
