/*
 * A plain bean of a signed-in user's id and creation time.
 */
package unnamed;

/**
 * 第二套账号系统的登录用户 (fastjson)
 */
public class UserInfo2 {
    public String userId;
    public long createTime;
}
