package np.com.ankitgupta.shop;

public final class BuildConfig {
    public static final String APPLICATION_ID = "np.com.example.lenadena";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "lenadena";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "1.0.2";
    public static final boolean DEBUG = BuildConfig.BUILD_TYPE.equals("debug");
    public static final String APP_KEY = "lenadena";
    public static final String UPDATE_URL = "https://lenadena.example/updates/";
}
