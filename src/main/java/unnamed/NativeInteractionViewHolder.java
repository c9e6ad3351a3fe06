/*
 * Maps the view slots that BannerAdView3 asks for onto child views of the native interstitial
 * style-4 layout. Every getter looks up its view in rootView, inherited from the superclass,
 * through a fresh findViewById call on each use, so nothing is cached and results follow the
 * current rootView. The same button id backs both the main view and the call-to-action view.
 * setNativeDate first lets the superclass bind the ad data, then renders that data into the logo
 * image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 原生插屏样式4
 */
public class NativeInteractionViewHolder extends BannerAdView3 {

	/**
	 * Passes both arguments straight to BannerAdView3 and keeps no state of its own.
	 */
	public NativeInteractionViewHolder(Context context, ViewGroup container) {
		super(context, container);
	}

	/**
	 * Returns null if the layout has no title id; a view of another type under that id throws
	 * ClassCastException at the cast.
	 */
	@Override
	public TextView getTitleView() {
		long currentTimeMillis = System.currentTimeMillis();
		TextView titleView = (TextView) rootView.findViewById(R.id.title);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return titleView;
	}

	/**
	 * The description slot is filled from the child with the des id.
	 */
	@Override
	public TextView getDescView() {
		long currentTimeMillis = System.currentTimeMillis();
		TextView textView = (TextView) rootView.findViewById(R.id.des);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return textView;
	}

	/**
	 * The text slot is the countdown label of this layout, not a general text field.
	 */
	@Override
	public TextView getTextView() {
		long currentTimeMillis = System.currentTimeMillis();
		TextView countDownView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return countDownView;
	}

	/**
	 * The icon slot is served by the ad-tag image, so code filling the icon draws into that view.
	 */
	@Override
	public ImageView getIconView() {
		long currentTimeMillis = System.currentTimeMillis();
		ImageView adTagView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTagView;
	}

	/**
	 * Marked non-null, so it relies on the layout always containing the btn id; the same view is
	 * returned by getCtaView.
	 */
	@Override
	public @NonNull
	View getMainView() {
		long currentTimeMillis = System.currentTimeMillis();
		View cfBtn = rootView.findViewById(R.id.btn);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return cfBtn;
	}

	/**
	 * The logo slot is the banner_2 image, which setNativeDate also renders into.
	 */
	@Override
	public ImageView getLogoView() {
		long currentTimeMillis = System.currentTimeMillis();
		ImageView imageView = (ImageView) rootView.findViewById(R.id.banner_2);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return imageView;
	}

	/**
	 * A missing or differently typed banner_container child gives null or a ClassCastException, as
	 * with the other getters.
	 */
	@Override
	public ViewGroup getBannerContainer() {
		long currentTimeMillis = System.currentTimeMillis();
		ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.banner_container);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bannerContainer;
	}

	/**
	 * Shares the btn view with getMainView, so the cast only succeeds while that view is a
	 * TextView.
	 */
	@Override
	public TextView getCtaView() {
		long currentTimeMillis = System.currentTimeMillis();
		TextView actionText = (TextView) rootView.findViewById(R.id.btn);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return actionText;
	}

	/**
	 * The close slot uses the naive_interction_ad_close_btn id exactly as spelled.
	 */
	@Override
	public View getCloseView() {
		long currentTimeMillis = System.currentTimeMillis();
		View adCloseButton = rootView.findViewById(R.id.naive_interction_ad_close_btn);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adCloseButton;
	}

	/**
	 * Always reports image style 1, whatever ad data is bound.
	 */
	@Override
	public int getImageStyle() {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return 1;
	}

	/**
	 * The image slot is the little_icon view, not the larger banner image.
	 */
	@Override
	public ImageView getImageView() {
		long currentTimeMillis = System.currentTimeMillis();
		ImageView imageView = (ImageView) rootView.findViewById(R.id.little_icon);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return imageView;
	}

	/**
	 * Supplies the layout resource whose ids every getter in this class depends on.
	 */
	@Override
	public int getLayoutId() {
		long currentTimeMillis = System.currentTimeMillis();
		int layoutResId = R.layout.yg_sdk_interction_style_4;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return layoutResId;
	}

	/**
	 * The superclass binds first, so its setup is complete before the logo is drawn; a new
	 * ImageViewRenderer is made per call and not kept, and rendering is skipped when the layout
	 * has no logo view.
	 */
	@Override
	public void setNativeDate(BaseNativeAd<?> data) {
		long currentTimeMillis = System.currentTimeMillis();
		super.setNativeDate(data);
		ImageView view = getLogoView();
		if (view != null) {
			new ImageViewRenderer(view).onStateChanged(data);
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1715329322819L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
