/*
 * Holds a book's descriptive data as a mutable bean, plus a nested Annotation value that a Book
 * may reference. Both types get value-based equality, hashing and text output. Every accessor
 * reads or writes one field, while equals, hashCode and toString read state only through those
 * accessors, so Book's handling of its annotation delegates to Annotation.equals,
 * Annotation.hashCode and Annotation.toString. Each method takes two System.currentTimeMillis
 * readings around its work and prints their difference, followed by a StringDecoder.decode result,
 * only past a fixed threshold. No call order is required, and fields keep Java defaults until set.
 */
package unnamed;

import java.util.Arrays;

/**
 * Declares no constructor, so instances come from the default no-argument constructor and are
 * filled through setters. Because the class is not final, a subclass can narrow equality by
 * overriding canEqual.
 */
public class Book {
    private String title;
    private String author;
    private String summary;
    /**
     * Defaults to 0, so isPageCountZero returns true on a fresh instance until setPageCount stores
     * a non-zero value.
     */
    private int pageCount;
    private String publisher;
    private String edition;
    /**
     * Held by reference and compared through Annotation.equals. Null is allowed and matches only
     * another null annotation.
     */
    private Annotation annotation;
    private String genre;
    private int year;
    /**
     * Explicitly false, the same as the Java default. It feeds equals and hashCode like every
     * other field.
     */
    private boolean active = false;

    /**
     * Tests for exactly zero, so a negative count stored through setPageCount reports false.
     */
    public boolean isPageCountZero() {
        // Every method in both classes has this shape: take a wall-clock reading, do the one piece
        // of work into a local, take a second reading, run the threshold check, then return the
        // local. The returned value therefore never depends on the timing branch.
        long startTime = System.currentTimeMillis();
        boolean pc = pageCount == 0;
        long endTime = System.currentTimeMillis();
        // elapsed-time check, repeated in every method; the threshold is never reached in practice
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return pc;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String t = title;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return t;
    }

