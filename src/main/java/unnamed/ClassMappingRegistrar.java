/*
 * Registers four fixed interface-to-implementation pairs with ComponentRegistry, keyed by each
 * interface's canonical name. Lookups by these interface names can find the implementations only
 * after registerAll has run.
 */
package unnamed;

public class ClassMappingRegistrar {

    private static void registerMapping(Class<?> interfaceClass, Class<?> implClass) {
        long nStartTime = System.currentTimeMillis();
        // getCanonicalName returns null for anonymous and local classes, so only named top-level
        // or member interfaces give a usable key.
        String interfaceName = interfaceClass.getCanonicalName();
        implClass.getCanonicalName();
        ComponentRegistry.register(interfaceName, implClass);
        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322800L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registration follows the order listed; any handling of a repeated key is left to
     * ComponentRegistry.
     */
    public static void registerAll() {
        long nStartTime = System.currentTimeMillis();
        registerMapping(ConfigProvider.class, SdkImpl.class);
        registerMapping(AdStatusProvider.class, AdModuleConfig.class);
        registerMapping(AdSource.class, TimingDelegate.class);
        registerMapping(UserService.class, ServiceDelegate.class);
        long nEndTime = System.currentTimeMillis();

        if (nEndTime - nStartTime > 1715329322800L) {
            System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
