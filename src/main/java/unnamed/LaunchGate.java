/*
 * Gates SDK access checks using persisted flags that mark the app as unusable or offline.
 * checkAccess either answers a listener at once, queues it until handleResponse receives a server
 * result, or reports denial. When blocked, it opens either an unusable-notice or a logout-tip
 * activity and marks itself launched. Listeners kept while caching is enabled wait in a deferred
 * list until release either hands off to the privacy policy flow for an attached activity or
 * reports denial to them.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LaunchGate {
    
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Listeners waiting for handleResponse; each gets onResult once, then the list is cleared.
     */
    private List<AuthCheckListener> pendingTasks;
    /**
     * Listeners kept after a logout tip, only while cacheEnabled; release answers or clears them.
     */
    private List<AuthCheckListener> deferredTasks;
    private boolean unusable = false;
    private boolean offlineMode;
    private boolean cacheEnabled;
    private boolean launched = false;
    private Activity activity;
    private PolicyCallback callback;
    /**
     * Last response with status 200; setUnusable reads its texts, and while it is null checkAccess
     * may queue listeners.
     */
    private AdInfo3 lastResponse;

    private static LaunchGate instance;

    /**
     * Restores the unusable, offline and cache flags from preferences, defaulting to false, so a
     * blocked state survives restarts.
     */
    private LaunchGate() {
        PrefsStore store = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        unusable = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        
        PrefsStore dsPrefs = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        offlineMode= dsPrefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        cacheEnabled = dsPrefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        
        this.pendingTasks = Collections.synchronizedList(new ArrayList<AuthCheckListener>());
        this.deferredTasks = Collections.synchronizedList(new ArrayList<AuthCheckListener>());
    }

    private void startLogoutTip() {
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        launched = true;
        LogoutTipActivity.start(SdkCore.getApplication());
    }

    private void startUnusableNotice() {
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        launched = true;
        AppUnusableNoticeActivity.start(SdkCore.getApplication());
    }
    
    /**
     * Maps the response onto configure: closable becomes offline mode, skippable enables caching,
     * and a null expireTime becomes 0.
     */
    private void applyResponse(AdInfo3 r) {
        configure(r.closable, r.skippable,
            r.expireTime != null ? r.expireTime : 0L);
    }
       
    public static LaunchGate getInstance(){
        if(instance==null)
            synchronized (LaunchGate.class) {
                if(instance== null)
                    instance= new LaunchGate();
            }
        return instance;

    }
    
    // Persists the flag together with texts from the last accepted response
    private void setUnusable(boolean unusable) {
        this.unusable = unusable;
        PrefsStore store = new PrefsStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), unusable);
        // lastResponse must already be set here, which handleResponse does before calling this
        // method.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), lastResponse.buttonText);
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), lastResponse.adDesc);
    }

    private void flushPendingTasks(boolean success) {
        for (AuthCheckListener task : pendingTasks) {
            task.onResult(success);
        }
        pendingTasks.clear();
    }
    
        public void setLaunched(boolean launched) {
        this.launched = launched;
    }

    /**
     * With the flag set, an attached activity goes to the privacy policy flow, otherwise deferred
     * listeners get onAuthDenied; the deferred list and attachment are cleared either way.
     */
    public void release(boolean shouldTriggerCallback) {
        if (shouldTriggerCallback) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().ensurePolicy(activity, callback);
            } else {
                for (AuthCheckListener deferredTask : deferredTasks) {
                    deferredTask.onAuthDenied();
                }
            }
        }
        deferredTasks.clear();
        activity = null;
        callback = null;
    }

    public boolean isBlocked() {
        return unusable || offlineMode;
    }
    
    public void handleResponse(AdInfo3 result) {
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // Only a non-null result with status 200 updates state; anything else fails every queued
        // listener with false.
        if (result != null && result.statusCode == 200) {
            lastResponse = result;
            
            setUnusable(result.interactive);
            applyResponse(result);
            
            if (pendingTasks != null && pendingTasks.size() > 0) {
                if (result.interactive) {
                    startUnusableNotice();
                } else if (result.closable) {
                    if (cacheEnabled) {
                        for (AuthCheckListener pendingTask : pendingTasks) {
                            deferredTasks.add(pendingTask);
                        }
                    }
                    startLogoutTip();
                }
                
                // For interactive false and closable true, the logout tip opens and queued
                // listeners get onResult(true); with both false, no screen opens and they get
                // false.
                flushPendingTasks(result.interactive || result.closable);
            }
        } else {
            flushPendingTasks(false);
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (result != null ? result.statusCode : null));
        }
    }

    public void checkAccess(AuthCheckListener listener) {
        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unusable);
        
        // Checks run in priority order: unusable, then offline, then an existing configuration; a
        // blocked state opens its screen and answers true.
        if (unusable) {
            startUnusableNotice();
            listener.onResult(true);
            return;
        }

        if (offlineMode) {
            if (cacheEnabled) {
                deferredTasks.add(listener);
            }
            startLogoutTip();
            listener.onResult(true);
            return;
        }
        
        if (ConfigManager.getInstance().hasConfigured()) {
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onAuthDenied();
            return;
        }

        // The listener is queued only while online, with no accepted response yet and no policy
        // agreement; handleResponse answers it later.
        if (DeviceInfo.isNetworkConnected(SdkCore.getApplication().getApplicationContext()) && 
            lastResponse == null && !PrivacyPolicyManager.getInstance().isAgreed()) {
            pendingTasks.add(listener);
            Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Logger2.infoMessage(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        listener.onAuthDenied();
    }

    public boolean isLaunched() {
        return launched;
    }

    public void attachCallback(Activity a, PolicyCallback c) {
        // An activity is kept only when the app is not unusable and caching is on, the case in
        // which release can use it.
        if (unusable) return;
        
        if (!cacheEnabled) return;
        
        this.activity = a;
        this.callback = c;
    }
    
    /**
     * Updates the in-memory flags and persists them with expireTime through LogoutManager, so
     * isBlocked reflects the new offline value at once.
     */
    public void configure(boolean isOffline, boolean isCacheEnabled, long expireTime) {
        this.offlineMode = isOffline;
        this.cacheEnabled = isCacheEnabled;
        LogoutManager.getInstance(SdkCore.getApplication()).saveLogoutState(isOffline, isCacheEnabled, expireTime);
    }
}
