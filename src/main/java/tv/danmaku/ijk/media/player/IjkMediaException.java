package tv.danmaku.ijk.media.player;

/**
 * Define an exception that is regarded as an error of the media framework.
 */
public class IjkMediaException extends Exception {

    /**
     * Keep this value unchanged so that serialized instances still deserialize.
     */
    private static final long serialVersionUID = 7234796519009099506L;

    public IjkMediaException() {
    }

    public IjkMediaException(String detailMessage) {
        super(detailMessage);
    }
}
