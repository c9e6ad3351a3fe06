/*
 * A mutable record with sixteen fields, each read and written through its own getter and setter,
 * plus value semantics built on all of them: equals and hashCode cover every field, copy() makes a
 * shallow duplicate, and toString prints every field. The nested CacheEntry holds a counter that
 * can be incremented concurrently, a maximum, a timestamp and a payload, and its own equality and
 * hash feed into the outer record's through the entry field. Every method wraps its body in the
 * same timing try/finally. Because equality and hash read live field values, mutating a record or
 * its shared entry changes how it compares and hashes.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public class PageRecord {
    /**
     * Any int is accepted; no setter in this class checks ranges or signs.
     */
    private int position;

    private String summary;

    private String name;

    /**
     * May hold null; equals treats two nulls as equal, and hashCode uses 43 for null.
     */
    @Nullable
    private StatusListener thumbnail;

    /**
     * Part of equality and hash like every other field, so two records that differ only in their
     * Context compare unequal unless Context.equals says otherwise.
     */
    private Context appContext;

    private AdViewState settings;

    private String key;

    private int revision;

    private String url;

    private boolean locked;

    private String title;

    private boolean active;

    private int priority;

    /**
     * Holds a reference to a mutable object whose counter can change after it is set, which in
     * turn changes this record's equals and hashCode results.
     */
    private CacheEntry entry;

    private int pageNumber;


    private AdLoadController5 profile;

    /**
     * Uses the timing pattern shared by every method here. The start time is read before the body.
     * The finally block runs after the return value is computed, whether the body returns or
     * throws. It compares the elapsed milliseconds with the fixed constant and prints only when
     * that constant is exceeded. The finally block has no return, so the body's value or exception
     * passes through unchanged unless the print step itself throws.
     */
    public int getRevision() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.revision;
        } finally {
            final long endTime = System.currentTimeMillis();
            // Elapsed time is the difference of two wall-clock readings, so a clock adjustment
            // between them can make it negative; only differences strictly above the constant take
            // this branch.
            if (endTime - startTime > 1715329322669L) {
                // Writes to standard output. The decoded suffix is built only when this branch
                // runs, so the normal path never calls StringDecoder.
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * May return null if no summary was set. equals compares summaries with String.equals, so the
     * comparison is exact and case-sensitive.
     */
    public String getSummary() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.summary;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Active is part of both equals and hashCode. If this record is stored in a hash-based set or
     * used as a map key, remove it before calling any setter and add it back afterwards, or
     * lookups will search the wrong bucket.
     */
    public void setActive(boolean active) {
        final long startTime = System.currentTimeMillis();
        try {
            this.active = active;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getPriority() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.priority;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getKey() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.key;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getPosition() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.position;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the value as given; negative and zero positions are kept without checks.
     */
    public void setPosition(final int position) {
        final long startTime = System.currentTimeMillis();
        try {
            this.position = position;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null is stored as-is; equals then matches only records whose name is also null.
     */
    public void setName(String name) {
        final long startTime = System.currentTimeMillis();
        try {
            this.name = name;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the held reference itself, so callers that call increment or setMaxCount on it
     * change this record's equality and hash, and those of any copy sharing the entry.
     */
    public CacheEntry getEntry() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.entry;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No validation; the value feeds the seed of hashCode directly.
     */
    public void setPageNumber(int pageNumber) {
        final long startTime = System.currentTimeMillis();
        try {
            this.pageNumber = pageNumber;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isActive() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.active;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Any int, including negatives, is kept.
     */
    public void setPriority(final int priority) {
        final long startTime = System.currentTimeMillis();
        try {
            this.priority = priority;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keeps the caller's instance rather than a duplicate, so later changes made through the
     * caller's reference show up here.
     */
    public void setEntry(final CacheEntry entry) {
        final long startTime = System.currentTimeMillis();
        try {
            this.entry = entry;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setSummary(String summary) {
        final long startTime = System.currentTimeMillis();
        try {
            this.summary = summary;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setKey(String key) {
        final long startTime = System.currentTimeMillis();
        try {
            this.key = key;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the stored reference, which may be null if never set.
     */
    public AdViewState getSettings() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.settings;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setSettings(final AdViewState settings) {
        final long startTime = System.currentTimeMillis();
        try {
            this.settings = settings;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * May return null, as annotated; callers must check before use.
     */
    @Nullable
    public StatusListener getThumbnail() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.thumbnail;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keeps equals symmetric with subclasses. equals asks the other object's canEqual about this
     * one, so a subclass that narrows this test to its own type refuses equality with a plain
     * PageRecord from either side.
     */
    public boolean canEqual(final Object other) {
        final long startTime = System.currentTimeMillis();
        try {
            return other instanceof PageRecord;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getUrl() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.url;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AdLoadController5 getProfile() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.profile;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getPageNumber() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.pageNumber;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stored without parsing or format checks; null is allowed.
     */
    public void setUrl(final String url) {
        final long startTime = System.currentTimeMillis();
        try {
            this.url = url;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setRevision(final int revision) {
        final long startTime = System.currentTimeMillis();
        try {
            this.revision = revision;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null is allowed; equals and hashCode handle a null profile explicitly.
     */
    public void setProfile(AdLoadController5 profile) {
        final long startTime = System.currentTimeMillis();
        try {
            this.profile = profile;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getTitle() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.title;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setTitle(final String title) {
        final long startTime = System.currentTimeMillis();
        try {
            this.title = title;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Locked contributes 79 or 97 to hashCode, so flipping it always changes the hash of an
     * otherwise unchanged record.
     */
    public void setLocked(final boolean locked) {
        final long startTime = System.currentTimeMillis();
        try {
            this.locked = locked;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getName() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.name;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a shallow duplicate by writing fields directly, which skips the setters and their
     * timing wrappers. All sixteen fields are copied, so the result equals the source and has the
     * same hash at the moment of copying.
     */
    public PageRecord copy() {
        final long startTime = System.currentTimeMillis();
        try {
            // Uses the implicit no-argument constructor; every field starts at its default and is
            // then overwritten below.
            final PageRecord copy = new PageRecord();
            copy.profile = this.profile;
            copy.pageNumber = this.pageNumber;
            copy.position = this.position;
            copy.summary = this.summary;
            copy.name = this.name;
            // Copied even when null, so null-ness is preserved.
            copy.thumbnail = this.thumbnail;
            copy.appContext = this.appContext;
            copy.settings = this.settings;
            copy.key = this.key;
            copy.revision = this.revision;
            copy.url = this.url;
            copy.locked = this.locked;
            copy.title = this.title;
            copy.active = this.active;
            copy.priority = this.priority;
            // Shares the same CacheEntry instance rather than cloning it. An increment through
            // either record's entry is visible through both and changes both hashes together.
            copy.entry = this.entry;
            return copy;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Interleaves decoded label text with each getter's value in a fixed order. Null references
     * render as the text null through string concatenation. Nested objects use their own toString,
     * so the entry contributes CacheEntry's output. Each getter runs its own timing wrapper inside
     * this one.
     */
    @Override
    public String toString() {
        final long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getProfile()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPageNumber()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getThumbnail()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAppContext()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSettings()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRevision()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isLocked()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPosition()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEntry()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setAppContext(final Context appContext) {
        final long startTime = System.currentTimeMillis();
        try {
            this.appContext = appContext;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public Context getAppContext() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.appContext;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setThumbnail(@Nullable final StatusListener thumbnail) {
        final long startTime = System.currentTimeMillis();
        try {
            this.thumbnail = thumbnail;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isLocked() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.locked;
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Folds every field into a running int by multiplying by 59 and adding the next field's
     * contribution, using the same field set that equals compares, so equal records hash equally.
     * Int overflow wraps silently, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        final long startTime = System.currentTimeMillis();
        try {
            // Same as starting from 1 and applying one step. For example, pageNumber 2 gives 61;
            // with revision 0 the next step gives 61*59+0 = 3599; with locked false the next gives
            // 3599*59+97 = 212438.
            final int afterPageNumber = 59 + getPageNumber();
            final int afterRevision = afterPageNumber * 59 + getRevision();
            // Booleans contribute 79 for true and 97 for false rather than 1 and 0, so a flipped
            // flag shifts the hash by a nonzero amount at that step.
            final int afterLocked = afterRevision * 59 + (this.isLocked() ? 79 : 97);
            final int afterPosition = afterLocked * 59 + getPosition();
            final int afterActive = afterPosition * 59 + (this.isActive() ? 79 : 97);
            final int afterPriority = afterActive * 59 + getPriority();
            final AdLoadController5 profileValue = getProfile();
            // A null reference contributes 43, so a null field and a field whose hash is 43 yield
            // the same result at this step.
            final int afterProfile = afterPriority * 59 + (profileValue == null ? 43 : profileValue.hashCode());
            final String summaryValue = getSummary();
            final int afterSummary = afterProfile * 59 + (summaryValue == null ? 43 : summaryValue.hashCode());
            final String nameValue = getName();
            final int afterName = afterSummary * 59 + (nameValue == null ? 43 : nameValue.hashCode());
            final StatusListener thumbnailValue = getThumbnail();
            final int afterThumbnail = afterName * 59 + (thumbnailValue == null ? 43 : thumbnailValue.hashCode());
            final Context contextValue = getAppContext();
            final int afterContext = afterThumbnail * 59 + (contextValue == null ? 43 : contextValue.hashCode());
            final AdViewState settingsValue = getSettings();
            final int afterSettings = afterContext * 59 + (settingsValue == null ? 43 : settingsValue.hashCode());
            final String keyValue = getKey();
            final int afterKey = afterSettings * 59 + (keyValue == null ? 43 : keyValue.hashCode());
            final String urlValue = getUrl();
            final int afterUrl = afterKey * 59 + (urlValue == null ? 43 : urlValue.hashCode());
            final String titleValue = getTitle();
            final int afterTitle = afterUrl * 59 + (titleValue == null ? 43 : titleValue.hashCode());
            final CacheEntry entryValue = getEntry();
            // The entry's hash includes its live counter, so each increment on the shared entry
            // changes this record's hash.
            return afterTitle * 59 + (entryValue == null ? 43 : entryValue.hashCode());
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Compares the six primitive fields first because they need no null handling, then the ten
     * reference fields, each with a null-safe check. It returns false at the first difference, so
     * field order affects only speed, not the result.
     */
    @Override
    public boolean equals(Object o) {
        final long startTime = System.currentTimeMillis();
        try {
            if (o == this) {
                return true;
            } else if (!(o instanceof PageRecord)) {
                return false;
            } else {
                final PageRecord other = (PageRecord) o;
                // Symmetry check: the other object decides whether it accepts this one. This
                // guards against a subclass instance passing the instanceof test above while using
                // its own equality rules.
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.getPageNumber() != other.getPageNumber()) {
                    return false;
                } else if (this.getRevision() != other.getRevision()) {
                    return false;
                } else if (this.isLocked() != other.isLocked()) {
                    return false;
                } else if (this.getPosition() != other.getPosition()) {
                    return false;
                } else if (this.isActive() != other.isActive()) {
                    return false;
                } else if (this.getPriority() != other.getPriority()) {
                    return false;
                } else {
                    // Null-safe pattern used for every reference field below: both null counts as
                    // equal, exactly one null as unequal, otherwise the field's own equals
                    // decides.
                    AdLoadController5 this$profile = this.getProfile();
                    AdLoadController5 other$profile = other.getProfile();
                    if (this$profile == null) {
                        if (other$profile != null) {
                            return false;
                        }
                    } else if (!this$profile.equals(other$profile)) {
                        return false;
                    }

                    String this$summary = this.getSummary();
                    String other$summary = other.getSummary();
                    if (this$summary == null) {
                        if (other$summary != null) {
                            return false;
                        }
                    } else if (!this$summary.equals(other$summary)) {
                        return false;
                    }

                    String this$name = this.getName();
                    String other$name = other.getName();
                    if (this$name == null) {
                        if (other$name != null) {
                            return false;
                        }
                    } else if (!this$name.equals(other$name)) {
                        return false;
                    }

                    StatusListener this$thumbnail = this.getThumbnail();
                    StatusListener other$thumbnail = other.getThumbnail();
                    if (this$thumbnail == null) {
                        if (other$thumbnail != null) {
                            return false;
                        }
                    } else if (!this$thumbnail.equals(other$thumbnail)) {
                        return false;
                    }

                    // Delegates to Context.equals; this code imposes no extra rule on how contexts
                    // compare.
                    Context this$appContext = this.getAppContext();
                    Context other$appContext = other.getAppContext();
                    if (this$appContext == null) {
                        if (other$appContext != null) {
                            return false;
                        }
                    } else if (!this$appContext.equals(other$appContext)) {
                        return false;
                    }

                    AdViewState this$settings = this.getSettings();
                    AdViewState other$settings = other.getSettings();
                    if (this$settings == null) {
                        if (other$settings != null) {
                            return false;
                        }
                    } else if (!this$settings.equals(other$settings)) {
                        return false;
                    }

                    String this$key = this.getKey();
                    String other$key = other.getKey();
                    if (this$key == null) {
                        if (other$key != null) {
                            return false;
                        }
                    } else if (!this$key.equals(other$key)) {
                        return false;
                    }

                    String this$url = this.getUrl();
                    String other$url = other.getUrl();
                    if (this$url == null) {
                        if (other$url != null) {
                            return false;
                        }
                    } else if (!this$url.equals(other$url)) {
                        return false;
                    }

                    String this$title = this.getTitle();
                    String other$title = other.getTitle();
                    if (this$title == null) {
                        if (other$title != null) {
                            return false;
                        }
                    } else if (!this$title.equals(other$title)) {
                        return false;
                    }

                    // Compared through CacheEntry.equals, which includes the counter. Records
                    // sharing one entry always agree on this step, while records with separate
                    // entries that differ only in count are unequal.
                    CacheEntry this$entry = this.getEntry();
                    CacheEntry other$entry = other.getEntry();
                    if (this$entry == null) {
                        if (other$entry != null) {
                            return false;
                        }
                    } else if (!this$entry.equals(other$entry)) {
                        return false;
                    }

                    return true;
                }
            }
        } finally {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715329322669L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Tracks a counter with a separately stored maximum, a timestamp and a payload. Only increment
     * is synchronized; the getters, and setMaxCount, setRequestTime and setCallback, use no lock.
     */
    public static class CacheEntry {
        /**
         * Read and written through getCallback and setCallback; may be null.
         */
        private TextHolder payload;

        /**
         * Writes the volatile counter directly and does not take the monitor that increment holds.
         */
        private void setCount(final int count) {
            final long startTime = System.currentTimeMillis();
            try {
                this.count = count;
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Returns the payload field, which may be null.
         */
        public TextHolder getCallback() {
            final long startTime = System.currentTimeMillis();
            try {
                return this.payload;
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Returns the stored timestamp, whose units are whatever the caller passed to
         * setRequestTime.
         */
        public long getRequestTime() {
            final long startTime = System.currentTimeMillis();
            try {
                return this.timestamp;
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Any long is accepted; hashCode folds its high and low halves together.
         */
        public void setRequestTime(final long timestamp) {
            final long startTime = System.currentTimeMillis();
            try {
                this.timestamp = timestamp;
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Compares count, maxCount and timestamp first, then the payload null-safely. Because
         * count is volatile and may change concurrently, two calls on the same pair can give
         * different answers.
         */
        @Override
        public boolean equals(final Object o) {
            final long startTime = System.currentTimeMillis();
            try {
                if (o == this) {
                    return true;
                } else if (!(o instanceof CacheEntry)) {
                    return false;
                } else {
                    final CacheEntry other = (CacheEntry) o;
                    // Lets a subclass refuse equality from either side, as in the outer class.
                    if (!other.canEqual(this)) {
                        return false;
                    } else if (this.getCount() != other.getCount()) {
                        return false;
                    } else if (this.getMaxCount() != other.getMaxCount()) {
                        return false;
                    } else if (this.getRequestTime() != other.getRequestTime()) {
                        return false;
                    } else {
                        TextHolder this$payload = this.getCallback();
                        TextHolder other$payload = other.getCallback();
                        if (this$payload == null) {
                            if (other$payload != null) {
                                return false;
                            }
                        } else if (!this$payload.equals(other$payload)) {
                            return false;
                        }

                        return true;
                    }
                }
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Same 59-multiplier scheme as the outer hashCode. Example: count 1 gives 60; maxCount 3
         * gives 60*59+3 = 3543; timestamp 5 gives 3543*59+5 = 209042; a null payload gives
         * 209042*59+43 = 12333521.
         */
        @Override
        public int hashCode() {
            final long startTime = System.currentTimeMillis();
            try {
                final int afterCount = 59 + this.getCount();
                final int afterMaxCount = afterCount * 59 + this.getMaxCount();
                final long timestampValue = this.getRequestTime();
                // Folds the 64-bit value into 32 bits by XORing its upper half into its lower
                // half, so both halves affect the hash.
                final int afterTimestamp = afterMaxCount * 59 + (int) (timestampValue ^ timestampValue >>> 32);
                final TextHolder payloadValue = this.getCallback();
                return afterTimestamp * 59 + (payloadValue == null ? 43 : payloadValue.hashCode());
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public boolean canEqual(final Object other) {
            final long startTime = System.currentTimeMillis();
            try {
                return other instanceof CacheEntry;
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Reads without locking; the volatile field ensures the value last written by increment or
         * setCount is visible here.
         */
        public int getCount() {
            final long startTime = System.currentTimeMillis();
            try {
                return this.count;
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Volatile so that reads outside the lock see the latest value. It starts at 0.
         */
        private volatile int count = 0;

        /**
         * Synchronized because ++ is a read-modify-write sequence; volatile alone would let
         * concurrent calls lose updates. Nothing here compares the counter with maxCount. At
         * Integer.MAX_VALUE the next increment wraps to Integer.MIN_VALUE.
         */
        public synchronized void increment() {
            final long startTime = System.currentTimeMillis();
            try {
                ++this.count;
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Only stores the limit; no code in this class reads it apart from the getter, equals,
         * hashCode and toString.
         */
        public void setMaxCount(final int maxCount) {
            final long startTime = System.currentTimeMillis();
            try {
                this.maxCount = maxCount;
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void setCallback(final TextHolder payload) {
            final long startTime = System.currentTimeMillis();
            try {
                this.payload = payload;
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private int maxCount;

        /**
         * Written by setRequestTime and read by getRequestTime.
         */
        private long timestamp;

        public int getMaxCount() {
            final long startTime = System.currentTimeMillis();
            try {
                return this.maxCount;
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Combines decoded labels with count, maxCount, payload and timestamp. A null payload
         * prints as null, and each getter call runs its own timing wrapper.
         */
        @Override
        public String toString() {
            final long startTime = System.currentTimeMillis();
            try {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMaxCount()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCallback()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRequestTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1715329322669L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
