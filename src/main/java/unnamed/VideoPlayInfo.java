/*
 * Carries the start and end times of a video play plus an ecpm string, with fastjson's JSONField
 * mapping each field to the JSON key of the same name; toString joins fixed text pieces with the
 * three values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoPlayInfo {
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;
    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.endVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.ecpm + "'}";
    }
}
