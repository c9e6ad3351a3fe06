/*
 * Holds one ad configuration group: an enabled flag, an auto-refresh flag and a list of position
 * slots. Each slot pairs a position config with a position type and keywords, and createRequest
 * turns a slot into an AdPositionHolder.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdConfigGroup {

    public boolean enabled;
    public boolean autoRefresh;
    public List<PositionSlot> positions;

    public static class PositionSlot {
        public PositionConfigBean positionConfig;
        public int adPositionType;
        public List<String> keywords;

        /**
         * The type is written into the slot's own positionConfig object, not just the holder. A
         * null positionConfig throws NullPointerException at that write.
         */
        public AdPositionHolder createRequest(boolean preset) {
            AdPositionHolder holder = new AdPositionHolder();
            holder.setPositionConfig(positionConfig);
            // 把positionType写到positionConfig里
            positionConfig.setAdPositionType(adPositionType);
            // The preset flag is copied onto the holder as given.
            holder.presetReady = preset;
            return holder;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionConfig +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + keywords +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
