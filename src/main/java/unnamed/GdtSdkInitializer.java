/*
 * Connects the GDTAdSdk ad SDK to the privacy-manager lifecycle defined by BasePrivacyManager.
 * performRequest finds an app id in the given AdConfig4. It prefers the app key and falls back to
 * the first entry of a keyed list, then starts the SDK and calls setGranted only when an id was
 * found. logMessage passes the user's privacy-strategy consent to GlobalSetting. attachActivity
 * asks for up to three runtime permissions on Android 6.0 and later. The id is kept in appId,
 * which getAppId reads back, so getAppId returns null until performRequest has run.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkInitializer extends BasePrivacyManager {
	/**
	 * Set only by performRequest; it stays empty or null when neither the app key nor the keyed
	 * list gives an id.
	 */
	private String appId;

	/**
	 * Only permissions not yet granted are collected, so granted ones are never asked for again;
	 * the missing ones go out together in one request with code 1024, which the activity's
	 * permission-result callback receives, and nothing is requested when all three are granted.
	 */
	@TargetApi(23)
	private void checkAndRequestPermissions(Activity activity) {

		long methodStartTime = System.currentTimeMillis();

		List<String> permissions = new ArrayList<>();
		if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {},
				new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
			permissions.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {},
				new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
			permissions.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {},
				new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
			permissions.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		if (permissions.size() > 0) {
			String[] tobeRequestPermissions = new String[permissions.size()];
			permissions.toArray(tobeRequestPermissions);
			activity.requestPermissions(tobeRequestPermissions, 1024);
		}

		long methodEndTime = System.currentTimeMillis();
		long elapsedMillis = (methodEndTime - methodStartTime);
		if (elapsedMillis > 1715329322112L) {
			System.out.println(elapsedMillis
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * The flag reaches GlobalSetting before the warning is logged; the log line starts with the
	 * resolveCategory tag and ends with the flag value.
	 */
	@Override
	public void logMessage(boolean agreeStrategy) {

		long methodStartTime = System.currentTimeMillis();

		GlobalSetting.setAgreePrivacyStrategy(agreeStrategy);
		Logger2.warn(
				null,
				resolveCategory()
						+ StringDecoder.decode(new byte[] {}, new byte[] {})
						+ agreeStrategy);

		long methodEndTime = System.currentTimeMillis();
		long elapsedMillis = (methodEndTime - methodStartTime);
		if (elapsedMillis > 1715329322113L) {
			System.out.println(elapsedMillis
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Fixed tag that logMessage and getAppId put in front of their log messages.
	 */
	@Override
	public String resolveCategory() {

		long methodStartTime = System.currentTimeMillis();

		String category = StringDecoder.decode(new byte[] {}, new byte[] {});

		long methodEndTime = System.currentTimeMillis();
		long elapsedMillis = (methodEndTime - methodStartTime);
		if (elapsedMillis > 1715329322112L) {
			System.out.println(elapsedMillis
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return category;
	}

	@Override
	public boolean isAllowed(int permissionType) {

		long methodStartTime = System.currentTimeMillis();

		boolean isAllowed;
		// Only types 6 and 12 count as allowed; any other value, including negatives, returns
		// false.
		isAllowed = (permissionType == 6 || permissionType == 12 ? true : false);

		long methodEndTime = System.currentTimeMillis();
		long elapsedMillis = (methodEndTime - methodStartTime);
		if (elapsedMillis > 1715329322112L) {
			System.out.println(elapsedMillis
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return isAllowed;
	}

	@Override
	public boolean isSupported(int permissionType) {

		long methodStartTime = System.currentTimeMillis();

		boolean isSupported;
		// Only type 6 is supported, so type 12 is allowed by isAllowed yet reported as unsupported
		// here.
		isSupported = (permissionType == 6 ? true : false);

		long methodEndTime = System.currentTimeMillis();
		long elapsedMillis = (methodEndTime - methodStartTime);
		if (elapsedMillis > 1715329322112L) {
			System.out.println(elapsedMillis
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return isSupported;
	}

	@Override
	public String getFallbackTitle() {

		long methodStartTime = System.currentTimeMillis();

		String title = StringDecoder.decode(new byte[] {}, new byte[] {});

		long methodEndTime = System.currentTimeMillis();
		long elapsedMillis = (methodEndTime - methodStartTime);
		if (elapsedMillis > 1715329322112L) {
			System.out.println(elapsedMillis
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return title;
	}

	@Override
	public void performRequest(Context context, AdConfig4 configInstance) {

		long methodStartTime = System.currentTimeMillis();

		// Names the list used as the fallback source of app ids.
		String key = StringDecoder.decode(new byte[] {}, new byte[] {});
		this.appId = configInstance.getAppKey();
		// The fallback applies only when the app key is null or empty; the first element wins and
		// the rest are ignored, so an empty key with the list [a, b] gives appId a.
		if (TextUtils.isEmpty(this.appId)) {
			List<String> appIds = configInstance.getListByKey(key);
			if (appIds != null && appIds.size() > 0) {
				this.appId = appIds.get(0);
			}
		}

		// With no id, an error is logged and neither SDK init nor setGranted runs.
		if (TextUtils.isEmpty(this.appId)) {
			Logger2.error(
					null,
					StringDecoder.decode(new byte[] {}, new byte[] {}));
		} else {
			// Install-status collection is turned off before init, multi-process mode is set after
			// init, and setGranted is called last, only once init has been called.
			GlobalSetting.setEnableCollectAppInstallStatus(false);
			GDTAdSdk.init(context, this.appId);
			MultiProcessFlag.setMultiProcess(true);
			this.setGranted();
		}

		long methodEndTime = System.currentTimeMillis();
		long elapsedMillis = (methodEndTime - methodStartTime);
		if (elapsedMillis > 1715329322112L) {
			System.out.println(elapsedMillis
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Logs the current id with the category tag and returns it unchanged, null or empty if
	 * performRequest found none.
	 */
	public String getAppId() {

		long methodStartTime = System.currentTimeMillis();

		Logger2.infoMessage(
				null,
				resolveCategory()
						+ StringDecoder.decode(new byte[] {}, new byte[] {})
						+ this.appId);

		long methodEndTime = System.currentTimeMillis();
		long elapsedMillis = (methodEndTime - methodStartTime);
		if (elapsedMillis > 1715329322112L) {
			System.out.println(elapsedMillis
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return this.appId;
	}

	@Override
	public void attachActivity(Activity activity) {

		long methodStartTime = System.currentTimeMillis();

		// The base class handles the activity first, before any permission prompt is shown.
		super.attachActivity(activity);

		// checkSelfPermission and requestPermissions exist on Activity only from API 23, which the
		// helper's TargetApi marks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermissions(activity);
		}

		long methodEndTime = System.currentTimeMillis();
		long elapsedMillis = (methodEndTime - methodStartTime);
		if (elapsedMillis > 1715329322112L) {
			System.out.println(elapsedMillis
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	@Override
	public int getVersion() {

		long methodStartTime = System.currentTimeMillis();
		long methodEndTime = System.currentTimeMillis();
		long elapsedMillis = (methodEndTime - methodStartTime);
		if (elapsedMillis > 1715329322112L) {
			System.out.println(elapsedMillis
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		// Constant returned whatever the SDK state.
		return 30002;
	}
}
