/*
 * Keeps one shared instance whose methods pass each call straight on: ad queries go to
 * AdLoaderSelector and listener changes go to the EcpmPositionLoader instance. The nested holder
 * creates the instance. Every method wraps its work in a try/finally that measures elapsed
 * wall-clock time and prints it with a decoded suffix only above a fixed threshold. The finally
 * block runs after the return value is computed, and also when the call throws.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries the cached ads of a position and registers listeners for changes to them.
 */
public class AdRegistry {

    private final List<ResultCallback10<AdInfo4>> listeners = new ArrayList<>();

    public static AdRegistry getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The JVM initializes SingletonHolder once and under its own lock, so concurrent first
            // calls all receive the same object.
            return SingletonHolder.get();
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322732L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    public List<AdInfo4> queryAds(@NonNull String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Both arguments pass through unchanged, and the returned list comes entirely from
            // AdLoaderSelector.
            return AdLoaderSelector.listCachedLoaders(str, i);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322732L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    public void addListener(ResultCallback10<AdInfo4> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The callback goes to EcpmPositionLoader's instance, and this method keeps no record
            // of it here.
            EcpmPositionLoader.getInstance().addListener(callback);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322732L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    public boolean removeListener(ResultCallback10<AdInfo4> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The result is whatever EcpmPositionLoader reports for the removal.
            return EcpmPositionLoader.getInstance().removeListener(callback);
        } finally {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322732L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    public static final class SingletonHolder {
        /**
         * This is created when SingletonHolder is initialized, and the private constructor stops
         * the holder itself from being instantiated.
         */
        private static final AdRegistry INSTANCE = new AdRegistry();

        private SingletonHolder() {
        }

        public static AdRegistry get() {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715329322732L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }
    }
}
