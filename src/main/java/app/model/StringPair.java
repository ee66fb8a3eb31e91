/*
 * Serializable pair of strings; second is fixed at construction, while first and alias stay
 * mutable and alias starts unset.
 */
package app.model;

import java.io.Serializable;

public final class StringPair implements Serializable {
    public String alias;
    public String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
