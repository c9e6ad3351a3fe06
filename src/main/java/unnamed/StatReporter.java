/*
 * Turns a batch of Stat records into one JSON payload through StatUtils.buildUploadJson and hands
 * it to the JsonCallback given at construction. The elapsed-realtime reading taken in the
 * constructor is passed to every build call. Each exit path of report ends with the same
 * elapsed-time check against a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 统一的数据上报管理类
 */
public final class StatReporter {
    private final JsonCallback listener;
    private final long startRealtime; // 初始化的时间

    /**
     * 上报一批数据
     *
     * @param stats 统计数据列表
     */
    public void report(List<Stat> stats) {

        long time = System.currentTimeMillis();

        // Null or empty batches return before any build or callback.
        if (stats == null || stats.isEmpty()) {

            time = System.currentTimeMillis() - time;

            if (time > 1715329322979L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        JSONObject data = StatUtils.buildUploadJson(stats, startRealtime);
        // A null build result is dropped without calling the listener.
        if (data == null) {

            time = System.currentTimeMillis() - time;

            if (time > 1715329322979L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // 回调 data 数据
        listener.onResponse(data);

        time = System.currentTimeMillis() - time;

        if (time > 1715329322979L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public StatReporter(JsonCallback listener) {
        this.listener = listener;
        // Captured once, so every later batch is built against this same starting point.
        this.startRealtime = SystemClock.elapsedRealtime();
    }
}
