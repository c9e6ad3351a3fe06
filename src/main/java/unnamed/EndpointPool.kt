package unnamed

import kotlin.random.Random

class EndpointPool private constructor() {

    // Singleton accessor
    companion object {
        private object Holder {
            val INSTANCE = EndpointPool()
        }
        fun getInstance(): EndpointPool = Holder.INSTANCE
    }

    // Lookup keys and the ids paired with them
    private val k_qaryId: String
    private val id_qary: Int

    private val k_alt3: String
    private val id_alt3: Int
    private val k_alt4: String
    private val id_alt4: Int
    private val k_pry: String
    private val k_aux: String
    private val id_aux: Int

    private val k_alt1: String
    private val id_alt1: Int
    private val k_alt2: String
    private val id_alt2: Int

    private val id_pry: Int
    private val k_alt5: String
    private val id_alt5: Int
    private val k_alt6: String
    private val id_alt6: Int
    private val k_tmp: String
    private val id_tmp: Int

    private val k_ext1: String
    private val id_ext1: Int
    private val k_ext2: String
    private val id_ext2: Int

    // pending pairs per group
    private val m_srcPairs = ArrayList<Pair<String,Int>>()
    private val m_altPairs = ArrayList<Pair<String,Int>>()
    private val m_ext1Pairs = ArrayList<Pair<String,Int>>()
    private val m_ext2Pairs = ArrayList<Pair<String,Int>>()
    private val m_ext3Pairs = ArrayList<Pair<String,Int>>()
    private val m_ext4Pairs = ArrayList<Pair<String,Int>>()

    // activated pairs per group
    private val a_src = ArrayList<Pair<String,Int>>()
    private val a_alt = ArrayList<Pair<String,Int>>()
    private val a_ext1 = ArrayList<Pair<String,Int>>()
    private val a_ext2 = ArrayList<Pair<String,Int>>()
    private val a_ext3 = ArrayList<Pair<String,Int>>()
    private val a_ext4 = ArrayList<Pair<String,Int>>()

    init {
        k_qaryId = StringDecoder.decode(ByteArray(0), ByteArray(0))
        id_qary  = 1000001
        k_alt3   = StringDecoder.decode(ByteArray(0), ByteArray(0))
        id_alt3  = 1000002
        k_alt4   = StringDecoder.decode(ByteArray(0), ByteArray(0))
        id_alt4  = 1000003
        k_pry    = StringDecoder.decode(ByteArray(0), ByteArray(0))
        k_aux    = StringDecoder.decode(ByteArray(0), ByteArray(0))
        id_aux   = 1000005
        k_alt1   = StringDecoder.decode(ByteArray(0), ByteArray(0))
        id_alt1  = 1000011
        k_alt2   = StringDecoder.decode(ByteArray(0), ByteArray(0))
        id_alt2  = 1000012
        id_pry   = 1000004
        k_alt5   = StringDecoder.decode(ByteArray(0), ByteArray(0))
        id_alt5  = 1000013
        k_alt6   = StringDecoder.decode(ByteArray(0), ByteArray(0))
        id_alt6  = 1000021
        k_tmp    = StringDecoder.decode(ByteArray(0), ByteArray(0))
        id_tmp   = 1000031

        k_ext1   = StringDecoder.decode(ByteArray(0), ByteArray(0))
        id_ext1  = 1000041
        k_ext2   = StringDecoder.decode(ByteArray(0), ByteArray(0))
        id_ext2  = 1000051
    }

    private var srcMap: Map<String,String>? = null

    fun setSourceMap(map: Map<String,String>?) {
        if (map != null) {
            srcMap = map
            seedFromMap(map)
        }
    }

    fun getSourceMap(): Map<String,String>? = srcMap

    private fun seedFromMap(m: Map<String,String>?) {
        if (m == null) return
        m[k_qaryId]?.let { m_srcPairs.add(it to id_qary) }
        m[k_alt3]?.let { m_srcPairs.add(it to id_alt3) }
        m[k_alt4]?.let { m_srcPairs.add(it to id_alt4) }
        m[k_pry]?.let { m_srcPairs.add(it to id_pry) }
        m[k_aux]?.let { m_srcPairs.add(it to id_aux) }
        m[k_alt1]?.let { m_altPairs.add(it to id_alt1) }
        m[k_alt2]?.let { m_altPairs.add(it to id_alt2) }
        m[k_alt5]?.let { m_altPairs.add(it to id_alt5) }
        m[k_alt6]?.let { m_ext2Pairs.add(it to id_alt6) }
        m[k_tmp]?.let { m_ext4Pairs.add(it to id_tmp) }
        m[k_ext1]?.let { m_ext3Pairs.add(it to id_ext1) }
        m[k_ext2]?.let { m_ext1Pairs.add(it to id_ext2) }
    }

    // Key and id getters
    fun getPrimaryKeyName(): String = k_pry
    fun getPrimaryIdValue(): Int = id_pry
    fun getQuinaryKeyName(): String = k_qaryId
    fun getQuinaryIdValue(): Int = id_qary
    fun getAltIdAsAltId(): Int = id_alt3
    fun getAltKey2AsAltKey3(): String = k_alt4
    fun getQuaternaryIdAsAltIdValue(): Int = id_tmp
    fun getAltKey2String(): String = k_alt1
    fun getAltId2Value(): Int = id_alt1

