/*
 * Pair of two values, set only through the constructor, with value-based equals and hashCode.
 */
package ch.brivetro.digital.utils;

public class Tuple2<T1, T2> {
    private T1 first = null;
    private T2 second = null;

    public Tuple2(T1 first, T2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass means a subclass instance never equals a plain Tuple2, even with
        // equal values; a null component equals only null.
        if (getClass() != obj.getClass())
            return false;
        Tuple2 other = (Tuple2) obj;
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

    public T1 getT1() {
        return first;
    }

    public T2 getT2() {
        return second;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines the two hashes with 31 as the multiplier, so equal tuples get equal hashes;
        // (null, null) gives 31 * 31 = 961.
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }

}
