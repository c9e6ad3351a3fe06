/*
 * Maps interface classes to implementation classes by passing each interface's canonical name and
 * the implementation class to ComponentRegistry. registerAll registers five fixed pairs, one after
 * another, on the calling thread.
 */
package unnamed;

/**
 * 类映射注册中心。
 * <p>
 * 用于统一注册接口类与实现类的映射关系。
 * 通过 `registerPair` 方法，可以将接口类与其对应的实现类进行关联。
 * </p>
 */
public class ClassMappingRegistry {

    /**
     * 注册一个接口类与其实现类的映射关系。
     *
     * @param componentClass  接口类，作为服务标识
     * @param serviceProvider 实现类，提供具体实现逻辑
     */
    private static void registerPair(Class<?> componentClass, Class<?> serviceProvider) {
        long startTime = System.currentTimeMillis();
        // The canonical name is the registry key, so lookups must use the same fully qualified
        // dotted form. Anonymous and local classes have no canonical name, and getCanonicalName
        // returns null for them.
        String componentName = componentClass.getCanonicalName();
        String providerName = serviceProvider.getCanonicalName();
        ComponentRegistry.register(componentName, serviceProvider);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册所有接口类与其实现类的映射关系。
     */
    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        registerPair(AdDelegate.class, AlipayPayment.class);
        registerPair(InnerBuyService.class, TimedInnerBuyService.class);
        registerPair(ConfigConstants2.class, AppInitializer3.class);
        registerPair(AdContextListener.class, AdLauncher.class);
        registerPair(PayChannel.class, WxPayLoginHandler.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715329322246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
