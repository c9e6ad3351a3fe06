package unnamed

import android.view.View

/**
 * Provides an optional View.
 */
interface ViewProvider {
    fun getView(): View?
}
