package classfile;

import java.util.HashMap;
import java.util.Map;

/** A class being written: its version and the UTF-8 entries of its constant pool. */
public final class ClassFile {
    public int version;
    public final Map<String, Integer> utf8 = new HashMap<>();

    /** The pool index of text, added at the next index when new (indexes start at 1). */
    public int addUtf8(String text) {
        Integer index = utf8.get(text);
        if (index == null) {
            index = utf8.size() + 1;
            utf8.put(text, index);
        }
        return index;
    }
}
