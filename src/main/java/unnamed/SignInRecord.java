/*
 * Plain field holder: a suffix string mapped to two nullable Integer values.
 */
package unnamed;

/**
 * 签到奖励配置项: 设备 id 末位 -> (活跃类型, 参数类型)
 */
public class SignInRecord {
    public String suffix;
    public Integer first;
    public Integer second;
}
