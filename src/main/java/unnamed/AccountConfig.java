package unnamed;

/**
 * 第二套账号系统下发的账号配置 (fastjson 原样缓存)
 */
public class AccountConfig {
}
