/*
 * Runs the launcher screen by handing almost all of its work to one business service found through
 * ARouter. When the SDK is initialised, onCreate first asks for policy consent and starts the
 * account, update, install and reward checks. It then fetches the service and lets the service
 * place its fragment in main_container. After that, every lifecycle event, new intent, activity
 * result, back press and received value is forwarded to the service. When no service is found,
 * every forward is skipped and the screen stays empty.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.AppInstallWatcher;
import unnamed.PermissionCallback;
import unnamed.PolicyCallback;
import unnamed.PrivacyPolicyManager;
import unnamed.RequestBuilder2;
import unnamed.RewardManager;
import unnamed.SdkCore;
import unnamed.RouteParams;
import unnamed.UserInfoManager2;

/**
 * The launcher Activity: hosts the main fragment that the business module
 * (IMainBusinessService, "/main_business/service/main") hands it, and tells the module its moments.
 */
public class MainActivity extends AppCompatActivity {
    public static final String MAIN_BUSINESS_SERVICE = "/main_business/service/main";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FALLBACK_URL = "fallback_url";
    private static final String TAG = "MainActivity";

    /**
     * Null when ARouter found no service; every method below checks it before use.
     */
    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These start-up calls run only when SdkCore is initialised; otherwise they are skipped,
        // with no retry here.
        if (SdkCore.isInitialized()) {
            // Both callbacks are empty, and the lines below run straight after this call without
            // waiting on either of them.
            PrivacyPolicyManager.getInstance().ensurePolicy(this, new PolicyCallback() {
                @Override
                public void onState(int state) {
                }

                @Override
                public void onDone() {
                }
            });
            // after consent: the device account, the update check, the install watch and the new-user reward
            UserInfoManager2.getInstance().login(null);
            RequestBuilder2.create().check();
            AppInstallWatcher.getInstance().runChecks();
            RewardManager.getInstance().checkPendingReward();
        }
        mainService = (IMainBusinessService) ARouter.getInstance().build(MAIN_BUSINESS_SERVICE).navigation();
        if (mainService == null) {
            return;
        }
        mainService.onMainCreate(this, savedInstanceState);
        mainService.checkPermission(new PermissionCallback() {
            @Override
            public void onPermissionRequired() {
            }

            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionRejected() {
            }
        });
        // Each extra is null when the launching intent lacks it, and the service gets it as it is.
        RouteParams params = new RouteParams(getIntent().getStringExtra(EXTRA_URL),
                getIntent().getStringExtra(EXTRA_FALLBACK_URL));
        try {
            mainService.loadMainFragment(this, params, fragment -> {
                // commitNow attaches the fragment before the next line runs, so onMainPageCreated
                // always sees it in place.
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
                mainService.onMainPageCreated(this);
            });
        } catch (RuntimeException e) {
            // the module's route to its fragment could not be resolved: the Activity stays without it
            Log.e(TAG, "main fragment not loaded", e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mainService != null) mainService.onMainStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainService != null) {
            mainService.onResume();
            mainService.onMainResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainService != null) mainService.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mainService != null) mainService.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainService != null) mainService.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the service claims the back press, it handles it, and the Activity neither finishes
        // nor pops its own stack.
        if (mainService != null && mainService.shouldInterceptBack()) {
            mainService.onBackIntercepted();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The service is told before super.onDestroy, while the Activity is still alive.
        if (mainService != null) mainService.onMainDestroy();
        super.onDestroy();
    }

    /** A value handed on by MainActivityCallback. */
    public void onValueReceived(String value) {
        if (mainService != null) mainService.handleUrl(value);
    }
}
