/*
 * Implements UserService by forwarding each call to a UserInfoManager that init creates. init must
 * run before any other method; until then core is null and every forwarding call throws a
 * NullPointerException. The manager methods reached often have different names from the interface
 * methods, so each comment names the call actually made. The class only forwards: it adds no
 * caching, thread switching or error handling around the manager.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class ServiceDelegate extends AppDelegate implements UserService {
    /**
     * Set only in init; every other method depends on it.
     */
    private UserInfoManager core;

    
    @Override
    public void init(Application app) {
        long _ft = System.currentTimeMillis();
    // Superclass initialization runs before the manager exists.
    super.init(app);
        // Each init call replaces the manager, so listeners registered on an earlier manager
        // through setListener stay with that old instance.
        core = new UserInfoManager(app);
    long _fe = System.currentTimeMillis() - _ft;
    if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    
    @Override
    public boolean isLoggedIn() {
        long _ft = System.currentTimeMillis();
    // Login state is answered by core.isBindWeixin.
    boolean _rv = core.isBindWeixin();
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rv;
    }

    
    @Override
    public boolean isAuthorized() {
        long _ft = System.currentTimeMillis();
    // Authorization is answered by core.isAliBound.
    boolean _rv = core.isAliBound();
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rv;
    }

    
    @Override
    public void setTokenExpireTime(long time) {
        long _ft = System.currentTimeMillis();
    // Writes through core.setServerTime. getTokenExpireTime reads the same value back through
    // core.getServerTime.
    core.setServerTime(time);
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    @Override
    public long getServerTime() {
        long _ft = System.currentTimeMillis();
    // Reads core.getCacheTime, not core.getServerTime, so this is a different value from the one
    // setTokenExpireTime stores.
    long _rv = core.getCacheTime();
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rv;
    }

    
    @Override
    public long getTokenExpireTime() {
        long _ft = System.currentTimeMillis();
    // Returns whatever was last stored through setTokenExpireTime, via core.getServerTime.
    long _rv = core.getServerTime();
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rv;
    }
    
    
    @Override
    public void logout() { 
        long _ft = System.currentTimeMillis();
    // Only calls core.retryPendingRefresh; nothing is cleared in this class.
    core.retryPendingRefresh(); 
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    @Override
    public void getRequest(String url, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long _ft = System.currentTimeMillis();
    // The GET request goes to core.fetchUserDetail with the URL and both listeners unchanged.
    core.fetchUserDetail(url, listener, errorListener);
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    @Override
    public void postRequest(String url, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long _ft = System.currentTimeMillis();
    // The POST request goes to core.fetchUserSetting with the same arguments.
    core.fetchUserSetting(url, listener, errorListener);
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    
    @Override
    public void updateBook(Book params, RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener) {
        long _ft = System.currentTimeMillis();
    // The Book params are handed to core.fetchUserInfo, whose listener receives a UserInfo.
    core.fetchUserInfo(params, listener, errorListener);
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    @Override
    public void fetchUserInfo(RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener) {
        long _ft = System.currentTimeMillis();
    // Forwards to core.getUserInfoAsync; results arrive only through the listeners.
    core.getUserInfoAsync(listener, errorListener);
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    @Override
    public void saveToken(String json) {
        long _ft = System.currentTimeMillis();
    // The raw JSON string is passed to core.bindAliAccount without parsing here.
    core.bindAliAccount(json);
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    
    @Override
    public UserInfo getUserInfo() {
        long _ft = System.currentTimeMillis();
    // A synchronous read from the manager, unlike fetchUserInfo.
    UserInfo _rv = core.getUserInfo();
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _rv;
    }

    
    @Override
    public void setListener(UserStateListener listener) {
        long _ft = System.currentTimeMillis();
    // Registration goes through core.addUserInfoListener on the current manager.
    core.addUserInfoListener(listener);
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    @Override
    public void reportEvent(String eventName, String param1, String param2, String param3) {
        long _ft = System.currentTimeMillis();
    // The event name and the three parameters are passed in the same order to
    // core.loginWithCredentials.
    core.loginWithCredentials(eventName, param1, param2, param3);
        long _fe = System.currentTimeMillis() - _ft;
        if (_fe > 1715329322801L) System.out.println(_fe + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
