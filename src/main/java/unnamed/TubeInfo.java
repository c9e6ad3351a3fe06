/*
 * Describes one series and its episode counts as a fastjson-bound object; each public field maps
 * to the JSON key in its annotation, such as isFinished onto finished. copyOf makes a
 * field-by-field copy that leaves out the dynamic parameter. toString prints every field with
 * labelled parts for logging.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
    /**
     * 作者ID
     */
    @JSONField(name = "authorId")
    public String authorId;

    /**
     * 作者名字
     */
    @JSONField(name = "authorName")
    public String authorName;

    /**
     * tube id
     */
    @JSONField(name = "tubeId")
    public long tubeId;

    /**
     * tube name
     */
    @JSONField(name = "tubeName")
    public String tubeName;

    /**
     * 剧集总数量
     */
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    /**
     * 播放量
     */
    @JSONField(name = "playCount")
    public long playCount;
    /**
     * 封面图地址
     */
    @JSONField(name = "coverUrl")
    public String coverUrl;

    /**
     * 是否完结
     */
    @JSONField(name = "isFinished")
    public boolean finished;

    /**
     * 免费剧集数量
     */
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    /**
     * 初始解锁剧集数量
     */
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * 动态参数
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object kSTubeDetailParam;

    /**
     * 复制除动态参数外的所有字段
     */
    public static TubeInfo copyOf(TubeInfo item) {
        // The copy keeps kSTubeDetailParam null, because it is the only field not assigned below.
        // A null item throws NullPointerException at the first read.
        TubeInfo copy = new TubeInfo();
        // Strings are shared references, which cannot change because String is immutable. Numbers
        // and the flag are copied by value, so a tubeId of 42 stays 42 in both objects.
        copy.authorId = item.authorId;
        copy.authorName = item.authorName;
        copy.tubeId = item.tubeId;
        copy.tubeName = item.tubeName;
        copy.totalEpisodeCount = item.totalEpisodeCount;
        copy.playCount = item.playCount;
        copy.coverUrl = item.coverUrl;
        copy.finished = item.finished;
        copy.freeEpisodeCount = item.freeEpisodeCount;
        copy.unlockEpisodeCount = item.unlockEpisodeCount;
        return copy;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while numbers, the flag and the dynamic
        // parameter are not. A null field prints as null, and the text ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + kSTubeDetailParam +
                "}";
    }
}
