/*
 * Requests a permission and, if it is granted, opens debug information displays. If it is denied,
 * the user is told. The rationale step always continues the request. On grant, two debug models
 * are built and shown through a provider loaded from the application. On denial, a toast appears
 * in every case, and a finishing dialog is shown first when any permission was denied forever.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionHelper3 {

    public static void requestPermissions(Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .rationale((activity1, shouldRequest) -> shouldRequest.again(true))
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    DebugModel model = InformationDisplay.createDebugModel(activity);
                    // The SDK model receives a supplier that produces its items, not a ready list.
                    DebugModel model3 = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                        return SdkInformationDisplay.getDebugItems(activity);
                    });

                    ProviderLoader.loadProvider(AppSystemUtils.getApplication()).add(model).add(model3).show();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // The finishing dialog appears only for permanent denials, while the toast
                    // below runs for every denial.
                    if (!permissionsDeniedForever.isEmpty()) {
                        AppSystemUtils.showDialogWithFinish(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                    ToastUtils2.showText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            })
            .theme(ScreenUtils::setFullScreen)
            .request();
    }
}