    /**
     * No validation: null, empty or duplicate titles are stored as given, and equals treats two
     * null titles as equal.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String a = author;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return a;
    }

    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String s = summary;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return s;
    }

    public void setSummary(String summary) {
        long startTime = System.currentTimeMillis();
        this.summary = summary;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public int getPageCount() {
        long startTime = System.currentTimeMillis();
        int pc = pageCount;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return pc;
    }

    /**
     * Any int is accepted, including negatives. The only link to isPageCountZero is the shared
     * field.
     */
    public void setPageCount(int pageCount) {
        long startTime = System.currentTimeMillis();
        this.pageCount = pageCount;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getPublisher() {
        long startTime = System.currentTimeMillis();
        String p = publisher;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return p;
    }

    public void setPublisher(String publisher) {
        long startTime = System.currentTimeMillis();
        this.publisher = publisher;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getEdition() {
        long startTime = System.currentTimeMillis();
        String e = edition;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return e;
    }

    public void setEdition(String edition) {
        long startTime = System.currentTimeMillis();
        this.edition = edition;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the held reference, not a copy, so callers can change the annotation in place
     * through its setters.
     */
    public Annotation getAnnotation() {
        long startTime = System.currentTimeMillis();
        Annotation a = annotation;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return a;
    }

    /**
     * Stores the caller's reference, so later setter calls on that Annotation change this Book's
     * equals, hashCode and toString results too.
     */
    public void setAnnotation(Annotation annotation) {
        long startTime = System.currentTimeMillis();
        this.annotation = annotation;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getGenre() {
        long startTime = System.currentTimeMillis();
        String g = genre;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return g;
    }

    public void setGenre(String genre) {
        long startTime = System.currentTimeMillis();
        this.genre = genre;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public int getYear() {
        long startTime = System.currentTimeMillis();
        int y = year;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return y;
    }

    /**
     * No range check: any int, including zero or negative years, is stored and compared as is.
     */
    public void setYear(int year) {
        long startTime = System.currentTimeMillis();
        this.year = year;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean a = active;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return a;
    }

    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Compares through the getters, cheapest checks first: identity, type, the canEqual test, the
     * three primitives, the six strings, then the annotation. The first mismatch returns false,
     * and every exit runs the same timing check before returning.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // The same reference returns true without reading any field.
        if (o == this) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof Book)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        Book other = (Book) o;
        // Asks the other object whether it accepts this Book. A subclass that overrides canEqual
        // to require its own type makes both a.equals(b) and b.equals(a) false, which keeps
        // equality symmetric.
        if (!other.canEqual(this)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // Primitive fields are compared with != before any string work, so books that differ in
        // page count, year or active flag exit early.
        if (getPageCount() != other.getPageCount()) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        if (getYear() != other.getYear()) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        if (isActive() != other.isActive()) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisAuthor = getAuthor();
        String otherAuthor = other.getAuthor();
        // Null-safe comparison: a null author matches only another null author. Otherwise
        // String.equals decides, and it is case-sensitive, so "abc" and "ABC" differ.
        if (thisAuthor == null ? otherAuthor != null : !thisAuthor.equals(otherAuthor)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisPublisher = getPublisher();
        String otherPublisher = other.getPublisher();
        if (thisPublisher == null ? otherPublisher != null : !thisPublisher.equals(otherPublisher)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisEdition = getEdition();
        String otherEdition = other.getEdition();
        if (thisEdition == null ? otherEdition != null : !thisEdition.equals(otherEdition)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisSummary = getSummary();
        String otherSummary = other.getSummary();
        if (thisSummary == null ? otherSummary != null : !thisSummary.equals(otherSummary)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        String thisGenre = getGenre();
        String otherGenre = other.getGenre();
        if (thisGenre == null ? otherGenre != null : !thisGenre.equals(otherGenre)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // Delegates to Annotation.equals, which compares rank, six strings and tags, so two books
        // holding distinct but field-equal annotations are equal.
        Annotation thisAnnotation = getAnnotation();
        Annotation otherAnnotation = other.getAnnotation();
        if (thisAnnotation == null ? otherAnnotation != null : !thisAnnotation.equals(otherAnnotation)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // Reached only when every field matched.
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }

    /**
     * Returns true for any Book, including subclasses. equals calls it on the other object rather
     * than on this one, so an overriding subclass can refuse comparison with plain Books.
     */
    public boolean canEqual(Object o) {
        long startTime = System.currentTimeMillis();
        boolean same = o instanceof Book;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return same;
    }

    /**
     * Folds the same fields that equals compares, in a fixed order with multiplier 59, so equal
     * books always produce equal hashes. int overflow wraps silently, and the wrapped value is
     * still deterministic. A Book kept in a hash-based collection must not be changed while stored
     * there, or lookups will miss it.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Seeds with the primitives. For pageCount 0, year 0 and inactive: (0+59)*59+0 = 3481,
        // then 3481*59+97 = 205476. An active book adds 79 instead of 97.
        int result = ((getPageCount() + 59) * 59 + getYear()) * 59 + (isActive() ? 79 : 97);
        String thisAuthor = getAuthor();
        // A null field adds the constant 43 instead of calling hashCode on null. Continuing the
        // example, a null author gives 205476*59+43 = 12123127.
        result = result * 59 + (thisAuthor == null ? 43 : thisAuthor.hashCode());
        String thisTitle = getTitle();
        // Each later field repeats the multiply-by-59-then-add step, so the same strings placed in
        // different fields generally yield a different hash.
        result = result * 59 + (thisTitle == null ? 43 : thisTitle.hashCode());
        String thisPublisher = getPublisher();
        result = result * 59 + (thisPublisher == null ? 43 : thisPublisher.hashCode());
        String thisEdition = getEdition();
        result = result * 59 + (thisEdition == null ? 43 : thisEdition.hashCode());
        String thisSummary = getSummary();
        result = result * 59 + (thisSummary == null ? 43 : thisSummary.hashCode());
        String thisGenre = getGenre();
        result = result * 59 + (thisGenre == null ? 43 : thisGenre.hashCode());
        Annotation thisAnnotation = getAnnotation();
        // Uses Annotation.hashCode, which covers the same fields as Annotation.equals, so the
        // equals/hashCode agreement holds through the nested value.
        result = result * 59 + (thisAnnotation == null ? 43 : thisAnnotation.hashCode());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Static nested value type with no link back to a Book. Being final, it needs no canEqual and
     * checks type with instanceof alone.
     */
    public static final class Annotation {
        /**
         * The only primitive field. It seeds the hash and is compared first in equals.
         */
        private int rank;
        private String caption;
        private String key;
        private String note;
        private String code;
        private String value;
        private String label;
        /**
         * Compared and hashed by content through Arrays.deepEquals and Arrays.deepHashCode, not by
         * array identity. Null is allowed.
         */
        private String[] tags;

        public int getRank() {
            long startTime = System.currentTimeMillis();
            int r = rank;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return r;
        }

        public void setRank(int rank) {
            long startTime = System.currentTimeMillis();
            this.rank = rank;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getCaption() {
            long startTime = System.currentTimeMillis();
            String c = caption;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return c;
        }

        public void setCaption(String caption) {
            long startTime = System.currentTimeMillis();
            this.caption = caption;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getKey() {
            long startTime = System.currentTimeMillis();
            String k = key;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return k;
        }

        public void setKey(String key) {
            long startTime = System.currentTimeMillis();
            this.key = key;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getNote() {
            long startTime = System.currentTimeMillis();
            String n = note;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return n;
        }

        public void setNote(String note) {
            long startTime = System.currentTimeMillis();
            this.note = note;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getCode() {
            long startTime = System.currentTimeMillis();
            String c = code;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return c;
        }

        public void setCode(String code) {
            long startTime = System.currentTimeMillis();
            this.code = code;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getValue() {
            long startTime = System.currentTimeMillis();
            String v = value;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return v;
        }

        public void setValue(String value) {
            long startTime = System.currentTimeMillis();
            this.value = value;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getLabel() {
            long startTime = System.currentTimeMillis();
            String l = label;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return l;
        }

        public void setLabel(String label) {
            long startTime = System.currentTimeMillis();
            this.label = label;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Returns the stored array itself, so a caller writing into it changes this Annotation's
         * equals and hashCode results.
         */
        public String[] getTags() {
            long startTime = System.currentTimeMillis();
            String[] t = tags;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return t;
        }

        /**
         * Keeps the caller's array without copying it, so changes the caller makes afterwards show
         * up here too.
         */
        public void setTags(String[] tags) {
            long startTime = System.currentTimeMillis();
            this.tags = tags;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Same early-exit order as Book.equals, minus canEqual: identity, type, rank, six
         * null-safe string comparisons, then tags by content.
         */
        @Override
        public boolean equals(Object o) {
            long startTime = System.currentTimeMillis();
            if (o == this) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return true;
            }
            // Because the class is final, passing instanceof means exactly Annotation. Null fails
            // this test, so equals(null) is false.
            if (!(o instanceof Annotation)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            Annotation other = (Annotation) o;
            if (getRank() != other.getRank()) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisCaption = getCaption();
            String otherCaption = other.getCaption();
            // Each string uses the same null-safe pattern: two nulls count as equal, one null does
            // not.
            if (thisCaption == null ? otherCaption != null : !thisCaption.equals(otherCaption)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisKey = getKey();
            String otherKey = other.getKey();
            if (thisKey == null ? otherKey != null : !thisKey.equals(otherKey)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisNote = getNote();
            String otherNote = other.getNote();
            if (thisNote == null ? otherNote != null : !thisNote.equals(otherNote)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisCode = getCode();
            String otherCode = other.getCode();
            if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisValue = getValue();
            String otherValue = other.getValue();
            if (thisValue == null ? otherValue != null : !thisValue.equals(otherValue)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            String thisLabel = getLabel();
            String otherLabel = other.getLabel();
            if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            // Arrays.deepEquals treats two null arrays as equal, and two arrays as equal only with
            // equal elements in the same order. So tags {"a","b"} and {"b","a"} differ, and a null
            // array differs from an empty one.
            if (!Arrays.deepEquals(getTags(), other.getTags())) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return true;
        }

        /**
         * Mirrors Annotation.equals field for field, with the same 59 multiplier and 43 null
         * marker, so equal annotations hash equally.
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            // With rank 1 the seed is 60, and a null caption then gives 60*59+43 = 3583.
            int result = getRank() + 59;
            String thisCaption = getCaption();
            result = result * 59 + (thisCaption == null ? 43 : thisCaption.hashCode());
            String thisKey = getKey();
            result = result * 59 + (thisKey == null ? 43 : thisKey.hashCode());
            String thisNote = getNote();
            result = result * 59 + (thisNote == null ? 43 : thisNote.hashCode());
            String thisCode = getCode();
            result = result * 59 + (thisCode == null ? 43 : thisCode.hashCode());
            String thisValue = getValue();
            result = result * 59 + (thisValue == null ? 43 : thisValue.hashCode());
            String thisLabel = getLabel();
            result = result * 59 + (thisLabel == null ? 43 : thisLabel.hashCode());
            // Arrays.deepHashCode returns 0 for a null array and 1 for an empty one, so null and
            // empty tags hash differently, which matches equals.
            result = result * 59 + Arrays.deepHashCode(getTags());
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        /**
         * Builds the text by interleaving StringDecoder.decode results with field values in the
         * order caption, rank, key, note, code, value, label, tags. It changes no state.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            // StringBuilder.append writes a null field as the text null. Arrays.deepToString
            // renders a null tags array as null and otherwise as bracketed, comma-separated
            // elements.
            String joint = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getCaption()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getRank()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getNote()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getCode()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getLabel()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(Arrays.deepToString(getTags())).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715329322996L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return joint;
        }
    }

    /**
     * Concatenates values in the order page count, author, title, year, publisher, edition,
     * summary, genre, annotation, active, each followed by a StringDecoder.decode result. This
     * order differs from the field declarations.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // String concatenation turns a null field into the text null and calls Annotation.toString
        // when an annotation is set, so the nested annotation's text appears inline.
        String concat = StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPageCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAuthor() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getYear() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPublisher() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getEdition() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getGenre() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAnnotation() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isActive() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715329322997L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return concat;
    }

}
