package unnamed;

/** The app's maker of native-ad views that an AdRequest2 may carry (its creator). */
public interface NativeAdSource {
}
