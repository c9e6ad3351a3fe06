package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class StrategyParser {
    private static LoadTracker.RuleGroup parseAddress(
            AdAutoStrategyFileProto.AutoStrategyAddress data) {
        long st = System.currentTimeMillis();
        LoadTracker.RuleGroup info = new LoadTracker.RuleGroup();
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

    private static ArrayList<LoadTracker.Range> parseEcpmRules(
            List<AdAutoStrategyFileProto.AdAutoStrategyItem> list) {
        long st = System.currentTimeMillis();
        ArrayList<LoadTracker.Range> ret;
        // 转换ecpm规则
        if (list != null && list.size() > 0) {
            ret = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : list) {
                LoadTracker.Range level = new LoadTracker.Range();
                level.setSize((int) item.getEcpmGapHigh());
                level.setCount((int) item.getEcpmGapLow());
                level.setLimit(item.getOrdinate());
                level.setRatio(item.getProbability());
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

    public static String serialize(LoadTracker info) {
        long st = System.currentTimeMillis();
        ArrayList<LoadTracker.RuleGroup> items = info.getItems();
        ArrayList<LoadTracker.RuleGroup> archived = info.getArchived();
        int itemCount = items != null ? items.size() : 0;
        int archivedCount = archived != null ? archived.size() : 0;
        int total = itemCount + archivedCount;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(total);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(itemCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (itemCount > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoadTracker.RuleGroup item : items) {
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
            for (LoadTracker.RuleGroup item : archived) {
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

    private static ArrayList<LoadTracker.Rule> parseGroups(
            List<AdAutoStrategyFileProto.AdAutoStrategyGroup> list) {
        long st = System.currentTimeMillis();
        ArrayList<LoadTracker.Rule> ret;
        if (list != null && list.size() > 0) {
            ret = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup item : list) {
                LoadTracker.Rule group = new LoadTracker.Rule();
                group.setLevel(item.getAbscissa());
                group.setDepth((int) item.getBidPriceHigh());
                group.setWeight((int) item.getBidPriceLow());
                group.setMetrics(parseEcpmRules(item.getAutoStrategyDetailsList()));
                group.setTags(item.getAdPlatformsList());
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
    public static LoadTracker parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse resp) {
        long st = System.currentTimeMillis();
        LoadTracker props = new LoadTracker();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flash = resp.getFlashList();
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addr = resp.getAddrList();
        // Flash(规则) 策略
        if (flash != null) {
            ArrayList<LoadTracker.RuleGroup> items = new ArrayList<>();
            props.setItems(items);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig item : flash) {
                LoadTracker.RuleGroup info = new LoadTracker.RuleGroup();
                info.setName(item.getAutoStrategyId());
                info.setVersion(item.getAdPositionType());
                info.setGroups(parseGroups(item.getAdAutoStrategyTablesList()));
                items.add(info);
            }
        }
        // Address(地址) 策略
        if (addr != null) {
            ArrayList<LoadTracker.RuleGroup> archived = new ArrayList<>();
            props.setArchived(archived);
            for (AdAutoStrategyFileProto.AutoStrategyAddress item : addr) {
                LoadTracker.RuleGroup info = parseAddress(item);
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
