/*
 * Adapts the app delegate to the ad-status provider interface with fixed fallback answers.
 * Initialisation is passed to the superclass. The status and show-limit queries return -1. The
 * ad-state request reports an error to its callback. The placement id is the current city of the
 * signed-in user, found through the component registry, or null when there is no user info.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AdModuleConfig extends AppDelegate implements AdStatusProvider {

    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        // All real initialisation is done by the superclass; this override only wraps it.
        super.init(application);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322801L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdStatus(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322801L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The Context argument is not read, so every caller gets -1 regardless of context.
        return -1;
    }

    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        // The user service is fetched from the registry on every call rather than cached, so a
        // change of signed-in user shows up on the next call.
        UserInfo user = ComponentRegistry.get(UserService.class).getUserInfo();
        if (user != null) {
            String currentCity = user.getCurrentCity();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322801L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The city string is returned as-is and may itself be null or empty if the user record
            // has no city.
            return currentCity;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322801L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null here means no user info was available, as opposed to a user without a city.
        return null;
    }

    @Override
    public int getShowLimit(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322801L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Like getAdStatus, the limit does not depend on the context and is -1 on every call.
        return -1;
    }

    @Override
    public void requestAdState(Context context, LoadCallback2<Boolean> loadCallback2) {
        long startTime = System.currentTimeMillis();
        if (loadCallback2 != null) {
            // No success path exists: a non-null callback only ever receives onError, and a null
            // callback means the call does nothing observable.
            loadCallback2.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322801L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
