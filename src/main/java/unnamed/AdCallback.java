/*
 * Receives either a loaded position config bean or an error code and message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface AdCallback {
    void onConfigLoaded(PositionConfigBean configBean);

    void onError(int code, String errorMessage);
}
