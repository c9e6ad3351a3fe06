/*
 * Lazily builds one Room StatDatabase per process and exposes it and its statistics DAO through
 * static methods. The database name is a decoded prefix plus the cleaned process name. The
 * constructor reads the context from ComponentRegistry, which must supply a ConfigProvider before
 * the first call.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatStore {

    /**
     * volatile, so a thread that sees a non-null INSTANCE without the lock also sees its database
     * field fully set.
     */
    private static volatile StatStore INSTANCE;

    private final StatDatabase database;

    private StatStore() {
        Context ctx = ComponentRegistry.get(ConfigProvider.class).getContext();

        // 获取进程名，拿不到时用包名
        String processName = AppUtils2.getProcessName(ctx);
        if (processName == null) {
            processName = ctx.getPackageName();
        }

        // Each replaceAll treats its first argument as a regular expression; they run in order, so
        // the second sees the first's output.
        processName = processName
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 数据库文件名前缀
        final String DB_NAME_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 构建最终数据库文件名：prefix + 进程名
        String dbName = DB_NAME_PREFIX + processName;

        database = Room.databaseBuilder(ctx, StatDatabase.class, dbName)
                .build();
    }

    public static StatDatabase getDatabase() {
        long gettime = System.currentTimeMillis();
        // The second check inside the lock stops two threads that both saw null from building two
        // databases.
        if (INSTANCE == null) {
            try {
                synchronized (StatStore.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new StatStore();
                    }
                }
            } catch (Throwable e) {
                // If construction throws, INSTANCE stays null, the error is rethrown, and the next
                // call tries again.
                long usetime = System.currentTimeMillis() - gettime;
                if (usetime > 1715329322982L) {
                    System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }

        StatDatabase result = INSTANCE.database;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322982L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static StatEventDao getStatDao() {
        long gettime = System.currentTimeMillis();
        // Goes through getDatabase, so a first call here also builds the database.
        StatEventDao result = getDatabase().statDao();
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322982L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
