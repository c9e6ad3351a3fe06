/*
 * Holds app-wide string constants and two integer type codes as companion-object members. Every
 * string here, the prefix and the thirty-one keys, is built at runtime by StringDecoder.decode
 * from two byte arrays when its companion object is first initialized, so none of them can be a
 * compile-time const. @JvmField exposes each string as a plain static field to Java callers, with
 * no getter. An exception thrown by decode during that initialization would surface on first
 * access as an initializer error for the whole companion, not for one field.
 */
package unnamed

/**
 * Serves only as a namespace; all members live in nested companion objects.
 */
class Constants {

    companion object {
        /**
         * Shared prefix string, computed once per process when the Constants companion loads.
         */
        @JvmField
        val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Integer type codes, kept apart from the string keys in their own namespace.
     */
    class Types {
        companion object {
            /**
             * Unlike the decoded strings, these are true compile-time constants and are inlined at
             * each use site.
             */
            const val TYPE_A = 1
            const val TYPE_B = 2
        }
    }

    /**
     * Namespace for the thirty-one string keys key01 to key31.
     */
    class Keys {
        companion object {
            /**
             * Accessing any one key initializes this companion and decodes all thirty-one keys at
             * once, in declaration order.
             */
            @JvmField
            val key01 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key02 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key03 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key04 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key05 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key06 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key07 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key08 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key09 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key10 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key11 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key14 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key15 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key16 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key17 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key18 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key19 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key20 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key21 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key22 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key23 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key24 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key25 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key26 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key27 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key28 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key29 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key30 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val key31 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
