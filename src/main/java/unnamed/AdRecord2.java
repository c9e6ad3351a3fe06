/*
 * Holds six string fields describing one ad record, behind plain setters and getters, with value
 * equality over all six. equals, hashCode and toString read the fields through the getters rather
 * than directly, so a subclass that overrides a getter changes all three. equals first asks the
 * other object's canEqual. hashCode folds the same six fields that equals compares, so equal
 * records always hash equally. Every accessor wraps its work in an elapsed-time check that prints
 * only past a fixed threshold and never changes the value returned or stored.
 */
package unnamed;

public class AdRecord2 {
    /**
     * All six fields start null and stay null until their setter runs; null is compared and hashed
     * like any other value.
     */
    private String adPlatform;
    private String adType;
    private String codeId;
    /**
     * ecpm is kept as text, so equals compares it character for character: "1.0" and "1.00" make
     * two records unequal.
     */
    private String ecpm;
    private String posId;
    private String sourceId;

    /**
     * Stores the given reference as is, including null or empty strings; no trimming or validation
     * happens here.
     */
    public void setCodeId(String codeId) {
        // The start time is taken before the assignment so the difference below covers only this
        // method's own work.
        long currentTimeMillis = System.currentTimeMillis();
        this.codeId = codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
    }

    /**
     * Returns whatever was last set, or null if setAdPlatform was never called.
     */
    public String getAdPlatform() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adPlatform;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
        return str;
    }

    public void setSourceId(String sourceId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sourceId = sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
    }

    /**
     * adType is a String here, so "3" and "03" count as different types in equals and hashCode.
     */
    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adType;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
        return str;
    }

    public String getSourceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
        return str;
    }

    /**
     * Compares codeId, posId, sourceId, adType, ecpm and adPlatform in that order and returns
     * false at the first mismatch, so later fields are never read once one differs.
     */
    @Override
    public boolean equals(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        // The identity shortcut returns true without reading any field.
        if (o == this) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715329322708L) {
                System.out
                        .println(currentTimeMillis2
                                + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
            }
            return true;
        } else if (!(o instanceof AdRecord2)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715329322708L) {
                System.out
                        .println(currentTimeMillis3
                                + StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
            }
            return false;
        } else {
            // The cast is safe because the instanceof test above already rejected every other
            // type, including null.
            AdRecord2 adRecord2 = (AdRecord2) o;
            // The other object's canEqual is asked, not this one's. A subclass that overrides
            // canEqual to reject plain AdRecord2 instances keeps equals symmetric in both
            // directions.
            if (!adRecord2.canEqual(this)) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1715329322708L) {
                    System.out.println(
                            currentTimeMillis4 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            String codeId = getCodeId();
            String codeId2 = adRecord2.getCodeId();
            // Null-safe comparison: two nulls match, and one null against a value does not. For
            // example, codeId null here and "x" there returns false.
            if (codeId != null ? !codeId.equals(codeId2) : codeId2 != null) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1715329322708L) {
                    System.out.println(currentTimeMillis5
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            // posId is checked only after codeId matched.
            String posId = getPosId();
            String posId2 = adRecord2.getPosId();
            if (posId != null ? !posId.equals(posId2) : posId2 != null) {
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 > 1715329322708L) {
                    System.out.println(currentTimeMillis6
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            // sourceId follows the same null-safe rule as the fields before it.
            String sourceId = getSourceId();
            String sourceId2 = adRecord2.getSourceId();
            if (sourceId != null ? !sourceId.equals(sourceId2) : sourceId2 != null) {
                long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis7 > 1715329322708L) {
                    System.out.println(currentTimeMillis7
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            String adType = getAdType();
            String adType2 = adRecord2.getAdType();
            if (adType != null ? !adType.equals(adType2) : adType2 != null) {
                long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis8 > 1715329322708L) {
                    System.out.println(currentTimeMillis8
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            // ecpm is compared as text, not as a number.
            String ecpm = getEcpm();
            String ecpm2 = adRecord2.getEcpm();
            if (ecpm != null ? !ecpm.equals(ecpm2) : ecpm2 != null) {
                long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis9 > 1715329322708L) {
                    System.out.println(currentTimeMillis9
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            String adPlatform = getAdPlatform();
            String adPlatform2 = adRecord2.getAdPlatform();
            if (adPlatform != null ? !adPlatform.equals(adPlatform2) : adPlatform2 != null) {
                long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis10 > 1715329322708L) {
                    System.out.println(currentTimeMillis10
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            // Reached only when all six fields matched under the null-safe rule.
            long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis11 > 1715329322708L) {
                System.out.println(currentTimeMillis11
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
    }

    /**
     * Folds the six fields in the same order equals uses, starting from seed 1 folded into the
     * first step as (value + 59) * 59. A null field contributes 43 in place of its hash.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = getCodeId();
        // With codeId null this is (43 + 59) * 59 = 6018. Then posId null gives (6018 + 43) * 59 =
        // 357599, and sourceId null gives 21100878.
        int hashCode = ((codeId == null ? 43 : codeId.hashCode()) + 59) * 59;
        String posId = getPosId();
        int hashCode2 = (hashCode + (posId == null ? 43 : posId.hashCode())) * 59;
        String sourceId = getSourceId();
        int hashCode3 = (hashCode2 + (sourceId == null ? 43 : sourceId.hashCode())) * 59;
        String adType = getAdType();
        int hashCode4 = (hashCode3 + (adType == null ? 43 : adType.hashCode())) * 59;
        String ecpm = getEcpm();
        // The int arithmetic wraps silently. With all fields null, adType gives 1244954339, then
        // ecpm gives (1244954339 + 43) * 59, which wraps to 437864506.
        int hashCode5 = (hashCode4 + (ecpm == null ? 43 : ecpm.hashCode())) * 59;
        String adPlatform = getAdPlatform();
        // The last field is added without a further multiply. With all fields null the result is
        // 437864506 + 43 = 437864549.
        int hashCode6 = hashCode5 + (adPlatform != null ? adPlatform.hashCode() : 43);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
        return hashCode6;
    }

    /**
     * Changing posId after the record has been put in a hash-based collection changes its hash,
     * and the collection may then fail to find it.
     */
    public void setPosId(String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.posId = posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
    }

    /**
     * Any AdRecord2, or subclass instance, answers true. A subclass can override this to refuse
     * equality with the base type.
     */
    public boolean canEqual(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = obj instanceof AdRecord2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
        return z;
    }

    /**
     * Used by equals, hashCode and toString, so overriding it changes all three.
     */
    public String getPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
        return str;
    }

    /**
     * codeId is the first field equals checks, so differing code ids end the comparison earliest.
     */
    public String getCodeId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
        return str;
    }

    public void setAdPlatform(String adPlatform) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adPlatform = adPlatform;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
    }

    public void setAdType(String adType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adType = adType;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
    }

    /**
     * Stores the text as given; no numeric parsing happens, so any string is accepted.
     */
    public void setEcpm(String ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ecpm = ecpm;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
    }

    public String getEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.ecpm;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
        return str;
    }

    /**
     * Concatenates decoded labels with the six getter values in the same order equals uses. A null
     * field is rendered as the text "null" by string concatenation.
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each getter call here also runs its own timing check, so building the string touches
        // every accessor once.
        String str = StringDecoder.decode(new byte[] {},
                new byte[] {}) + getCodeId()
                + StringDecoder.decode(new byte[] {},
                        new byte[] {})
                + getPosId()
                + StringDecoder.decode(new byte[] {},
                        new byte[] {})
                + getSourceId()
                + StringDecoder.decode(new byte[] {},
                        new byte[] {})
                + getAdType()
                + StringDecoder.decode(new byte[] {},
                        new byte[] {})
                + getEcpm()
                + StringDecoder.decode(new byte[] {},
                        new byte[] {})
                + getAdPlatform()
                + StringDecoder.decode(new byte[] {},
                        new byte[] {});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715329322708L) {
            System.out
                    .println(currentTimeMillis2
                            + StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
        }
        return str;
    }
}
