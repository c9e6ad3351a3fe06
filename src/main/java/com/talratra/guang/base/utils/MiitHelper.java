/*
 * Asks the MSA SDK for the device's OAID and reports the result through OaidCallback: the id on
 * success, or the code InitSdk returned on failure.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * 通过移动安全联盟 (MSA) SDK 获取 OAID
 */
public class MiitHelper {

    private final OaidCallback callback;

    public MiitHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        // A one-element array lets the lambda record success, since a local captured by a lambda
        // must be effectively final.
        final boolean[] done = {false};
        int code = MdidSdkHelper.InitSdk(context, true, (supported, supplier) -> {
            String oaid = supplier == null ? null : supplier.getOAID();
            // Success requires both supported and a non-empty OAID; a null supplier counts as
            // having no id.
            if (supported && !TextUtils.isEmpty(oaid)) {
                done[0] = true;
                callback.onSuccess(oaid);
            }
        });
        // onError receives InitSdk's return code whenever no OAID was delivered by the time
        // InitSdk returned.
        if (!done[0]) {
            callback.onError(code);
        }
    }

    public interface OaidCallback {
        void onSuccess(@NonNull String oaid);

        void onError(int code);
    }
}
