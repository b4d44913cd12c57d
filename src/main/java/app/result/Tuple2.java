/*
 * An immutable pair whose equality compares each component with Preconditions.areEqual.
 */
package app.result;

import check.Preconditions;

import java.io.Serializable;

public final class Tuple2<A, B> implements Serializable {
    public final Object first;
    public final Object second;

    public Tuple2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tuple2)) {
            return false;
        }
        Tuple2 tuple2 = (Tuple2) obj;
        if (Preconditions.areEqual(this.first, tuple2.first) && Preconditions.areEqual(this.second, tuple2.second)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        // The hash is 31 × hash(first) + hash(second), with null counted as 0: a first that hashes
        // to 2 and a null second give 62.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
