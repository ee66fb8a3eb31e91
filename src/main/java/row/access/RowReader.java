/*
 * Declares the read side whose typed methods mirror RowWriter's: most take a descriptor and an int
 * index and return one value. Some take a SerialDescriptor and others an ElementDescriptor, so
 * each call must pass the kind its declaration names. readColumn returns a RowSource, whose
 * openReader leads back to a RowReader.
 */
package row.access;

import app.serialization.SerialDescriptor;

import serializer.KSerializerBase;

import serializer.ReadStrategy;

import serialization.core.PolymorphicSerializerRegistry;

import serialization.core.ElementDescriptor;

public interface RowReader {
    int getRowCount(final SerialDescriptor _this);

    RowSource readColumn(final ElementDescriptor _this, final int n);

    PolymorphicSerializerRegistry getDescriptor();

    int readInt(final SerialDescriptor _this, final int n);

    void release();

    byte readByte(final ElementDescriptor _this, final int n);

    char readChar(final ElementDescriptor _this, final int n);

    long readLong(final SerialDescriptor _this, final int n);

    /**
     * readMessage and readMessageList both take a trailing Object after the serializer or
     * strategy, unlike the primitive reads.
     */
    Object readMessage(final SerialDescriptor p0, final int p1, final KSerializerBase p2, Object p3);

    double readDouble(final SerialDescriptor _this, final int n);

    String readString(final SerialDescriptor _this, final int n);

    void reset(final SerialDescriptor p0);

    Object readMessageList(final SerialDescriptor p0, final int p1, final ReadStrategy p2, Object p3);

    boolean readBoolean(final SerialDescriptor _this, final int n);

    short readShort(final ElementDescriptor _this, final int n);

    float readFloat(final ElementDescriptor _this, final int n);
}
