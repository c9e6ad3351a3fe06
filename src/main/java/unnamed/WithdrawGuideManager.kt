/*
 * One shared instance stores the guide flag; only the value 1 turns it on, so 0, 2 or -1 all read
 * as off.
 */
package unnamed

/** The withdraw guide switch that the quiz page sends with videoInit (withdrawGuide: 1 on). */
class WithdrawGuideManager private constructor() {
    private var guide: Int = 0

    fun isGuideEnabled(): Boolean = guide == 1

    companion object {
        @JvmStatic
        val instance = WithdrawGuideManager()

        @JvmStatic
        fun setWithdrawGuide(guide: Int) {
            instance.guide = guide
        }
    }
}
