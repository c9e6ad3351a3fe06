package unnamed;

/**
 * 隐私状态监听 ({@link DefaultPrivacyStub} 为其空实现)
 */
public interface PrivacyListener {
}
