/*
 * Requests a runtime permission through PermissionUtils. When it is granted, shows a debug panel
 * with an information-edit item for the activity; when denied, shows a toast, plus a dialog if any
 * permission was denied forever. getChannelType maps the device's channel id to a type string by
 * comparing it with fixed values, returning the empty string when none match.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionHelper {

    /**
     * Kept for the life of the helper so the asynchronous grant and deny callbacks can use it.
     */
    private Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 权限请求
     */
    public void requestPermissions() {
        // The rationale callback always answers again(true), so the request repeats without extra
        // UI. Its activity parameter is the one the library passes in, which shadows the field
        // inside that lambda.
        PermissionUtils
                .permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // On grant, loads a provider with the application context, adds one debug
                        // model holding an information-edit item for the stored activity, then
                        // shows it.
                        ProviderLoader.loadProvider(AppSystemUtils.getApplication())
                                .add(DebugModel.newDebugModel(AppSystemUtils.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.create(activity))).show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        // The dialog appears only when some permission is denied forever; the
                        // toast below runs on every denial, including that case.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppSystemUtils.showDialogWithFinish(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }

                        ToastUtils2.showText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * 获取渠道类型
     */
    public static String getChannelType() {
        // Each fixed value is the receiver of equals, so a null channel id matches nothing and
        // ends at the empty string.
        String channelId = DeviceParams.getChannelId(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(channelId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Checks run top to bottom, and the first match decides the result.
        if (ChannelConstants.KNOWN_CHANNEL.equals(channelId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(channelId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(channelId)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // No match gives an empty string rather than null.
        return "";
    }
}
