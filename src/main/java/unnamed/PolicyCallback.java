package unnamed;

/**
 * 隐私政策流程回调: onState 0 弹出, 1 同意, 2 拒绝; onDone 流程结束可继续启动
 */
public interface PolicyCallback {
    void onState(int state);

    void onDone();
}
