/*
 * Callback for a changed UserInfo, or a failure message.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 监听 User 变化
 */
public interface UserStateListener {

    /**
     * 当状态发生变化时执行
     */
    void onUserChanged(UserInfo newUser);
    void onLoadFailed(String message);

}
