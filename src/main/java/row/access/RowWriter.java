/*
 * Declares the write side of a row: most methods take a descriptor, an int index and the value to
 * store. writeNested returns a RowEditor, linking this interface back to RowEditor's setters.
 */
package row.access;

import app.serialization.SerialDescriptor;

import serializer.KSerializerBase;

import serializer.PolymorphicSerializer;

import serialization.core.ElementDescriptor;

public interface RowWriter {
    /**
     * Unlike most methods here, writeCount takes its two ints first and the descriptor last, so
     * callers must follow each declaration's own order.
     */
    void writeCount(final int p0, final int p1, final SerialDescriptor p2);

    void writeByte(final ElementDescriptor p0, final int p1, final byte p2);

    void writeChar(final ElementDescriptor p0, final int p1, final char p2);

    void writeMessage(final SerialDescriptor p0, final int p1, final KSerializerBase p2, Object p3);

    void reset(final SerialDescriptor _this);

    void writeDouble(final SerialDescriptor p0, final int p1, final double p2);

    void writeBoolean(final SerialDescriptor p0, final int p1, final boolean p2);

    void writeFloat(final ElementDescriptor p0, final int p1, final float p2);

    RowEditor writeNested(final ElementDescriptor _this, final int n);

    boolean hasValue(final SerialDescriptor _this);

    void writeObject(final SerialDescriptor p0, final int p1, final PolymorphicSerializer p2, Object p3);

    void writeLong(final SerialDescriptor p0, final int p1, final long p2);

    void writeShort(final ElementDescriptor p0, final int p1, final short p2);

    /**
     * writeString also puts the index first and the descriptor last, the reverse of writeLong or
     * writeDouble.
     */
    void writeString(final int p0, final String p1, final SerialDescriptor p2);
}
