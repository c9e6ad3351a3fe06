/*
 * Schedules a repeating report and also performs it. The first report runs 5 minutes after
 * scheduleReports is called, and later reports follow every 25 minutes. scheduleReports chooses a
 * java.util.Timer when both the app's target SDK and the device SDK are at least 31; otherwise it
 * uses an AlarmScheduler taken from SharedPrefsCache. Either path calls uploadReport on every
 * tick. The two static scheduler fields are the shared state: calling scheduleReports again
 * replaces the Timer, or cancels and re-registers job number 4 on the existing AlarmScheduler, so
 * only one repeating report is left active.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AdTimerReporter {
        // 上报周期（毫秒）
        private static final int REPORT_PERIOD_MS;
        // 首次上报延迟（毫秒）
        private static final int REPORT_DELAY_MS;

        private static final String logTag;

        static {
                // 1,500,000 ms is 25 minutes between reports, and the 300,000 ms below is a
                // 5-minute wait before the first one; both paths in scheduleReports use these same
                // two values.
                REPORT_PERIOD_MS = 1500000;
                REPORT_DELAY_MS = 300000;
                // Used as the Logger2 tag in logMessage, so every message this class sends to the
                // logger shares one tag.
                logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * 日志输出封装
         * 1. 调试版本直接打印到 Logcat
         * 2. 如配置允许，交给 AdLogger 记录
         */
        private static void logMessage(String message) {
                long startTime = System.currentTimeMillis();
                
                // 调试模式打印到控制台
                if (SdkCore.isDebugBuild()) {
                        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                }
                // 配置允许时交给 AdLogger 记录
                if (SdkCore.getConfig() != null && SdkCore.getConfig().isReportEnabled()) {
                        Logger2.tagged(logTag).write(message);
                }
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322773L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

        // 定时器与闹钟调度器
        private static Timer reportTimer;
        /**
         * Created lazily, only on the pre-31 path, and then reused by later scheduleReports calls
         * instead of being fetched again.
         */
        private static AlarmScheduler scheduledReporter;

        /**
         * 格式化当前时间
         */
        public static String formatNow() {
                long startTime = System.currentTimeMillis();
                Date date = new Date();
                // A new SimpleDateFormat is built on each call, so the Timer thread and any caller
                // thread never share one; SimpleDateFormat is not thread-safe.
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String format = sdf.format(date);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322773L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return format;
        }

        // 空实现，仅保留调用点
        private static void initReporter(Context context) {
                long startTime = System.currentTimeMillis();
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322773L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

        /**
         * 调度上报任务
         * 目标版本与系统版本均不低于 31 时使用 Timer，否则使用 AlarmScheduler
         */
        public static void scheduleReports() {
                long startTime = System.currentTimeMillis();
                
                logMessage(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both versions must reach 31: an app targeting 30 and running on an SDK 31 device
                // takes the AlarmScheduler branch, and so does an app targeting 31 on an SDK 30
                // device.
                boolean useTimer = SdkCore.getApplication().getApplicationInfo().targetSdkVersion >= 31 &&
                                Build.VERSION.SDK_INT >= 31;
                
                if (useTimer) {
                        // 取消已有定时器后重新创建
                        if (reportTimer != null) {
                                // Cancelling ends the old Timer's thread and its pending task;
                                // without it, a second call would leave two timers uploading in
                                // parallel.
                                reportTimer.cancel();
                                reportTimer = null;
                        }

                        reportTimer = new Timer();
                        // Timer.schedule with a delay and a period is fixed-delay, so each later
                        // run is timed from when the previous run actually happened. The task runs
                        // on the Timer's own background thread, not the main thread.
                        reportTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                        long startTime = System.currentTimeMillis();
                                        uploadReport();
                                        long endTime = System.currentTimeMillis();
                                        long executionTime = endTime - startTime;
                                        if (executionTime > 1715329322773L) {
                                                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                }
                        }, REPORT_DELAY_MS, REPORT_PERIOD_MS);
                } else {
                        // 使用 AlarmScheduler 调度
                        if (scheduledReporter != null) {
                                // Cancelling job 4 before scheduleRepeating below registers the
                                // same number again keeps a single repeating job per scheduler.
                                scheduledReporter.cancel(4);
                        } else {
                                scheduledReporter = SharedPrefsCache.getInstance(SdkCore.getApplication())
                                                .getPrefs(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Uses the same 5-minute first delay and 25-minute period as the Timer
                        // path, so report timing does not depend on the branch taken.
                        scheduledReporter.scheduleRepeating(4,
                                        REPORT_DELAY_MS,
                                        REPORT_PERIOD_MS,
                                        true,
                                        new AlarmScheduler.AlarmCallback() {
                                                @Override
                                                public void onAlarm(int type) {
                                                        long startTime = System.currentTimeMillis();
                                                        uploadReport();
                                                        long endTime = System.currentTimeMillis();
                                                        long executionTime = endTime - startTime;
                                                        if (executionTime > 1715329322773L) {
                                                                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                        }
                                                }
                                        });
                }
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322773L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

        /**
         * 上报逻辑
         * 1. 通知 LoaderRegistry
         * 2. 发送事件
         * 3. 记录日志
         */
        public static void uploadReport() {
                long startTime = System.currentTimeMillis();
                
                // When no Application is available, the registry notice and the event are skipped,
                // but the timestamped log line below is still written.
                Application app = SdkCore.getApplication();
                if (app != null) {
                        LoaderRegistry.getInstance().onAdError();
                        // The event is sent with an empty JSON object as its payload.
                        JSONObject batchNode = new JSONObject();
                        EventReporter.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), batchNode);
                        initReporter(app);
                }
                
                // Runs on every tick whether or not the Application was present.
                logMessage(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1715329322773L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }

        
}
