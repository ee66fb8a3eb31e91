/*
 * Presents a fixed array of byte strings as a read-only, random-access list, together with an int
 * array named trie that this class only stores. size and get read straight from the array.
 * contains, indexOf and lastIndexOf accept any object but answer false or -1 for anything that is
 * not a ByteStringWrapper, and otherwise defer to the base list search.
 */
package io.buffer;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class Options extends AbstractList implements RandomAccess {
    public static final int emptyIndex = 0;
    public final ByteStringWrapper[] byteStrings;
    public final int[] trie;

    public Options(ByteStringWrapper[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override // kotlin.collections.AbstractCollection
    public final boolean contains(Object obj) {
        return obj instanceof ByteStringWrapper ? super.contains((ByteStringWrapper) obj) : false;
    }

    @Override // kotlin.collections.AbstractCollection
    public final int getSize() {
        return this.byteStrings.length;
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        return obj instanceof ByteStringWrapper ? super.indexOf((ByteStringWrapper) obj) : -1;
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        return obj instanceof ByteStringWrapper ? super.lastIndexOf((ByteStringWrapper) obj) : -1;
    }

    @Override
    public final Object get(int index) {
        return this.byteStrings[index];
    }
}
