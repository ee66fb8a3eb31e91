/*
 * Declares a source that yields single typed values without descriptor or index arguments, reports
 * its size and emptiness, and can open a RowReader or derive another RowSource through
 * withDefault.
 */
package row.access;

import app.serialization.SerialDescriptor;

import serializer.ReadStrategy;

public interface RowSource {
    char getChar();

    boolean isEmpty();

    RowSource withDefault(final SerialDescriptor p0);

    String getString();

    RowReader openReader(final SerialDescriptor p0);

    void close();

    Object getObject(final ReadStrategy p0);

    boolean isNullable();

    byte toByte();

    short getShort();

    int indexOf(final SerialDescriptor p0);

    double getDouble();

    long getLong();

    float getFloat();

    int size();
}
