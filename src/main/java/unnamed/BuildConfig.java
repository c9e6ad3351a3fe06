package unnamed;

public final class BuildConfig {

    public static final String CONFIG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String BUILD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String EXTRA_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 5010328;
    public static final boolean DEBUG = false;
}
