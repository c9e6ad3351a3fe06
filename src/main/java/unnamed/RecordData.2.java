package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class RecordData extends IdentifierHolder {

	// --- 内部定义的常量 ---
	public static final String CONFIG_KEY_A = StringDecoder.decode(new byte[]{},
	                                                                new byte[]{});

	public static final int LEVEL_LOW = 1;

	public static final int KIND_SECONDARY = 2;
	public static final int KIND_TERTIARY = 3;

	private String alias;
	private String key;
	private String desc;
	private String host3;
	private String host4;
	private String positionId;
	private boolean locked;
	private String region;
	private String checksum2;
	private int depth2;
	private String email;
	private String channel;
	private String url;

	private JSONObject extras;
	private String imageUrl;
	private String language;
	private String address;
	private long duration2;
	private String category;
	private long duration;
	private String userId;
	private int categoryName;
	private String sessionId;
	private double ratio3;
	private String endpoint;
	private long capacity;
	private Double ratio;
	private String version;
	private String checksum;
	private int depth;
	private Boolean active2;
	private String coverUrl;
	private List<String> tagList;
	private long startTime;
	private int rank;
	private int index2;
	private Boolean active;
	private boolean enabled;
	private Boolean selected;

	private long createdAt = -1L;
	private double weight = -1.0;
	private double factor = -1.0;
	private int count = 0;
	private int index = -1;
	private int position = -1;
	private boolean ready = AdConfigManager2.isEnabledInConfig();

    public int getIndex2()
    {
        long l = System.currentTimeMillis();
        int i = index2;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322702L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return i;
    }

    public String getRegion()
    {
        long l = System.currentTimeMillis();
        String s = region;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322702L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    public String getDeviceId3()
    {
        long l = System.currentTimeMillis();
        String s = desc;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    public String getTitle()
    {
        long l = System.currentTimeMillis();
        String s = positionId;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    public void setDeviceId2(String s)
    {
        long l = System.currentTimeMillis();
        desc = s;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public Boolean getFeatured()
    {
        long l = System.currentTimeMillis();
        Boolean boolean1 = active;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return boolean1;
    }

    public int getPageCount()
    {
        long l = System.currentTimeMillis();
        int i = rank;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return i;
    }

    public void setLabel(String s)
    {
        long l = System.currentTimeMillis();
        channel = s;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public String getAuthor()
    {
        long l = System.currentTimeMillis();
        String s = alias;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    public List<String> getPages()
    {
        long l = System.currentTimeMillis();
        List<String> list = tagList;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return list;
    }

    public int getOffset()
    {
        long l = System.currentTimeMillis();
        int i = categoryName;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return i;
    }

    public String getUrl()
    {
        long l = System.currentTimeMillis();
        String s = email;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    public void setTimestamp2(long l)
    {
        long l1 = System.currentTimeMillis();
        capacity = l;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715329322703L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public long getDuration()
    {
        long l = System.currentTimeMillis();
        long l1 = duration2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715329322701L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return l1;
    }

    public void setPages(List<String> list)
    {
        long l = System.currentTimeMillis();
        tagList = list;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public String getSummary()
    {
        long l = System.currentTimeMillis();
        String s = checksum2;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    public int getDepth()
    {
        long l = System.currentTimeMillis();
        int i = depth2;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return i;
    }

    public void setStartTime2(long l)
    {
        long l1 = System.currentTimeMillis();
        startTime = l;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715329322701L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public String getSubtitle()
    {
        long l = System.currentTimeMillis();
        String s = key;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    public void setIndex(int i)
    {
        long l = System.currentTimeMillis();
        index = i;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    // Time since startTime on the uptime clock, or 0 when no start was recorded
    public long getElapsedTime()
    {
        long l = System.currentTimeMillis();
        if(startTime <= 0L) { long l2 = System.currentTimeMillis() - l; if (l2 > 1715329322701L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); } return 0L; }
        long l1 = Math.max(0L, SystemClock.uptimeMillis() - startTime);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1715329322701L) { System.out.println(l3 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return l1;
    }

    public void setPayload(JSONObject jsonobject)
    {
        long l = System.currentTimeMillis();
        extras = jsonobject;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public Double getScore()
    {
        long l = System.currentTimeMillis();
        Double double1 = ratio;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return double1;
    }

    public String getCaption()
    {
        long l = System.currentTimeMillis();
        String s = url;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    public String getDescription()
    {
        long l = System.currentTimeMillis();
        String s = checksum;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    public void setHidden(Boolean boolean1)
    {
        long l = System.currentTimeMillis();
        active2 = boolean1;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public boolean isFavorite()
    {
        long l = System.currentTimeMillis();
        boolean flag = locked;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return flag;
    }

    public void setRating(double d)
    {
        long l = System.currentTimeMillis();
        ratio3 = d;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public void setLanguage(String s)
    {
        long l = System.currentTimeMillis();
        language = s;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322702L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public String getHost()
    {
        long l = System.currentTimeMillis();
        String s = host3;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    public void setLevel(int i)
    {
        long l = System.currentTimeMillis();
        depth = i;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public void setCoverUrl(String s)
    {
        long l = System.currentTimeMillis();
        coverUrl = s;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public String getTag()
    {
        long l = System.currentTimeMillis();
        String s = host4;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322702L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return s;
    }

    public double getRatio()
    {
        long l = System.currentTimeMillis();
        double d = factor;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322703L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return d;
    }

    public boolean isVisible()
    {
        long l = System.currentTimeMillis();
        if(!AdConfigManager2.isEnabledInConfig()) { long l2 = System.currentTimeMillis() - l; if (l2 > 1715329322702L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); } return false; }
        boolean flag = ready;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322702L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return flag;
    }

    public void setSessionId(String s)
    {
        long l = System.currentTimeMillis();
        imageUrl = s;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1715329322701L) { System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public void setCreatedAt(long l)
    {
        long l1 = System.currentTimeMillis();
        createdAt = l;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715329322702L) { System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }
}
