/*
 * Holds one session string in memory and in an MMKV store under fixed store and key names.
 * getCachedValue reads storage only while the memory copy is empty, and saveValue writes both
 * copies but skips empty strings. addListener seeds the value from the current user ID when
 * nothing is stored, then calls the listener once with the result. navigateToRoute opens a fixed
 * path with the route field as an extra, and only when route is non-empty.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The private constructor makes SingletonHolder.instance the one shared object that instance
 * returns.
 */
class AppSessionStore private constructor() {

    companion object {
        @JvmField
        val storeName = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        @JvmField
        val valueKey = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        @JvmStatic
        val instance: AppSessionStore = SingletonHolder.instance
    }

    /**
     * Empty means not loaded yet, so getCachedValue rereads storage on each call until a non-empty
     * value appears.
     */
    private var cachedValue: String = ""
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val initialized = AtomicBoolean(false)
    var route: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** 当前用户 ID，缺失时为空串 */
    private fun currentUserId(): String {
        return ComponentManager.getInstance().userInformationComponent.getCurrentUserId() ?: ""
    }

    /** 立刻回传当前值（内存与存储均无值时先以当前用户 ID 补存） */
    fun addListener(listener: (String) -> Unit) {
        // 内存无值时从存储加载，仍为空则以当前用户 ID 补存
        if (getCachedValue().isEmpty()) {
            val value = ComponentManager.getInstance().userInformationComponent.getCurrentUserId() ?:""
            // An empty user ID is not saved, so the listener then receives an empty string.
            saveValue(value)
        }
        // 回传当前缓存值
        listener(getCachedValue())
    }

    /** 取消监听 */
    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    fun navigateToRoute() {
        if (route.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), route)
                .navigation()
        }
    }

    /** 保存（既写内存也写存储），值为空不存储 */
    fun saveValue(value: String) {
        // Empty input changes neither copy, so this method cannot clear the value.
        if (value.isNotEmpty()) {
            cachedValue = value
            MmkvCache.getInstance().getMmkv(storeName).encode(valueKey, value)
        }
    }

    fun getCachedValue(): String {
        if (cachedValue.isEmpty()) {
            cachedValue = MmkvCache.getInstance().getMmkv(storeName).decodeString(valueKey, "") ?: ""
        }
        return cachedValue
    }

    // ---- 单例内部类 ----
    object SingletonHolder {
        val instance: AppSessionStore = AppSessionStore()
    }
}
