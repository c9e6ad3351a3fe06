package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * 游戏页面组件基类
 * <p>
 * 提供对 {@link AdHost} 和 {@link Application} 的统一访问入口。
 * <p>
 * 功能特点：
 * <ul>
 *     <li>保存游戏页面引用：通过 {@link AdHost} 获取页面相关信息</li>
 *     <li>获取应用上下文：通过 {@link Application} 提供全局资源访问支持</li>
 *     <li>提供 Activity 获取接口，方便 UI 操作</li>
 * </ul>
 * <p>
 * 注意事项：
 * <ul>
 *     <li>继承此类的组件应在构造时传入对应的 {@link AdHost} 实例</li>
 *     <li>销毁组件时应调用 {@link #destroy()} 方法，避免内存泄漏</li>
 * </ul>
 */
public abstract class BaseGameComponent {

    /**
     * 游戏页面引用
     * <p>
     * 在组件销毁时调用 {@link #destroy()} 方法释放引用。
     */
    public AdHost mGamePage;

    /**
     * 应用上下文引用
     */
    private Application mApplication;

    /**
     * 构造方法
     * <p>
     * 初始化游戏页面引用和应用上下文引用。
     *
     * @param mGamePage 当前游戏页面实例
     */
    public BaseGameComponent(AdHost mGamePage) {
        this.mGamePage = mGamePage;
        mApplication = mGamePage.getActivity().getApplication();
    }

    /**
     * 销毁组件
     * <p>
     * 将 {@link #mGamePage} 置空，用于防止内存泄漏。
     */
    public void destroy() {
        mGamePage = null;
    }

    /**
     * 获取当前组件绑定的 Activity
     *
     * @return 当前关联的 Activity，页面已释放时返回 null
     */
    public Activity getActivity() {
        if (mGamePage != null) {
            return mGamePage.getActivity();
        }
        return null;
    }

    /**
     * 获取应用上下文
     *
     * @return 应用上下文 {@link Application}
     */
    public Application getApplication() {
        return mApplication;
    }

}
