/*
 * Callback for the launch check; only onResult must be written, because the other two methods have
 * defaults.
 */
package unnamed;

/**
 * 启动检查 (LaunchGate.checkAccess) 的结果: onResult(true) 已拦截 (提示页已弹出), onResult(false) 未拦截
 */
public interface AuthCheckListener {
    void onResult(boolean intercepted);

    /** 未拦截 */
    default void onAuthDenied() {
        onResult(false);
    }

    /** 检查流程结束 */
    default void onFinished() {
    }
}
