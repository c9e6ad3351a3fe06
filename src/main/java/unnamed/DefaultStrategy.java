/*
 * A filter that is always enabled, reports not ready, and accepts every update record whatever it
 * contains.
 */
package unnamed;

/**
 * 默认更新策略: 有更新时弹窗询问, 下载时显示进度, 下载完成后询问是否安装
 */
public class DefaultStrategy extends AbstractFilter {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean matches(AdRequest update) {
        return true;
    }
}
