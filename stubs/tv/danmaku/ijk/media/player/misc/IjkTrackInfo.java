// Stand-in for ijkplayer (tv.danmaku.ijk.media, native, not served): one track of the media.
package tv.danmaku.ijk.media.player.misc;

public class IjkTrackInfo {
    private final int trackType;

    public IjkTrackInfo(int trackType) {
        this.trackType = trackType;
    }

    /** 1 video, 2 audio, as android.media.MediaPlayer.TrackInfo. */
    public int getTrackType() {
        return trackType;
    }
}
