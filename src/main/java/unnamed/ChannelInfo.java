/*
 * Immutable pair: both public fields are final and set only by the constructor, which does not
 * check for null.
 */
package unnamed;

/**
 * 通知渠道: id 与名称
 */
public class ChannelInfo {
    public final String channelId;
    public final String channelName;

    public ChannelInfo(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
