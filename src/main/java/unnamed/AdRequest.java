/*
 * Holds the parsed version info of an update check; each setter returns this so a parser can chain
 * calls, and getCacheKey derives a file key from the version code and the url.
 */
package unnamed;

/**
 * 更新实体: 检查更新接口解析出的新版本信息
 */
public class AdRequest {
    private String url;
    private String md5;
    private int versionCode;
    private String versionName;
    private String releaseNotes;
    private boolean forceUpdate;
    private boolean skippable;

    public String getUrl() {
        return url;
    }

    public AdRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public AdRequest setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public AdRequest setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public AdRequest setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public AdRequest setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
        return this;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public AdRequest setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    /** 是否可忽略此版本 */
    public boolean isSkippable() {
        return skippable;
    }

    public AdRequest setSkippable(boolean skippable) {
        this.skippable = skippable;
        return this;
    }

    /** 下载文件名所用的键: 版本号与下载地址 */
    public String getCacheKey() {
        // String.valueOf turns a null url into "null", so no exception is thrown; versionCode 12
        // with url "a" (hashCode 97) gives "12_61". Different urls can share a hash, and a
        // negative hash gives eight hex digits.
        return versionCode + "_" + Integer.toHexString(String.valueOf(url).hashCode());
    }
}
