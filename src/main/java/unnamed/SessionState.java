/*
 * Holds one session's values as private fields behind getters and setters, and derives a few
 * values from them. Every method before the request-session fields wraps its work in the same
 * timing check. It reads System.currentTimeMillis before and after the work. When the difference
 * is above a local THRESHOLD_MS, it prints that difference joined with text from
 * StringDecoder.decode. applyStatusCode writes statusCode through setStatusCode and then level
 * through setLevel, so the two fields change together only on that path. getTotalDuration and
 * getElapsedTime subtract startTime on each call, so their results follow whichever setters ran
 * last. The request-session accessors near the end are plain field reads and writes with no
 * timing.
 */
package unnamed;

public class SessionState {
    
    private String category;
    
    /**
     * Boxed so it can be null, and it is null until setTimestamp runs. getElapsedTime returns -1
     * while it is null, and setTimestamp(null) puts the object back in that state.
     */
    private Long timestamp;
    
    private String host;
    
    private String userName;
    
    /**
     * Written either directly by setLevel or by applyStatusCode. applyStatusCode only ever stores
     * one of the level constants 1, 2, 3 or 4. Before either runs, the field holds 0, which
     * matches no level constant.
     */
    private int level;
    
    private int priority;
    
    private int offset;
    
    private int position;
    
    private double discount;
    
    private double ratio;
    
    private String message;
    
    /**
     * Set alone through setStatusCode, which leaves level untouched, or through applyStatusCode,
     * which also recomputes level from the same value.
     */
    private int statusCode;
    
    private String email;
    
    private double amount;
    
    /**
     * formatCode turns this marker into the text "-1". That is the same decimal form its general
     * path gives any other int.
     */
    public static final int NO_VALUE_CODE = -1;
    
    private String city;
    
    private int quantity;
    
    private String title;
    
    private String summary;
    
    private String statusText;
    
    private String label;
    
    /**
     * formatCode handles this marker first and returns the StringDecoder text for it instead of
     * the digits "-2".
     */
    public static final int UNSET_CODE = -2;
    
    private String address;
    
    private int rank;
    
    private String endpoint;
    
    private int count;
    
    /**
     * A boxed Boolean, so getActive can return null as well as true or false. It returns null
     * until setActive stores a value.
     */
    private Boolean active;
    
    private int threshold;
    
    /**
     * A primitive boolean, so getVerified returns false until setVerified(true) runs.
     */
    private boolean verified;
    
    private String content;
    
    private String note;
    
    private String nickname;
    
    private int limit;
    
    /**
     * Both getTotalDuration and getElapsedTime subtract this field. Because it starts at 0, an
     * unset start makes those results equal the raw endTime or timestamp.
     */
    private long startTime;
    
    /**
     * Read only as the minuend in getTotalDuration. For example, start 2000 and end 4500 give
     * 2500, and an end of 1500 with the same start gives -500.
     */
    private long endTime;
    
    /**
     * Stored and returned by its accessors only; neither derived-time method reads it.
     */
    private long createdAt;
    
    /**
     * A primitive boolean read back through getOnline rather than an is-prefixed getter. It is
     * false until set.
     */
    private boolean online;
    