    fun getAltId3Value(): Int = id_alt5
    fun getAltKey3Name(): String = k_alt6
    fun getAltId1AsAltKeyId(): Int = id_alt2
    fun getExtraKey1Name(): String = k_ext1
    fun getExtraId1IntValue(): Int = id_ext1
    fun getExtraKey2Name(): String = k_ext2
    fun getExtraId2Value(): Int = id_ext2
    fun getAlt3Key(): String = k_alt3
    fun getAlt4Id(): Int = id_alt4
    fun getAuxKey(): String = k_aux
    fun getAuxId(): Int = id_aux
    fun getAlt2Key(): String = k_alt2
    fun getAlt5Key(): String = k_alt5
    fun getAlt6Id(): Int = id_alt6
    fun getTmpKey(): String = k_tmp

    // Moves pending pairs to the active lists, preloading each one
    fun activateFirstEach() {
        if (m_srcPairs.isNotEmpty()) {
            val p = m_srcPairs.removeAt(0)
            ResourceCacheManager.getInstance().preload(p.first, p.second)
            a_src.add(p)
        }
        if (m_altPairs.isNotEmpty()) {
            val p = m_altPairs.removeAt(0)
            ResourceCacheManager.getInstance().preload(p.first, p.second)
            a_alt.add(p)
        }
        if (m_ext1Pairs.isNotEmpty()) {
            val p = m_ext1Pairs.removeAt(0)
            ResourceCacheManager.getInstance().preload(p.first, p.second)
            a_ext1.add(p)
        }
        if (m_ext2Pairs.isNotEmpty()) {
            val p = m_ext2Pairs.removeAt(0)
            ResourceCacheManager.getInstance().preload(p.first, p.second)
            a_ext2.add(p)
        }
    }

    fun activateAll() {
        for (p in m_srcPairs) { ResourceCacheManager.getInstance().preload(p.first, p.second); a_src.add(p) }
        m_srcPairs.clear()
        for (p in m_altPairs) { ResourceCacheManager.getInstance().preload(p.first, p.second); a_alt.add(p) }
        m_altPairs.clear()
        for (p in m_ext1Pairs) { ResourceCacheManager.getInstance().preload(p.first, p.second); a_ext1.add(p) }
        m_ext1Pairs.clear()
        for (p in m_ext2Pairs) { ResourceCacheManager.getInstance().preload(p.first, p.second); a_ext2.add(p) }
        m_ext2Pairs.clear()
        for (p in m_ext3Pairs) { ResourceCacheManager.getInstance().preload(p.first, p.second); a_ext3.add(p) }
        m_ext3Pairs.clear()
        for (p in m_ext4Pairs) { ResourceCacheManager.getInstance().preload(p.first, p.second); a_ext4.add(p) }
        m_ext4Pairs.clear()
    }

    // Picks a random active key, else the first pending one, else an empty string
    fun pickPrimaryKey(): String {
        val pick = if (a_src.isNotEmpty()) Random.nextInt(a_src.size) else 0
        if (a_src.isNotEmpty()) return a_src[pick].first
        return if (m_srcPairs.isNotEmpty()) m_srcPairs[0].first else ""
    }

    fun pickAltKey(): String {
        val pick = if (a_alt.isNotEmpty()) Random.nextInt(a_alt.size) else 0
        if (a_alt.isNotEmpty()) return a_alt[pick].first
        return if (m_altPairs.isNotEmpty()) m_altPairs[0].first else ""
    }

    fun pickExtra1Key(): String {
        val pick = if (a_ext1.isNotEmpty()) Random.nextInt(a_ext1.size) else 0
        if (a_ext1.isNotEmpty()) return a_ext1[pick].first
        return if (m_ext1Pairs.isNotEmpty()) m_ext1Pairs[0].first else ""
    }

    fun pickExtra2Key(): String {
        val pick = if (a_ext2.isNotEmpty()) Random.nextInt(a_ext2.size) else 0
        if (a_ext2.isNotEmpty()) return a_ext2[pick].first
        return if (m_ext2Pairs.isNotEmpty()) m_ext2Pairs[0].first else ""
    }

    fun pickExtra3Key(): String {
        val pick = if (a_ext3.isNotEmpty()) Random.nextInt(a_ext3.size) else 0
        if (a_ext3.isNotEmpty()) return a_ext3[pick].first
        return if (m_ext3Pairs.isNotEmpty()) m_ext3Pairs[0].first else ""
    }

    fun pickExtra4Key(): String {
        val pick = if (a_ext4.isNotEmpty()) Random.nextInt(a_ext4.size) else 0
        if (a_ext4.isNotEmpty()) return a_ext4[pick].first
        return if (m_ext4Pairs.isNotEmpty()) m_ext4Pairs[0].first else ""
    }

    fun activateFirstExtras() {
        if (m_ext3Pairs.isNotEmpty()) {
            val p = m_ext3Pairs.removeAt(0)
            ResourceCacheManager.getInstance().preload(p.first, p.second)
            a_ext3.add(p)
        }
        if (m_ext4Pairs.isNotEmpty()) {
            val p = m_ext4Pairs.removeAt(0)
            ResourceCacheManager.getInstance().preload(p.first, p.second)
            a_ext4.add(p)
        }
    }
}
