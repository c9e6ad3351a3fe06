/*
 * Plain public String fields, all null until set; even sex and privilege are held as strings.
 */
package unnamed;

/**
 * 第三方 (微信) 授权得到的用户资料
 */
public class LoadResult {
    public String openId;
    public String nickname;
    public String sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headImgUrl;
    public String privilege;
    public String unionId;
    public String extra;
}