    /**
     * Copies the field into result between the two clock reads, so the measured span covers only
     * the field read itself.
     */
    public String getUserName() {
        long startMs = System.currentTimeMillis();
        String result = this.userName;
        long elapsedMs = System.currentTimeMillis() - startMs;
        // THRESHOLD_MS is a local rebuilt on every call and is unrelated to the threshold field.
        // Here it is the literal plus one, so with the strict > below, elapsedMs must exceed the
        // literal by at least two before anything prints.
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            // Output goes to standard output through println. elapsedMs is turned into its decimal
            // text and followed directly by the decoded text, with no separator added here.
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Accepts null, which makes getElapsedTime take its -1 path again. A non-null value is unboxed
     * there on each call.
     */
    public void setTimestamp(Long timestamp) {
        long startMs = System.currentTimeMillis();
        this.timestamp = timestamp;
        // currentTimeMillis follows the wall clock. If the clock is moved back between the two
        // reads, the difference is negative and fails the > test, so nothing prints.
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Stores the reference as given. getMessage returns it unchanged, including null.
     */
    public void setMessage(String message) {
        long startMs = System.currentTimeMillis();
        this.message = message;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Stores the note as given; getNote later returns the same reference.
     */
    public void setNote(String note) {
        long startMs = System.currentTimeMillis();
        this.note = note;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * No sign or range check is made, so a negative limit is stored and getLimit returns it
     * unchanged.
     */
    public void setLimit(int limit) {
        long startMs = System.currentTimeMillis();
        this.limit = limit;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * getTotalDuration reads endTime on each call instead of caching a duration, so a new end time
     * changes its next result at once.
     */
    public void setEndTime(long endTime) {
        long startMs = System.currentTimeMillis();
        this.endTime = endTime;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Writes the int field threshold only. The local THRESHOLD_MS compared in every timed method
     * is computed separately and is not affected by this value.
     */
    public void setThreshold(int threshold) {
        long startMs = System.currentTimeMillis();
        this.threshold = threshold;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Stores the category reference; getCategory returns it without any transformation.
     */
    public void setCategory(String category) {
        long startMs = System.currentTimeMillis();
        this.category = category;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the raw start value that both derived-time methods subtract, 0 if setStartTime never
     * ran.
     */
    public long getStartTime() {
        long startMs = System.currentTimeMillis();
        long result = this.startTime;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Like setSummary, setTitle and the derived-value methods, this compares against the literal
     * without the +1. Its print condition therefore starts one millisecond lower than in most
     * accessors.
     */
    public void setOffset(int offset) {
        long startMs = System.currentTimeMillis();
        this.offset = offset;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the boxed value, so a caller that unboxes it into a long gets a NullPointerException
     * while no timestamp is set.
     */
    public Long getTimestamp() {
        long startMs = System.currentTimeMillis();
        Long result = this.timestamp;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Returns false until setOnline(true) has run, since the field is a primitive boolean.
     */
    public boolean getOnline() {
        long startMs = System.currentTimeMillis();
        boolean result = this.online;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Plain store with no link to startTime or endTime. Changing it does not alter
     * getTotalDuration or getElapsedTime.
     */
    public void setCreatedAt(long createdAt) {
        long startMs = System.currentTimeMillis();
        this.createdAt = createdAt;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the int stored by setRank, 0 before any call.
     */
    public int getRank() {
        long startMs = System.currentTimeMillis();
        int result = this.rank;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Any string, including null or text without an at sign, is stored as given; no format check
     * happens here.
     */
    public void setEmail(String email) {
        long startMs = System.currentTimeMillis();
        this.email = email;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns whatever setLimit stored last, 0 before that.
     */
    public int getLimit() {
        long startMs = System.currentTimeMillis();
        int result = this.limit;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Can return null as well as true or false, so callers using it in a boolean context must
     * handle null first or unboxing throws.
     */
    public Boolean getActive() {
        long startMs = System.currentTimeMillis();
        Boolean result = this.active;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Overwrites the flag. Calling it twice with the same value leaves the state unchanged.
     */
    public void setVerified(boolean verified) {
        long startMs = System.currentTimeMillis();
        this.verified = verified;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the stored flag, false by default.
     */
    public boolean getVerified() {
        long startMs = System.currentTimeMillis();
        boolean result = this.verified;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Returns the reference from setEmail, null if it was never set.
     */
    public String getEmail() {
        long startMs = System.currentTimeMillis();
        String result = this.email;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * No bounds check, so any int including negatives is kept.
     */
    public void setRank(int rank) {
        long startMs = System.currentTimeMillis();
        this.rank = rank;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Replaces the count outright rather than adding to it. For example, setCount(3) after
     * setCount(5) leaves 3.
     */
    public void setCount(int count) {
        long startMs = System.currentTimeMillis();
        this.count = count;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Stores the label reference for getLabel.
     */
    public void setLabel(String label) {
        long startMs = System.currentTimeMillis();
        this.label = label;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Reports the last level written by setLevel or applyStatusCode. For example, after
     * applyStatusCode(503) it returns 1.
     */
    public int getLevel() {
        long startMs = System.currentTimeMillis();
        int result = this.level;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Stores the nickname as given, null included.
     */
    public void setNickname(String nickname) {
        long startMs = System.currentTimeMillis();
        this.nickname = nickname;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the reference stored by setAddress.
     */
    public String getAddress() {
        long startMs = System.currentTimeMillis();
        String result = this.address;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Both getTotalDuration and getElapsedTime subtract this value on their next call. For
     * example, raising it from 1000 to 2000 lowers both results by 1000.
     */
    public void setStartTime(long startTime) {
        long startMs = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the stored end value, 0 if never set.
     */
    public long getEndTime() {
        long startMs = System.currentTimeMillis();
        long result = this.endTime;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Returns the int stored by setPosition.
     */
    public int getPosition() {
        long startMs = System.currentTimeMillis();
        int result = this.position;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Stored as a double with no range check, so 0.15 and 15.0 are both kept exactly as given.
     */
    public void setDiscount(double discount) {
        long startMs = System.currentTimeMillis();
        this.discount = discount;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the nickname reference, null if unset.
     */
    public String getNickname() {
        long startMs = System.currentTimeMillis();
        String result = this.nickname;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Overwrites the quantity. Negative values are accepted.
     */
    public void setQuantity(int quantity) {
        long startMs = System.currentTimeMillis();
        this.quantity = quantity;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the last quantity stored, 0 by default.
     */
    public int getQuantity() {
        long startMs = System.currentTimeMillis();
        int result = this.quantity;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Stores the text independently of statusCode; neither setter updates the other.
     */
    public void setStatusText(String statusText) {
        long startMs = System.currentTimeMillis();
        this.statusText = statusText;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the title reference from setTitle.
     */
    public String getTitle() {
        long startMs = System.currentTimeMillis();
        String result = this.title;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Returns the double from setAmount, 0.0 by default.
     */
    public double getAmount() {
        long startMs = System.currentTimeMillis();
        double result = this.amount;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Any int is stored; nothing here relates priority to the level constants.
     */
    public void setPriority(int priority) {
        long startMs = System.currentTimeMillis();
        this.priority = priority;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Compares against the literal without the +1, like setOffset and setTitle.
     */
    public void setSummary(String summary) {
        long startMs = System.currentTimeMillis();
        this.summary = summary;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns statusText as stored. It is not derived from statusCode.
     */
    public String getStatusText() {
        long startMs = System.currentTimeMillis();
        String result = this.statusText;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Stores the host string for getHost.
     */
    public void setHost(String host) {
        long startMs = System.currentTimeMillis();
        this.host = host;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Stores the content reference for getContent.
     */
    public void setContent(String content) {
        long startMs = System.currentTimeMillis();
        this.content = content;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Stores the city string for getCity.
     */
    public void setCity(String city) {
        long startMs = System.currentTimeMillis();
        this.city = city;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the message reference set by setMessage.
     */
    public String getMessage() {
        long startMs = System.currentTimeMillis();
        String result = this.message;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Returns the discount as stored, with no rounding.
     */
    public double getDiscount() {
        long startMs = System.currentTimeMillis();
        double result = this.discount;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Stores the address reference for getAddress.
     */
    public void setAddress(String address) {
        long startMs = System.currentTimeMillis();
        this.address = address;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the summary reference, null if never set.
     */
    public String getSummary() {
        long startMs = System.currentTimeMillis();
        String result = this.summary;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Overwrites the online flag read by getOnline.
     */
    public void setOnline(boolean online) {
        long startMs = System.currentTimeMillis();
        this.online = online;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Stores only the code, and level keeps its old value. Only applyStatusCode updates both
     * fields from one code.
     */
    public void setStatusCode(int statusCode) {
        long startMs = System.currentTimeMillis();
        this.statusCode = statusCode;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the city reference set by setCity.
     */
    public String getCity() {
        long startMs = System.currentTimeMillis();
        String result = this.city;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Turns an int code into text. The unset marker -2 gives the decoded text, the no-value marker
     * -1 gives "-1", and any other value gives its decimal form, for example 404 gives "404".
     */
    public String formatCode(int value) {
        long startMs = System.currentTimeMillis();
        String result;
        // This is checked first and returns early, so -2 never reaches the String.valueOf path
        // below.
        if (value == UNSET_CODE) {
            result = StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                });
            // Each return path repeats the timing check, so the measured span ends after whichever
            // branch ran.
            long elapsedMs = System.currentTimeMillis() - startMs;
            long THRESHOLD_MS = 1715329322698L;
            if (elapsedMs > THRESHOLD_MS) {
                System.out.println(elapsedMs + StringDecoder.decode(
                    new byte[] {
                    }, new byte[] {
                    }));
            }
            return result;
        }
        // For -1 the result is "-1", the same digits String.valueOf produces for any other
        // negative value on the last path.
        if (value == NO_VALUE_CODE) {
            result = String.valueOf(NO_VALUE_CODE);
            long elapsedMs = System.currentTimeMillis() - startMs;
            long THRESHOLD_MS = 1715329322698L;
            if (elapsedMs > THRESHOLD_MS) {
                System.out.println(elapsedMs + StringDecoder.decode(
                    new byte[] {
                    }, new byte[] {
                    }));
            }
            return result;
        }
        // Covers every remaining value, including other negatives. For example, -3 gives "-3" and
        // 0 gives "0".
        result = String.valueOf(value);
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * The level constants form a scale of 1 to 4 in which several names share a value. CRITICAL
     * and SEVERE are 1; HIGH, CAUTION and NOTICE are 2; MEDIUM and WARN are 3; DEFAULT, LOW and
     * INFO are 4.
     */
    public static final int LEVEL_CRITICAL = 1;
    
    /**
     * Derived as 1 + 1 = 2, the same value as LEVEL_HIGH, so applyStatusCode setting LEVEL_HIGH
     * also equals this level.
     */
    private static final int LEVEL_CAUTION = LEVEL_CRITICAL + 1;
    
    /**
     * The fallback level, 4, that applyStatusCode assigns to codes under 1000 that no case lists.
     */
    private static final int LEVEL_DEFAULT = 4;
    
    /**
     * The level, 2, that applyStatusCode gives to 500, 505 and 509.
     */
    public static final int LEVEL_HIGH = 2;
    
    /**
     * An alias of LEVEL_CRITICAL, so it is 1 as well.
     */
    private static final int LEVEL_SEVERE = LEVEL_CRITICAL;
    
    /**
     * Follows LEVEL_CAUTION and so holds 2.
     */
    public static final int LEVEL_NOTICE = LEVEL_CAUTION;
    
    /**
     * Computed as 4 - 1 = 3. It is private, while the public LEVEL_WARN holds the same 3, so
     * outside code comparing getLevel against LEVEL_WARN matches codes of 1000 and up.
     */
    private static final int LEVEL_MEDIUM = LEVEL_DEFAULT - 1;
    
    public static final int LEVEL_WARN = LEVEL_DEFAULT - 1;
    
    /**
     * Equal to LEVEL_DEFAULT, 4, so getLevel returns this value for ordinary codes below 1000.
     */
    public static final int LEVEL_LOW = LEVEL_DEFAULT;
    
    /**
     * Also 4, so it cannot be told apart from LEVEL_LOW by value.
     */
    public static final int LEVEL_INFO = LEVEL_DEFAULT;
    
    /**
     * Returns the stored creation value, 0 if setCreatedAt never ran.
     */
    public long getCreatedAt() {
        long startMs = System.currentTimeMillis();
        long result = this.createdAt;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    // Stores the code and derives the level from it: server error codes first, codes from 1000 up next.
    public void applyStatusCode(int value) {
        long startMs = System.currentTimeMillis();
        // The code is stored before the switch, so statusCode is updated even when the value only
        // reaches the default branch.
        setStatusCode(value);
        switch (value) {
            // 501, 502, 503, 504, 506 and 507 all fall through to the same setLevel call, so their
            // order in the list does not change the result: level becomes 1.
            case 503:
            case 501:
            case 502:
            case 504:
            case 507:
            case 506:
                setLevel(LEVEL_CRITICAL);
                break;
            // 500, 505 and 509 give LEVEL_HIGH, 2. 508 is listed in neither group and goes to the
            // default branch.
            case 500:
            case 509:
            case 505:
                setLevel(LEVEL_HIGH);
                break;
            // Unlisted codes are split by size. For example, 1200 gives LEVEL_MEDIUM, 3, while
            // 404, 508 or a negative code gives LEVEL_DEFAULT, 4.
            default:
                // The test is inclusive, so 1000 itself gets level 3 and 999 gets level 4.
                if (value >= 1000) {
                    setLevel(LEVEL_MEDIUM);
                } else {
                    setLevel(LEVEL_DEFAULT);
                }
        }
        // This measurement spans both setter calls, each of which also runs its own timing check
        // inside.
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the content reference from setContent.
     */
    public String getContent() {
        long startMs = System.currentTimeMillis();
        String result = this.content;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Stores the name that getUserName returns.
     */
    public void setUserName(String userName) {
        long startMs = System.currentTimeMillis();
        this.userName = userName;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the endpoint string set by setEndpoint.
     */
    public String getEndpoint() {
        long startMs = System.currentTimeMillis();
        String result = this.endpoint;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Recomputes the duration from the two stored times on every call, so it always follows the
     * latest setStartTime and setEndTime.
     */
    public long getTotalDuration() {
        long startMs = System.currentTimeMillis();
        // For example, startTime 1000 and endTime 4000 give 3000. If only startTime is set, the
        // result is its negation, and long subtraction wraps silently at the extremes instead of
        // throwing.
        long result = this.endTime - this.startTime;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * applyStatusCode only passes 1 to 4, but a direct call stores any int, including values no
     * level constant names.
     */
    public void setLevel(int level) {
        long startMs = System.currentTimeMillis();
        this.level = level;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the label reference, null if unset.
     */
    public String getLabel() {
        long startMs = System.currentTimeMillis();
        String result = this.label;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Stores the position for getPosition with no bounds check.
     */
    public void setPosition(int position) {
        long startMs = System.currentTimeMillis();
        this.position = position;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the int from setPriority, 0 by default.
     */
    public int getPriority() {
        long startMs = System.currentTimeMillis();
        int result = this.priority;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Stores the endpoint string as given.
     */
    public void setEndpoint(String endpoint) {
        long startMs = System.currentTimeMillis();
        this.endpoint = endpoint;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Stores the amount as a double, so values such as 0.1 keep binary floating-point rounding.
     */
    public void setAmount(double amount) {
        long startMs = System.currentTimeMillis();
        this.amount = amount;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Reflects the last value written by either setStatusCode or applyStatusCode.
     */
    public int getStatusCode() {
        long startMs = System.currentTimeMillis();
        int result = this.statusCode;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Returns the int field, which plays no part in the local THRESHOLD_MS checks.
     */
    public int getThreshold() {
        long startMs = System.currentTimeMillis();
        int result = this.threshold;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Returns the last value set by setCount, 0 by default.
     */
    public int getCount() {
        long startMs = System.currentTimeMillis();
        int result = this.count;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Accepts null as well as true or false, and getActive hands back exactly what was stored.
     */
    public void setActive(Boolean active) {
        long startMs = System.currentTimeMillis();
        this.active = active;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the ratio as stored, 0.0 by default.
     */
    public double getRatio() {
        long startMs = System.currentTimeMillis();
        double result = this.ratio;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    // Time from start to the timestamp, or -1 when no timestamp is set.
    public long getElapsedTime() {
        long startMs = System.currentTimeMillis();
        long result;
        // Tested before the subtraction because timestamp is a Long. Unboxing null in the
        // arithmetic would throw NullPointerException.
        if (timestamp != null) {
            // For example, timestamp 5000 and startTime 2000 give 3000. With startTime still 0,
            // the result is the timestamp itself.
            result = timestamp - startTime;
            long elapsedMs = System.currentTimeMillis() - startMs;
            long THRESHOLD_MS = 1715329322698L;
            if (elapsedMs > THRESHOLD_MS) {
                System.out.println(elapsedMs + StringDecoder.decode(
                    new byte[] {
                    }, new byte[] {
                    }));
            }
            return result;
        }
        // A set timestamp can also give -1, for example timestamp 1999 with startTime 2000. Code
        // that must know whether a timestamp exists should check getTimestamp for null rather than
        // test this result.
        result = -1;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Returns the host string from setHost.
     */
    public String getHost() {
        long startMs = System.currentTimeMillis();
        String result = this.host;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Uses the literal without the +1 in its check, like setOffset and setSummary.
     */
    public void setTitle(String title) {
        long startMs = System.currentTimeMillis();
        this.title = title;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Returns the offset stored by setOffset, 0 by default.
     */
    public int getOffset() {
        long startMs = System.currentTimeMillis();
        int result = this.offset;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Stores the ratio with no range check, so values above 1 or below 0 are kept.
     */
    public void setRatio(double ratio) {
        long startMs = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
    }
    
    /**
     * Reads category without this.; no parameter or local shadows it here, so this is the same
     * field setCategory writes.
     */
    public String getCategory() {
        long startMs = System.currentTimeMillis();
        String result = category;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }
    
    /**
     * Returns the note reference, null if never set.
     */
    public String getNote() {
        long startMs = System.currentTimeMillis();
        String result = this.note;
        long elapsedMs = System.currentTimeMillis() - startMs;
        long THRESHOLD_MS = 1715329322698L + 1;
        if (elapsedMs > THRESHOLD_MS) {
            System.out.println(elapsedMs + StringDecoder.decode(
                new byte[] {
                }, new byte[] {
                }));
        }
        return result;
    }

    // The request session's fields that PositionLoader records and reports.
    private String autoStrategyId;
    /**
     * Stored and returned as given by its plain accessors below.
     */
    private String cacheKey;
    /**
     * A boxed Long, so getFirstRequestTime returns null until a value is set. Unboxing it before
     * then throws.
     */
    private Long firstRequestTime;
    private int loadMode;
    private int loadResult;
    /**
     * A primitive long, 0 until setRequestTime runs. It is kept separate from firstRequestTime,
     * and neither setter updates the other.
     */
    private long requestTime;
    /**
     * getDefaultTraceId returns this field, whatever traceId holds.
     */
    private String sessionId;
    /**
     * Kept apart from sessionId. getTraceId returns null until setTraceId runs, and it does not
     * fall back to sessionId itself.
     */
    private String traceId;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private int adState;
    private int autoStrategyType;
    /**
     * A separate double from ecpm below; setting one leaves the other unchanged.
     */
    private double bidEcpm;
    private int chainResult;
    private int chainStatus;
    private int configType;
    private String crowdId;
    /**
     * getWaitTime returns this field directly, so a setDelayTime value is exactly what that method
     * reports.
     */
    private long delayTime;
    private double ecpm;
    private int errorCode;
    private String errorMessage;
    /**
     * Primitive flag, false until setFromCache(true).
     */
    private boolean fromCache;
    private String positionId;
    /**
     * A separate int from errorCode, loadResult and the timed statusCode; none of these setters
     * writes another.
     */
    private int resultCode;
    private int resultType;
    private String source;
    private String sourceId;
    private String sourceName;
    private String stgId;
    private String stgName;
    private String strategyId;
    /**
     * Primitive flag, false by default. No other field here is derived from it.
     */
    private boolean success;
    private String vAdPosId;
    private String vadPosName;
    private double weight;
    /**
     * The accessors in this block are one-line field reads and writes with no clock reads or
     * printing, unlike the accessors above.
     */
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
    public String getCacheKey() { return cacheKey; }
    public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }
    /**
     * May return null, since the field is a boxed Long that starts unset.
     */
    public Long getFirstRequestTime() { return firstRequestTime; }
    public void setFirstRequestTime(Long firstRequestTime) { this.firstRequestTime = firstRequestTime; }
    public int getLoadMode() { return loadMode; }
    public int getLoadResult() { return loadResult; }
    public void setLoadResult(int loadResult) { this.loadResult = loadResult; }
    public long getRequestTime() { return requestTime; }
    /**
     * Overwrites the primitive requestTime; firstRequestTime is not touched.
     */
    public void setRequestTime(long requestTime) { this.requestTime = requestTime; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getTraceId() { return traceId; }
    public void setTraceId(String traceId) { this.traceId = traceId; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public void setAdState(int adState) { this.adState = adState; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public void setBidEcpm(double bidEcpm) { this.bidEcpm = bidEcpm; }
    public void setChainResult(int chainResult) { this.chainResult = chainResult; }
    public void setChainStatus(int chainStatus) { this.chainStatus = chainStatus; }
    public void setConfigType(int configType) { this.configType = configType; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    /**
     * Also changes what getWaitTime reports, since that method returns this field.
     */
    public void setDelayTime(long delayTime) { this.delayTime = delayTime; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    public void setFromCache(boolean fromCache) { this.fromCache = fromCache; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public void setResultType(int resultType) { this.resultType = resultType; }
    public void setSource(String source) { this.source = source; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public void setStrategyId(String strategyId) { this.strategyId = strategyId; }
    public void setSuccess(boolean success) { this.success = success; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    /**
     * Stores the weight as a double with no range check.
     */
    public void setWeight(double weight) { this.weight = weight; }
    /** The time the session waited before this request: its delay. */
    public long getWaitTime() { return delayTime; }
    /** A request without its own trace id is traced under its session id. */
    public String getDefaultTraceId() { return sessionId; }
}
