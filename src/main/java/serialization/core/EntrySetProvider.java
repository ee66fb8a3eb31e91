/*
 * Single-method interface for types that expose their entries as a Set.
 */
package serialization.core;

import java.util.Set;

public interface EntrySetProvider {
    Set getEntries();
}
