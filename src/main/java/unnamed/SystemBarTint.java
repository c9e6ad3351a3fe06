package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Class to manage status and navigation bar tint effects when using KitKat
 * translucent system UI modes.
 */
public class SystemBarTint {
	private static String romProperty = null;

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				// Read a system property through reflection
				Method m = Class.forName(StringDecoder.decode(new byte[]{},
						new byte[]{

						})).getDeclaredMethod(StringDecoder.decode(new byte[]{},
						new byte[]{

						}), new Class[] { String.class });
				m.setAccessible(true);
				romProperty = (String) m.invoke(null, StringDecoder.decode(new byte[]{},
						new byte[]{

						}));
			} catch (Throwable t) {
				romProperty = null;
			}
		}
	}

	public static final int TINT_COLOR = 0x99000000;

	private final SystemBarConfig config;
	private boolean statusBarTranslucent;
	private boolean navBarTranslucent;
	private boolean statusBarEnabled;
	private boolean navBarEnabled;
	private View statusBarView;
	private View navBarView;

	/**
	 * Constructor. Adds the tint views to the decor view of the activity.
	 *
	 * @param activity
	 * 		- The host activity
	 */
	@TargetApi(19)
	public SystemBarTint(Activity activity) {
		Window activityWindow = activity.getWindow();
		ViewGroup contentView = (ViewGroup) activityWindow.getDecorView();

		// Read the translucency settings only on KitKat and above
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			TypedArray typedArray = activity.obtainStyledAttributes(new int[] {
					android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation });
			try {
				// Get the default themes properties
				statusBarTranslucent = typedArray.getBoolean(0, false);
				navBarTranslucent = typedArray.getBoolean(1, false);
			} finally {
				typedArray.recycle();
			}
			// Check the window flags
			int windowFlags = activityWindow.getAttributes().flags;
			if ((windowFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0)
				statusBarTranslucent = true;
			if ((windowFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0)
				navBarTranslucent = true;
		}

		// Init the config and check for a navigation bar
		config = new SystemBarConfig(activity, statusBarTranslucent, navBarTranslucent);
		if (!config.hasNavBarKey())
			navBarTranslucent = false;

		// Add the layouts
		if (statusBarTranslucent)
			addStatusBarView(activity, contentView);
		if (navBarTranslucent)
			addNavBarView(activity, contentView);
	}

	/**
	 * Create the StatusBarView
	 *
	 * @param context
	 * 		- The context
	 * @param decorViewGroup
	 * 		- The view group the tint view is added to
	 */
	private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
		statusBarView = new View(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				config.getStatusBarHeight());
		params.gravity = Gravity.TOP;
		if (navBarTranslucent && !config.isTablet()) {
			params.rightMargin = config.getNavBarWidth();
		}
		statusBarView.setLayoutParams(params);
		statusBarView.setBackgroundColor(TINT_COLOR);
		statusBarView.setVisibility(View.GONE);
		decorViewGroup.addView(statusBarView);
	}

	/**
	 * Create the NavigationBarView.
	 *
	 * @param context
	 * 		- The context
	 * @param decorViewGroup
	 * 		- The view group the tint view is added to
	 */
	private void addNavBarView(Context context, ViewGroup decorViewGroup) {
		navBarView = new View(context);
		FrameLayout.LayoutParams params;
		if (config.isTablet()) {
			params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					config.getNavBarHeight());
			params.gravity = Gravity.BOTTOM;
		} else {
			params = new FrameLayout.LayoutParams(
					config.getNavBarWidth(),
					ViewGroup.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.RIGHT;
		}
		navBarView.setLayoutParams(params);
		navBarView.setBackgroundColor(TINT_COLOR);
		navBarView.setVisibility(View.GONE);
		decorViewGroup.addView(navBarView);
	}

	/**
	 * Set the drawable used in the status bar.
	 *
	 * @param drawable
	 */
	public void setStatusBarDrawable(Drawable drawable) {
		if (statusBarTranslucent)
			statusBarView.setBackgroundDrawable(drawable);
	}

	/**
	 * Set the drawable used in the navigation bar.
	 *
	 * @param drawable
	 */
	public void setNavBarDrawable(Drawable drawable) {
		if (navBarTranslucent)
			navBarView.setBackgroundDrawable(drawable);
	}

	/**
	 * Set the tint color of the status bar (e.g. 0x99000000).
	 *
	 * @param color
	 */
	public void setStatusBarColor(int color) {
		if (statusBarTranslucent)
			statusBarView.setBackgroundColor(color);
	}

	/**
	 * Set the alpha value of the tint.
	 *
	 * @param alpha
	 * 		- 0.0f to 1.0f
	 */
	@TargetApi(11)
	public void setStatusBarAlpha(float alpha) {
		if (statusBarTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			statusBarView.setAlpha(alpha);
	}

	/**
	 * Set the tint color of the navigation bar (e.g. 0x99000000).
	 *
	 * @param color
	 */
	public void setNavBarColor(int color) {
		if (navBarTranslucent)
			navBarView.setBackgroundColor(color);
	}

	/**
	 * Set the alpha value of the tint.
	 *
	 * @param alpha
	 * 		- 0.0f to 1.0f
	 */
	@TargetApi(11)
	public void setNavBarAlpha(float alpha) {
		if (navBarTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			navBarView.setAlpha(alpha);
	}

	/**
	 * Set the drawable used for status and navigation bar.
	 *
	 * @param drawable
	 */
	public void setTintDrawable(Drawable drawable) {
		setStatusBarDrawable(drawable);
		setNavBarDrawable(drawable);
	}

	/**
	 * Set the tint color (e.g., 0x99000000).
	 *
	 * @param color
	 */
	public void setTintColor(int color) {
		setStatusBarColor(color);
		setNavBarColor(color);
	}

	/**
	 * Set the alpha value of the tint.
	 *
	 * @param alpha
	 * 		- 0.0f to 1.0f
	 */
	public void setTintAlpha(float alpha) {
		setStatusBarAlpha(alpha);
		setNavBarAlpha(alpha);
	}

	/**
	 * Set the color resource for the status bar.
	 *
	 * @param resource
	 */
	public void setStatusBarColorRes(int resource) {
		if (statusBarTranslucent)
			statusBarView.setBackgroundResource(resource);
	}

	/**
	 * Set the color resource for the navigation bar.
	 *
	 * @param resource
	 */
	public void setNavBarColorRes(int resource) {
		if (navBarTranslucent)
			navBarView.setBackgroundResource(resource);
	}

	/**
	 * Set the color resource for status and navigation bar.
	 *
	 * @param resource
	 */
	public void setTintColorRes(int resource) {
		setStatusBarColorRes(resource);
		setNavBarColorRes(resource);
	}

	/**
	 * Enable/disable tint for the status bar.
	 *
	 * @param enabled
	 */
	public void setStatusBarEnabled(boolean enabled) {
		statusBarEnabled = enabled;
		if (statusBarTranslucent)
			statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * Enable/disable tint for the navigation bar.
	 *
	 * @param enabled
	 */
	public void setNavBarEnabled(boolean enabled) {
		navBarEnabled = enabled;
		if (navBarTranslucent)
			navBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * Check if the status bar tint is enabled.
	 *
	 * @return true if enabled
	 */
	public boolean isStatusBarEnabled() {
		return statusBarEnabled;
	}

	/**
	 * Check if the navigation bar tint is enabled
	 *
	 * @return true if enabled
	 */
	public boolean isNavBarEnabled() {
		return navBarEnabled;
	}

	/**
	 * Get the device configuration object.
	 *
	 * @return the configuration
	 */
	public SystemBarConfig getConfig() {
		return config;
	}

	public static String getRomProperty() {
		return romProperty;
	}

	/**
	 * Class to get screen configuration information.
	 * Supports portrait and landscape layouts as well as tablets.
	 */
	public static class SystemBarConfig {

		private static final String STATUS_BAR_HEIGHT_RES = StringDecoder.decode(new byte[]{},
				new byte[]{

				});
		private static final String NAV_BAR_HEIGHT_RES = StringDecoder.decode(new byte[]{},
				new byte[]{

				});
		private static final String NAV_BAR_WIDTH_RES = StringDecoder.decode(new byte[]{},
				new byte[]{

				});
		private static final String NAV_BAR_WIDTH_KEY = StringDecoder.decode(new byte[]{},
				new byte[]{

				});
		private static final String HAS_NAV_BAR_KEY = StringDecoder.decode(new byte[]{},
				new byte[]{

				});
		private final boolean portrait;
		private final int actionBarHeight;
		private final float smallestWidthDp;
		private final boolean statusBarEnabledFlag;
		private final boolean navBarEnabledFlag;
		private final int statusBarHeight;
		private final int navBarHeight;
		private final int navBarWidth;
		private final boolean hasNavBar;

		/**
		 * Constructor.
		 */
		private SystemBarConfig(Activity activity, boolean statusBarEnabled, boolean navBarEnabled) {
			// Init the resources and status bar height
			Resources resources = activity.getResources();
			portrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			smallestWidthDp = getSmallestWidthDp(activity);
			statusBarHeight = getDimenPixelSize(resources, StringDecoder.decode(new byte[]{},
					new byte[]{

					}));
			actionBarHeight = getActionBarHeightPx(activity);
			navBarHeight = getNavBarHeightPx(activity);
			navBarWidth = getNavBarWidthPx(activity);
			hasNavBar = navBarHeight > 0;
			// The visibility of the bars
			statusBarEnabledFlag = statusBarEnabled;
			navBarEnabledFlag = navBarEnabled;
		}

		/**
		 * Get the dimension pixel size of a resource.
		 *
		 * @param resources
		 * 		- The resources
		 * @param resource
		 * 		- The resource
		 */
		private int getDimenPixelSize(Resources resources, String resource) {
			int resId = resources.getIdentifier(resource, StringDecoder.decode(new byte[]{},
					new byte[]{

					}), StringDecoder.decode(new byte[]{},
					new byte[]{

					}));
			return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
		}

		/**
		 * Check if the device has a navigation bar
		 *
		 * @param c
		 * @return true if a navigation bar is present
		 */
		@TargetApi(14)
		private boolean checkNavBarConfig(Context c) {
			Resources res = c.getResources();
			boolean hasNavBar = true;
			int resId = res.getIdentifier(HAS_NAV_BAR_KEY, StringDecoder.decode(new byte[]{},
					new byte[]{

					}), StringDecoder.decode(new byte[]{},
					new byte[]{

					}));
			if (resId != 0) {
				hasNavBar = res.getBoolean(resId);
				// Some ROM property values override the resource value
				if (StringDecoder.decode(new byte[]{},
						new byte[]{

						}).equals(romProperty)) {
					hasNavBar = false;
				} else if (StringDecoder.decode(new byte[]{},
						new byte[]{

						}).equals(romProperty)) {
					hasNavBar = true;
				}
			} else {
				hasNavBar = !ViewConfiguration.get(c).hasPermanentMenuKey();
			}
			return hasNavBar;
		}

		/**
		 * Get the height of the action bar
		 *
		 * @param context
		 * @return the height in pixels
		 */
		@TargetApi(14)
		private int getActionBarHeightPx(Context context) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				TypedValue tv = new TypedValue();
				context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
				return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
			}
			return 0;
		}

		/**
		 * Get the height of the navigation bar
		 *
		 * @param context
		 * @return the height in pixels
		 */
		@TargetApi(14)
		private int getNavBarHeightPx(Context context) {
			Resources resources = context.getResources();
			boolean hasNavBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && checkNavBarConfig(context);
			return hasNavBar ? getDimenPixelSize(resources, portrait ? NAV_BAR_HEIGHT_RES :
					NAV_BAR_WIDTH_RES) : 0;
		}

		/**
		 * Get the width of the navigation bar
		 *
		 * @param context
		 * @return the width in pixels
		 */
		@TargetApi(14)
		private int getNavBarWidthPx(Context context) {
			Resources resources = context.getResources();
			boolean hasNavBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && checkNavBarConfig(context);
			return hasNavBar ? getDimenPixelSize(resources, NAV_BAR_WIDTH_KEY) : 0;
		}

		@SuppressLint("NewApi")
		private float getSmallestWidthDp(Activity activity) {
			DisplayMetrics metrics = new DisplayMetrics();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
			} else {
				activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			}
			float widthDp = metrics.widthPixels / metrics.density;
			float heightDp = metrics.heightPixels / metrics.density;
			return Math.min(widthDp, heightDp);
		}

		/**
		 * Should a navigation bar appear at the bottom of the screen in the current
		 * device configuration? A navigation bar may appear on the right side of
		 * the screen in certain configurations.
		 *
		 * @return True if navigation should appear at the bottom of the screen, False otherwise.
		 */
		public boolean isTablet() {
			return smallestWidthDp >= 600 || portrait;
		}

		/**
		 * Get the height of the system status bar.
		 *
		 * @return The height of the status bar (in pixels).
		 */
		public int getStatusBarHeight() {
			return statusBarHeight;
		}

		/**
		 * Get the height of the action bar.
		 *
		 * @return The height of the action bar (in pixels).
		 */
		public int getActionBarHeight() {
			return actionBarHeight;
		}

		/**
		 * @return true if the device has a navigation bar
		 */
		public boolean hasNavBarKey() {
			return hasNavBar;
		}

		/**
		 * Get the height of the system navigation bar.
		 *
		 * @return The height of the navigation bar (in pixels). If the device does not have
		 * soft navigation keys, this will always return 0.
		 */
		public int getNavBarHeight() {
			return navBarHeight;
		}

		/**
		 * Get the width of the system navigation bar when it is placed vertically on the screen.
		 *
		 * @return The width of the navigation bar (in pixels). If the device does not have
		 * soft navigation keys, this will always return 0.
		 */
		public int getNavBarWidth() {
			return navBarWidth;
		}

		/**
		 * Get the layout inset for any system UI that appears at the bottom of the screen.
		 *
		 * @return The bottom layout inset (in pixels).
		 */
		public int getBottomNavBarHeight() {
			if (navBarEnabledFlag && isTablet())
				return navBarHeight;
			return 0;
		}

		/**
		 * Get the layout inset for any system UI that appears at the right of the screen.
		 *
		 * @return The right layout inset (in pixels).
		 */
		public int getSideNavBarWidth() {
			if (navBarEnabledFlag && !isTablet())
				return navBarWidth;
			return 0;
		}

		/**
		 * Get the layout inset for any system UI that appears at the top of the screen.
		 *
		 * @param withActionBarInset
		 * 		- Whether or not the ActionBar height should be included in the top inset.
		 * @return The top layout inset (in pixels).
		 */
		public int getTopInset(boolean withActionBarInset) {
			return (statusBarEnabledFlag ? statusBarHeight : 0)
					+ (withActionBarInset ? actionBarHeight : 0);
		}

	}

}
