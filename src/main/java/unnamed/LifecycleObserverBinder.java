/*
 * Attaches a `LifecycleObserver` to an `Activity`'s lifecycle through one of two `LifecycleBinder`
 * strategies, chosen by `bind`. A `FragmentActivity` exposes its own `Lifecycle`, which is used
 * directly. Any other `Activity` gets a `LifecycleFragment` added through the platform
 * `FragmentManager` under a fixed tag, and observers are added to that fragment's lifecycle.
 * `bind` returns the binder it used so that the caller can later pass the same binder and observer
 * to `unbind`.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleObserverBinder {

    public interface LifecycleBinder {

        /**
         * 注册lifecycle的事件监听
         *
         * @param observer 生命周期事件监听
         */
        void register(LifecycleObserver observer);

        /**
         * 移除lifecycle的事件监听
         *
         * @param observer 生命周期事件监听
         */
        void unregister(LifecycleObserver observer);
    }

    /**
     * 通过fragment适配的生命周期监听
     */
    public static final class FragmentBinder implements LifecycleBinder {

        /**
         * 生命周期fragment的标签
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The activity whose platform `FragmentManager` holds the tagged lifecycle fragment; both
         * `register` and `unregister` look the fragment up through it.
         */
        private final Activity activity;

        public FragmentBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void register(LifecycleObserver observer) {
            long start;
            start = System.currentTimeMillis();
            FragmentTransaction fragmentTransaction;
            // The transaction is begun before the lookup but is committed only when the fragment
            // is missing; otherwise it is left uncommitted.
            fragmentTransaction = activity.getFragmentManager().beginTransaction();
            Fragment fragment;
            fragment = activity.getFragmentManager().findFragmentByTag(
                    fragmentTag);

            //不存在时，重新创建并添加
            if (fragment == null) {
                fragment = new LifecycleFragment();
                fragmentTransaction.add(fragment, fragmentTag);
                // `commitAllowingStateLoss` lets the add go through even after the activity's
                // state has been saved, where a plain `commit` would throw. The commit is queued
                // rather than executed immediately.
                fragmentTransaction.commitAllowingStateLoss();
            }
            // Relies on the fragment found or created under the tag being a `LifecycleOwner`;
            // otherwise this cast throws `ClassCastException`.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            if (observer instanceof AutoUnregisterLifeObserver) {
                // The lifecycle is handed to the observer before `addObserver`, because adding an
                // observer to a `LifecycleRegistry` can dispatch catch-up events immediately.
                AutoUnregisterLifeObserver autolifecycle = (AutoUnregisterLifeObserver) observer;
                //把lifecycle交给观察者
                autolifecycle.setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322621L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unregister(LifecycleObserver observer) {
            long start;
            start = System.currentTimeMillis();
            Fragment fragment;
            fragment = activity.getFragmentManager().findFragmentByTag(
                    fragmentTag);
            // If no fragment carries the tag, there is no lifecycle to detach from and the call
            // does nothing.
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322621L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 活动拥有生命周期的生命周期监听
     */
    public static final class ActivityBinder implements LifecycleBinder {

        /**
         * A `FragmentActivity` is itself a `LifecycleOwner`, so no helper fragment is needed.
         */
        private final FragmentActivity activity;

        public ActivityBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * 注册lifecycle的事件监听
         *
         * @param observer 生命周期事件监听
         */
        @Override
        public void register(LifecycleObserver observer) {
            long start;
            start = System.currentTimeMillis();
            // Registering and unregistering act on the same activity lifecycle, so `unregister`
            // with the same observer reverses this call.
            activity.getLifecycle().addObserver(observer);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322620L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unregister(LifecycleObserver observer) {
            long start;
            start = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715329322620L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 解绑注册的监听
     *
     * @param binder 绑定的lifecycle
     * @param target 生命周期事件监听
     */
    public static void unbind(LifecycleBinder binder, LifecycleObserver target) {
        long start;
        start = System.currentTimeMillis();
        // A null binder is ignored, so callers may pass whatever `bind` stored even if binding
        // never happened.
        if (binder != null) {
            binder.unregister(target);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322621L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定lifecycle的事件监听
     *
     * @param activity 界面环境
     * @param observer 生命周期事件监听
     */
    public static LifecycleBinder bind(Activity activity, LifecycleObserver observer) {
        long start;
        start = System.currentTimeMillis();
        LifecycleBinder binder;
        // A `FragmentActivity` takes the direct path; any other `Activity` falls back to the
        // tagged-fragment path.
        if (activity instanceof FragmentActivity) {
            binder = new ActivityBinder((FragmentActivity) activity);
        } else {
            binder = new FragmentBinder(activity);
        }
        binder.register(observer);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715329322621L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The caller keeps this binder and passes it to `unbind` with the same observer.
        return binder;
    }

}
