package unnamed;

/**
 * {@link PrivacyListener} 的空实现.
 */
public class DefaultPrivacyStub implements PrivacyListener {

}
