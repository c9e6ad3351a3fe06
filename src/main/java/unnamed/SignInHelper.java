package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

/**
 * Stateless sign-in gate. trySignIn reads the stored day state and a JSON list of SignInRecord
 * rules. It picks the rule whose suffix matches the device identifier, optionally records a
 * successful sign-in, then asks isEligibleForReward to decide.
 */
public class SignInHelper {

    /**
     * Initialised once when the class is loaded, by the same decode call used throughout this
     * class.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 按设备号末位匹配的规则，判断当前天数和次数是否满足条件；isSuccess 为 true 时先更新保存的天数和次数
     */
    public static boolean trySignIn(boolean isSuccess) {
        // Every read below and the two writes in the success branch go through this one store, and
        // they are only persisted by commit2 further down.
        final PrefsHelper prefsHelper = PrefsHelper.openWebStore(AppSystemUtils.getApplication());
        // A default of -1 marks a missing day index or count; the guard below checks for it.
        int dayIndex = prefsHelper.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int dayCount = prefsHelper.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        final String startDay = prefsHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        final String prefsRecordStr = prefsHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String stateInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + dayIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + startDay;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String recordInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + prefsRecordStr;
        // If any of the four stored values is missing, the method returns false without writing
        // anything, even when isSuccess is true. The start day and the rule list are never written
        // by this method, so they must already be stored.
        if (TextUtils.isEmpty(startDay) || dayIndex == -1 || dayCount == -1 || TextUtils.isEmpty(prefsRecordStr)){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        try {
            // Malformed JSON throws and is caught below, ending in false. A null list is handled
            // explicitly.
            List<SignInRecord> recordList = JSON.parseArray(prefsRecordStr, SignInRecord.class);
            if (recordList == null){
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            final String deviceId = DeviceParams.getDeviceIdentifier(AppSystemUtils.getApplication());

            if (TextUtils.isEmpty(deviceId)){
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // The non-empty check above guarantees length is at least 1. Only the last character
            // is kept, as a String; for an identifier ending in "7" it is "7", compared by equals
            // against each record's suffix.
            final String value = deviceId.substring(deviceId.length() - 1);
            Integer activeType = null, paramType = null;

            // The first record with a matching suffix wins and the loop stops, so later duplicates
            // are ignored. If the matched record has a null field, the null check below still
            // rejects it.
            for (final SignInRecord record : recordList) {
                if (!value.equals(record.suffix)) {
                    continue;
                }
                activeType = record.first;
                paramType= record.second;

                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String matchInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.suffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeType + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramType;
                break;
            }

            if (activeType == null || paramType == null){
                return false;
            }


            final Date newDay = new Date();
            final String newDayFormat = DateUtils3.formatDay(newDay);

            final int subOffset = DateUtils3.daysBetweenStrings(newDayFormat, startDay);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String offsetInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + newDayFormat + StringDecoder.decode(new byte[]{}, new byte[]{}) + startDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + subOffset;


            // A result of -1 from the day difference is treated as an error, so no sign-in is
            // recorded and false is returned.
            if (subOffset == - 1){
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            if (isSuccess) {

                // The day index is 1-based: a sign-in on the start day gives offset 0 and index 1.
                final int subIndex = subOffset + 1;

                // 同一天内累加次数，换了一天则记录新的天数并从 1 开始计数
                if (dayIndex == subIndex){
                    dayCount++;
                }else{
                    prefsHelper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), subIndex);
                    dayIndex = subIndex;
                    dayCount = 1;
                }

                // The count is written on both branches, and the day key only when it changed.
                // Both go out in the single commit that follows.
                prefsHelper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayCount);
                prefsHelper.commit2();

                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String updateInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + dayCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayIndex;
            }

            // When isSuccess is false, the stored index and count are used unchanged. Eligibility
            // then reflects the last recorded sign-in day, not today's offset.
            final boolean eligible = isEligibleForReward(activeType, paramType, dayIndex, dayCount);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String resultInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + eligible;
            return eligible;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * activeType sets the day rule: 0 needs a day after the first, 1 only the first day, 2 any
     * day. paramType sets the count rule: 0 needs more than one sign-in, 1 exactly one, 2 any. For
     * example, (1, 0) with dayIndex 1 and dayCount 2 returns true.
     */
    public static boolean isEligibleForReward(int activeType, int paramType, int dayIndex, int dayCount) {
        if (activeType == 0 && paramType == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayIndex > 1 && dayCount > 1;
        } else if (activeType == 0 && paramType == 1){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayIndex > 1 && dayCount == 1;
        } else if (activeType == 0 && paramType == 2){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayIndex > 1;
        } else if (activeType == 1 && paramType == 0){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayIndex == 1 && dayCount > 1;
        } else if (activeType == 1 && paramType == 1){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayIndex == 1 && dayCount == 1;
        } else if (activeType == 1 && paramType == 2){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayIndex == 1;
        } else if (activeType == 2 && paramType == 0){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayCount > 1;
        } else if (activeType == 2 && paramType == 1){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayCount == 1;
        } else if (activeType == 2 && paramType == 2){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }

        // Any pair with a value outside 0 to 2 reaches here and is never eligible.
        return false;
    }

}
