/*
 * Immutable pair of two values of any types, created only through of because the constructor is
 * private. Equality and hash code are computed from both components, and either slot may be null,
 * so two pairs with equal contents behave alike as map keys or set members.
 */
package unnamed;

public final class Pair2<A, B> {

    private final A first;
    private final B second;

    private Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 31-based combination; a null component counts as 0. Example: first hash 2 and second
        // hash 3 give 31*(31*1+2)+3 = 1026.
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match; since Pair2 is final, this acts the same as an instanceof test.
        if (getClass() != obj.getClass())
            return false;
        Pair2 other = (Pair2) obj;
        // Two null firsts count as equal; otherwise first.equals decides.
        if (first == null) {
            if (other.first != null)
                return false;
        } else if (!first.equals(other.first))
            return false;
        if (second == null) {
            if (other.second != null)
                return false;
        } else if (!second.equals(other.second))
            return false;
        return true;
    }

    public static <A, B> Pair2<A, B> of(A a, B b) {
        return new Pair2<A, B>(a, b);
    }

}
