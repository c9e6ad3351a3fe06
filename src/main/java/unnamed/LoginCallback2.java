package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 * Callback contract receiving an auth error, an SDK response, or fetched user info.
 */
public interface LoginCallback2 {

    void onAuthError(Book book);

    void onResp(BaseResp baseResp);

    void onUserInfo(UserInfo userInfo);
}
