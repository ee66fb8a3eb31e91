/*
 * Two-way lookup between Priority constants and ints. The static block fills valueByPriority and
 * mirrors it into priorityByValue. toValue and fromValue read those maps and throw on a missing
 * entry. Only DEFAULT, VERY_LOW and HIGHEST are mapped, to 0, 1 and 2.
 */
package app.priority;

import android.support.v4.media.e_2;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import app.event.Priority;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue = new SparseArray();
    public static final HashMap valueByPriority = new HashMap();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);



        // Build the reverse lookup from the forward map
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            // HashMap key order is not sorted. SparseArray.append falls back to a normal insert
            // for keys that arrive out of order, so all three entries still land correctly.
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }
    }

    /**
     * Throws IllegalStateException for a Priority that has no entry in the map.
     */
    public static int toValue(Priority priority) {
        Integer value = (Integer) valueByPriority.get(priority);


        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return value;
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) priorityByValue.get(value);


        if (priority == null) {
            // For example, fromValue(5) throws IllegalArgumentException, because only 0, 1 and 2
            // are mapped.
            throw new IllegalArgumentException(e_2.h("Unknown Priority for value ", value));
        }

        return priority;
    }
}
