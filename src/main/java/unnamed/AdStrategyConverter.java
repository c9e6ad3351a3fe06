/*
 * Turns an auto-strategy protobuf response into a Batch and sums up a Batch as text. The plain
 * strategy list becomes the Batch items and the V2 list becomes the archived entries. Each
 * strategy becomes an Entry, each of its tables a Group, and each table detail a Metrics. Empty or
 * null nested lists become null rather than empty lists. buildStrategyString then writes a prefix,
 * the combined entry count and a list of entry names.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 负责将PB响应转换为Batch，以及将Batch的数据转换为字符串形式
 */
public class AdStrategyConverter {
    /**
     * 将一个PB的策略对象转换成一个Batch.Entry对象
     */
    public static Batch.Entry convertStrategy(AdAutoStrategyProto.AdAutoStrategy pbEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        // The name comes from the strategy id and the version from the ad position type; groups is
        // null when the strategy has no tables.
        Batch.Entry entry = new Batch.Entry();
        entry.setName(pbEntry.getAutoStrategyId());
        entry.setVersion(pbEntry.getAdPositionType());
        entry.setGroups(convertTables(pbEntry.getAdAutoStrategyTablesList()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322514L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    private static ArrayList<Batch.Metrics> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> list) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Batch.Metrics> arrayList = null;
        // Null or empty input returns null, not an empty list, so callers of getDetails must
        // handle null.
        if (list != null && list.size() > 0) {
            arrayList = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail adAutoStrategyDetail : list) {
                Batch.Metrics metrics = new Batch.Metrics();
                // Both ECPM gaps are narrowed to int by a cast before they are stored.
                metrics.setEcpmGapHigh((int) adAutoStrategyDetail.getEcpmGapHigh());
                metrics.setEcpmGapLow((int) adAutoStrategyDetail.getEcpmGapLow());
                metrics.setOrdinate(adAutoStrategyDetail.getOrdinate());
                metrics.setProbability(adAutoStrategyDetail.getProbability());
                arrayList.add(metrics);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322514L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    public static String buildStrategyString(Batch batch) {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Batch.Entry> items = batch.getItems();
        ArrayList<Batch.Entry> archived = batch.getArchived();
        StringBuilder sb = new StringBuilder();
        List<Batch.Entry> arrayList = new ArrayList<>();
        int i = 0;
        // The count adds both list sizes even when only one list's names are written; with 3 items
        // and 2 archived entries it writes 5.
        int size = items != null ? items.size() : 0;
        if (size > 0) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            arrayList.addAll(items);
        } else {
            str = "";
        }
        if (archived != null) {
            i = archived.size();
        }
        int i2 = size + i;
        // When items is null or empty, str is still the empty string here, so archived names are
        // listed instead.
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (archived != null) {
                arrayList.addAll(archived);
            }
        }
        sb.append(str);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(i2);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The name section is written only when the combined count is above zero; names are
        // written in list order, each followed by the same separator.
        if (i2 > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Batch.Entry entry : arrayList) {
                sb.append(entry.getName());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String sb2 = sb.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322514L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    private static ArrayList<Batch.Group> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> list) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Batch.Group> arrayList = null;
        // Returns null for null or empty input, matching convertDetails.
        if (list != null && list.size() > 0) {
            arrayList = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable adAutoStrategyTable : list) {
                Batch.Group group = new Batch.Group();
                group.setAbscissa(adAutoStrategyTable.getAbscissa());
                // Bid prices are narrowed to int by a cast.
                group.setBidPriceHigh((int) adAutoStrategyTable.getBidPriceHigh());
                group.setBidPriceLow((int) adAutoStrategyTable.getBidPriceLow());
                group.setDetails(convertDetails(adAutoStrategyTable.getAutoStrategyDetailsList()));
                // Gets the platform list that the protobuf getter returns, with no conversion.
                group.setAdPlatforms(adAutoStrategyTable.getAdPlatformsList());
                arrayList.add(group);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322514L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    public static Batch convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse adAutoStrategyResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        Batch batch = new Batch();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategiesList = adAutoStrategyResponse.getAutoStrategiesList();
        // When this list is non-null, items is set even if it is empty, so a response with no
        // strategies gives an empty list, not null.
        if (autoStrategiesList != null) {
            ArrayList<Batch.Entry> arrayList = new ArrayList<>();
            batch.setItems(arrayList);
            Iterator<AdAutoStrategyProto.AdAutoStrategy> it = autoStrategiesList.iterator();
            while (it.hasNext()) {
                AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = it.next();
                // Builds the same Entry that convertStrategy builds; change both together if the
                // field mapping changes.
                Batch.Entry entry = new Batch.Entry();
                entry.setName(adAutoStrategy.getAutoStrategyId());
                entry.setVersion(adAutoStrategy.getAdPositionType());
                entry.setGroups(convertTables(adAutoStrategy.getAdAutoStrategyTablesList()));
                arrayList.add(entry);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2StrategiesList = adAutoStrategyResponse.getAutoV2StrategiesList();
        // V2 strategies go to archived through convertStrategy, so they get the same name, version
        // and groups mapping.
        if (autoV2StrategiesList != null) {
            ArrayList<Batch.Entry> arrayList2 = new ArrayList<>();
            batch.setArchived(arrayList2);
            Iterator<AdAutoStrategyProto.AdAutoStrategy> it2 = autoV2StrategiesList.iterator();
            while (it2.hasNext()) {
                arrayList2.add(convertStrategy(it2.next()));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322514L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return batch;
    }
}
