/*
 * Compares raw Map.Entry objects by their values only; keys are ignored.
 */
package net.allanex.android.games.se3.util;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their values, largest first.
 */
public final class ByValueComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        Map.Entry entry1 = (Map.Entry) lhs;
        Map.Entry entry2 = (Map.Entry) rhs;
        // Putting entry2 first reverses the natural order; a value that is not Comparable throws
        // ClassCastException.
        return ((Comparable) entry2.getValue()).compareTo(entry1.getValue());
    }
}
