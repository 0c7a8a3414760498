// Stand-in for the newer ijk media player's interface (tv.danmaku.ijk.media.aliplayer, not served): the listener types
// that the search video page registers on its video view.
package tv.danmaku.ijk.media.aliplayer;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
