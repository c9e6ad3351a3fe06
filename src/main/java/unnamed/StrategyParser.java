/*
 * Converts a protobuf auto-strategy file response into a Batch. Flash configs become Entries in
 * items, each holding Groups that in turn hold Metrics rules. Address records become Entries in
 * archived, with no groups and the URL as label. serialize builds a summary string of entry counts
 * and names from a Batch. All methods are static and keep no state.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class StrategyParser {
    /**
     * Maps one address record: strategy id becomes the name, position type the version, and the
     * URL the label. Groups are set to null, since address entries carry no rule tables.
     */
    private static Batch.Entry parseAddress(
            AdAutoStrategyFileProto.AutoStrategyAddress data) {
        long st = System.currentTimeMillis();
        Batch.Entry info = new Batch.Entry();
        info.setName(data.getAutoStrategyId());
        info.setVersion(data.getAdPositionType());
        info.setGroups(null);
        info.setLabel(data.getUrl());
        long ph = System.currentTimeMillis() - st;
        if (ph > 1715329322513L) {
            System.out.println(ph + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Builds one Metrics per proto item, in list order. A null or empty list yields null rather
     * than an empty list, so callers reading details must handle null.
     */
    private static ArrayList<Batch.Metrics> parseEcpmRules(
            List<AdAutoStrategyFileProto.AdAutoStrategyItem> list) {
        long st = System.currentTimeMillis();
        ArrayList<Batch.Metrics> ret;
        // 转换ecpm规则
        if (list != null && list.size() > 0) {
            ret = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : list) {
                Batch.Metrics level = new Batch.Metrics();
                // The ECPM gaps are narrowed with an int cast, so any part of the proto value that
                // int can't hold is not kept as given.
                level.setEcpmGapHigh((int) item.getEcpmGapHigh());
                level.setEcpmGapLow((int) item.getEcpmGapLow());
                level.setOrdinate(item.getOrdinate());
                level.setProbability(item.getProbability());
                ret.add(level);
            }
        } else {
            ret = null;
        }
        long ph = System.currentTimeMillis() - st;
        if (ph > 1715329322513L) {
            System.out.println(ph + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Builds a summary from counts and names joined by fixed separator strings. Null lists count
     * as zero. For example, 3 items and null archived give total 3, item count 3, archived count
     * 0, and only the three item names.
     */
    public static String serialize(Batch info) {
        long st = System.currentTimeMillis();
        ArrayList<Batch.Entry> items = info.getItems();
        ArrayList<Batch.Entry> archived = info.getArchived();
        int itemCount = items != null ? items.size() : 0;
        int archivedCount = archived != null ? archived.size() : 0;
        int total = itemCount + archivedCount;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(total);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(itemCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Names are written only when a list is non-empty, each followed by a separator, with a
        // bracketing string before and after the group.
        if (itemCount > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Batch.Entry item : items) {
                sb.append(item.getName());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(archivedCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (archivedCount > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Batch.Entry item : archived) {
                sb.append(item.getName());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String ret = sb.toString();
        long ph = System.currentTimeMillis() - st;
        if (ph > 1715329322513L) {
            System.out.println(ph + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * One Group per proto table, with its bid price range narrowed to int and its rules converted
     * by parseEcpmRules. As there, a null or empty list gives null.
     */
    private static ArrayList<Batch.Group> parseGroups(
            List<AdAutoStrategyFileProto.AdAutoStrategyGroup> list) {
        long st = System.currentTimeMillis();
        ArrayList<Batch.Group> ret;
        if (list != null && list.size() > 0) {
            ret = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup item : list) {
                Batch.Group group = new Batch.Group();
                group.setAbscissa(item.getAbscissa());
                group.setBidPriceHigh((int) item.getBidPriceHigh());
                group.setBidPriceLow((int) item.getBidPriceLow());
                // Details may be null when a table has no rules.
                group.setDetails(parseEcpmRules(item.getAutoStrategyDetailsList()));
                group.setAdPlatforms(item.getAdPlatformsList());
                ret.add(group);
            }
        } else {
            ret = null;
        }
        long ph = System.currentTimeMillis() - st;
        if (ph > 1715329322513L) {
            System.out.println(ph + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 转换自动策略数据
     *
     * @param resp 数据源
     * @return 解析后的数据
     */
    public static Batch parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse resp) {
        long st = System.currentTimeMillis();
        Batch props = new Batch();
        // Both lists are read before either is converted; flash feeds items and addr feeds
        // archived.
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flash = resp.getFlashList();
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addr = resp.getAddrList();
        // Flash(规则) 策略
        if (flash != null) {
            ArrayList<Batch.Entry> items = new ArrayList<>();
            props.setItems(items);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig item : flash) {
                Batch.Entry info = new Batch.Entry();
                info.setName(item.getAutoStrategyId());
                info.setVersion(item.getAdPositionType());
                info.setGroups(parseGroups(item.getAdAutoStrategyTablesList()));
                items.add(info);
            }
        }
        // Address(地址) 策略
        if (addr != null) {
            ArrayList<Batch.Entry> archived = new ArrayList<>();
            props.setArchived(archived);
            for (AdAutoStrategyFileProto.AutoStrategyAddress item : addr) {
                Batch.Entry info = parseAddress(item);
                archived.add(info);
            }
        }
        long ph = System.currentTimeMillis() - st;
        if (ph > 1715329322513L) {
            System.out.println(ph + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return props;
    }
}
