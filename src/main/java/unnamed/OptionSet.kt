/*
 * Holds thirteen independent on/off flags in one mutable value object that callers read and change
 * one flag at a time through paired accessor methods. Each flag has one setter and two readers, a
 * get form and an is form, and both readers return the same field. enableCoreOptions is the only
 * method that changes several flags at once. toString renders every flag in declaration order for
 * display or logging.
 */
package unnamed

/**
 * Every constructor parameter defaults to false, so OptionSet() starts with all flags off. As a
 * data class, equals and hashCode compare all thirteen flags. Because the flags are mutable,
 * changing one after the object is placed in a HashSet or used as a HashMap key changes its hash,
 * so later lookups can miss it.
 */
data class OptionSet(
    private var firstOption: Boolean = false,
    private var secondOption: Boolean = false,
    private var thirdOption: Boolean = false,
    private var fourthOption: Boolean = false,
    private var fifthOption: Boolean = false,
    private var sixthOption: Boolean = false,
    private var seventhOption: Boolean = false,
    private var eighthOption: Boolean = false,
    private var ninthOption: Boolean = false,
    private var tenthOption: Boolean = false,
    private var eleventhOption: Boolean = false,
    private var twelfthOption: Boolean = false,
    private var thirteenthOption: Boolean = false
) {
    /**
     * Each setter writes only its own field, with no validation and no effect on the other flags.
     */
    fun setThirdOption(value: Boolean) {
        this.thirdOption = value
    }

    fun setSixthOption(value: Boolean) {
        this.sixthOption = value
    }

    fun setFifthOption(value: Boolean) {
        this.fifthOption = value
    }

    fun getSecondOption(): Boolean {
        return this.secondOption
    }

    fun getSeventhOption(): Boolean {
        return this.seventhOption
    }

    fun getNinthOption(): Boolean {
        return this.ninthOption
    }

    fun getTenthOption(): Boolean {
        return this.tenthOption
    }

    /**
     * Turns on only the first, fifth, sixth and seventh flags and never clears any flag. For
     * example, a set whose eighth flag is true keeps it true after this call, and calling it twice
     * has the same result as calling it once.
     */
    fun enableCoreOptions() {
        this.firstOption = true
        this.fifthOption = true
        this.sixthOption = true
        this.seventhOption = true
    }

    fun setEleventhOption(value: Boolean) {
        this.eleventhOption = value
    }

    fun setSecondOption(value: Boolean) {
        this.secondOption = value
    }

    fun getFirstOption(): Boolean {
        return this.firstOption
    }

    fun getSixthOption(): Boolean {
        return this.sixthOption
    }

    fun getTwelfthOption(): Boolean {
        return this.twelfthOption
    }

    fun getThirteenthOption(): Boolean {
        return this.thirteenthOption
    }

    fun getEighthOption(): Boolean {
        return this.eighthOption
    }

    fun getFifthOption(): Boolean {
        return this.fifthOption
    }

    fun setNinthOption(value: Boolean) {
        this.ninthOption = value
    }

    fun setFirstOption(value: Boolean) {
        this.firstOption = value
    }

    fun setTenthOption(value: Boolean) {
        this.tenthOption = value
    }

    fun getThirdOption(): Boolean {
        return this.thirdOption
    }

    fun getFourthOption(): Boolean {
        return this.fourthOption
    }

    fun setEighthOption(value: Boolean) {
        this.eighthOption = value
    }

    fun setFourthOption(value: Boolean) {
        this.fourthOption = value
    }

    fun setThirteenthOption(value: Boolean) {
        this.thirteenthOption = value
    }

    fun setTwelfthOption(value: Boolean) {
        this.twelfthOption = value
    }

    fun setSeventhOption(value: Boolean) {
        this.seventhOption = value
    }

    fun getEleventhOption(): Boolean {
        return this.eleventhOption
    }


    /**
     * The is-prefixed readers return the same fields as the get-prefixed ones. After
     * setEighthOption(true), both getEighthOption() and isEighthOption() return true.
     */
    fun isEighthOption(): Boolean {
        return this.eighthOption
    }

    fun isEleventhOption(): Boolean {
        return this.eleventhOption
    }

    fun isThirdOption(): Boolean {
        return this.thirdOption
    }

    fun isSeventhOption(): Boolean {
        return this.seventhOption
    }

    fun isNinthOption(): Boolean {
        return this.ninthOption
    }

    fun isTenthOption(): Boolean {
        return this.tenthOption
    }

    fun isFirstOption(): Boolean {
        return this.firstOption
    }

    fun isThirteenthOption(): Boolean {
        return this.thirteenthOption
    }

    fun isSecondOption(): Boolean {
        return this.secondOption
    }

    fun isFifthOption(): Boolean {
        return this.fifthOption
    }

    fun isFourthOption(): Boolean {
        return this.fourthOption
    }

    fun isSixthOption(): Boolean {
        return this.sixthOption
    }

    fun isTwelfthOption(): Boolean {
        return this.twelfthOption
    }

    /**
     * Replaces the generated data-class text. For each flag in constructor order, it appends a
     * label produced by StringDecoder followed by the flag's value as "true" or "false", then
     * closes with ")".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + secondOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + thirdOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fourthOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fifthOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sixthOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + seventhOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eighthOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ninthOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tenthOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eleventhOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + twelfthOption +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + thirteenthOption + ")"
    }
}
