/*
 * Declares the user-account contract as an AdComponent: session state (server time, token expiry,
 * login and authorization), the user info, and raw GET and POST calls. The request and update
 * methods deliver their results through separate success and error listeners instead of return
 * values.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserService extends AdComponent {
    long getServerTime();
    UserInfo getUserInfo();
    long getTokenExpireTime();
    boolean isLoggedIn();
    boolean isAuthorized();
    void getRequest(String endpoint, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener);
    void postRequest(String endpoint, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener);
    void logout();
    void updateBook(Book book, RequestCallbacks.SuccessListener<UserInfo> successListener, RequestCallbacks.ErrorListener errorListener);
    void fetchUserInfo(RequestCallbacks.SuccessListener<UserInfo> successListener, RequestCallbacks.ErrorListener errorListener);

    void saveToken(String token);

    void reportEvent(String action, String category, String label, String reward);

    void setListener(UserStateListener listener);
    /**
     * Pairs with getTokenExpireTime; saveToken sets the token separately.
     */
    void setTokenExpireTime(long us);
}
