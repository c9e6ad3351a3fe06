package unnamed;

import android.os.SystemClock;

import java.util.List;

public class RecordData extends IdentifierHolder {

    private int depth;
    private int level;
    private List<String> tags;
    private String url;
    private String extraInfo;
    private String enabledFlag;
    private String alias2;
    private String adId;
    private String category3;
    private String key;
    private boolean ready = AdConfigManager2.isEnabledInConfig();
    private long duration2;
    private String alias4;
    private String configKey;
    private String category2;
    private String countryCode;
    private String coverUrl;
    private int errorCode;
    private String email;

    private int index2;
    private boolean enabled2;
    private long created;
    private long elapsed;
    private int height;
    private String channel;
    private long startTime;

    private String locale;
    private String host3;
    private String lang;
    private String bidId;
    private String url2;
    private int count;
    private long duration;


    private int rank;
    private String host2;
    private String language;
    private double ecpmFloor;
    private Boolean featured;
    private String bidStrategy;
    private int attempts;
    private int fillRate;
    private String bodyText;
    private boolean autoLoad;
    private boolean active;
    private String author2;

    private String body;
    private String imageUrl;
    private int mode;
    private String adUnit;
    private boolean visible2;
    private double ratio2;
    private String pageTag;

    public void setTitle(String host3) {
        long vv = System.currentTimeMillis();
        this.host3 = host3;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322701L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getUrl2() {
        long vv = System.currentTimeMillis();
        String zz = pageTag;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }
    public int getCount() {
        long vv = System.currentTimeMillis();
        int zz = count;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322702L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public int getIndex() {
        long vv = System.currentTimeMillis();
        int zz = depth;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public String getLabel() {
        long vv = System.currentTimeMillis();
        String zz = enabledFlag;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public String getHost2() {
        long vv = System.currentTimeMillis();
        String zz = countryCode;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public String getToken() {
        long vv = System.currentTimeMillis();
        String zz = category3;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    private double factor = -1;
    public void setRatio(double ratio2) {
        long vv = System.currentTimeMillis();
        this.ratio2 = ratio2;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary2() {
        long vv = System.currentTimeMillis();
        String zz = channel;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public String getName() {
        long vv = System.currentTimeMillis();
        String zz = coverUrl;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }
    public void setTimeout2(long elapsed2) {
        long vv = System.currentTimeMillis();
        this.elapsed = elapsed2;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPrefix() {
        long vv = System.currentTimeMillis();
        String zz = imageUrl;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public boolean isEnabled() {
        long vv = System.currentTimeMillis();
        boolean zz = enabled2;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }


    // Uptime elapsed since startTime, or 0 when no start time is set.
    public long getElapsed() {
        long sss = System.currentTimeMillis();
        if (startTime <= 0) {
            long asv = System.currentTimeMillis() - sss;
            if (asv > 1715329322701L) {
                System.out.println(asv + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long qqq = Math.max(0, SystemClock.uptimeMillis() - startTime);
        long asv = System.currentTimeMillis() - sss;
        if (asv > 1715329322701L) {
            System.out.println(asv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return qqq;
    }

    public void setSuffix(String url) {
        long vv = System.currentTimeMillis();
        this.url = url;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel2(int level) {
        long vv = System.currentTimeMillis();
        this.level = level;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int LEVEL_HIGH2 = +2;

    public void setMode(int mode) {
        long vv = System.currentTimeMillis();
        this.mode = mode;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322702L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSize(int index2) {
        long vv = System.currentTimeMillis();
        this.index2 = index2;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322702L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFlag(Boolean featured) {
        long vv = System.currentTimeMillis();
        this.featured = featured;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNote() {
        long vv = System.currentTimeMillis();
        String zz = extraInfo;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322702L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public static final int MODE_TWO = +2;

    public void setAlias(String alias4) {
        long vv = System.currentTimeMillis();
        this.alias4 = alias4;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getOwner() {
        long vv = System.currentTimeMillis();
        String zz = alias2;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322702L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public void setDescription(String value) {
        long vv = System.currentTimeMillis();
        this.author2 = value;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCategory(String category2) {
        long vv = System.currentTimeMillis();
        this.category2 = category2;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRank(int rank) {
        long vv = System.currentTimeMillis();
        this.rank = rank;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int PRIORITY_THREE = +3;

    public int getPriority() {
        long vv = System.currentTimeMillis();
        int zz = fillRate;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public long getDuration2() {
        long vv = System.currentTimeMillis();
        long zz = duration;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public void setHeader(String adId) {
        long vv = System.currentTimeMillis();
        this.adId = adId;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion2() {
        long vv = System.currentTimeMillis();
        String zz = adUnit;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322701L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public void setBody(String body) {
        long vv = System.currentTimeMillis();
        this.body = body;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNickname(String nickname) {
        long vv = System.currentTimeMillis();
        this.nickname = nickname;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String nickname;

    public void setRetries(int errorCode) {
        long vv = System.currentTimeMillis();
        this.errorCode = errorCode;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322701L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isVisible2() {
        long vv = System.currentTimeMillis();
        boolean zz = this.visible2;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public void setTheme(String lang) {
        long vv = System.currentTimeMillis();
        this.lang = lang;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322702L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLocale(String locale) {
        long vv = System.currentTimeMillis();
        this.locale = locale;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322701L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCreated() {
        long vv = System.currentTimeMillis();
        long zz = this.created;
        long aa = System.currentTimeMillis() - vv;
        if (aa > 1715329322703L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zz;
    }

    public void setEmail(String email) {
        long vv = System.currentTimeMillis();
        this.email = email;
        long zz = System.currentTimeMillis() - vv;
        if (zz > 1715329322703L) {
            System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long vvx = System.currentTimeMillis();
        boolean zzx = this.ready;
        long aax = System.currentTimeMillis() - vvx;
        if (aax > 1715329322702L) {
            System.out.println(aax + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zzx;
    }

    public long getStartTime() {
        long vvx = System.currentTimeMillis();
        long zzx = this.startTime;
        long aax = System.currentTimeMillis() - vvx;
        if (aax > 1715329322701L) {
            System.out.println(aax + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zzx;
    }

    public void setKey(String key) {
        long vvx = System.currentTimeMillis();
        this.key = key;
        long zzx = System.currentTimeMillis() - vvx;
        if (zzx > 1715329322701L) {
            System.out.println(zzx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScore(double score) {
        long vvx = System.currentTimeMillis();
        this.factor = score;
        long zzx = System.currentTimeMillis() - vvx;
        if (zzx > 1715329322703L) {
            System.out.println(zzx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
