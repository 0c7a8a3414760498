// Stand-in for the ijk player's stream metadata (tv.danmaku.ijk, not served): values kept by key.
package tv.danmaku.ijk.media.player;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaMeta {
    public final Map<String, String> values = new HashMap<>();
    public IjkStreamMeta mVideoStream;
    public IjkStreamMeta mAudioStream;

    public String getString(String key) {
        return values.get(key);
    }

    public String getDurationInline() {
        return getString("duration_us");
    }

    public static class IjkStreamMeta {
        public final Map<String, String> values = new HashMap<>();

        public String getString(String key) {
            return values.get(key);
        }

        public String getBitrateInline() {
            return getString("bitrate");
        }

        public String getCodecShortNameInline() {
            return getString("codec_name");
        }

        public String getFpsInline() {
            return getString("fps");
        }

        public String getSampleRateInline() {
            return getString("sample_rate");
        }

        public String getChannelLayoutInline() {
            return getString("channel_layout");
        }
    }
}
