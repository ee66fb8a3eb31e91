/*
 * Declares a write-side handle that takes one value at a time through typed setters and can hand
 * off to other handles. openNested returns another RowEditor, and getWriter and getWriterFor
 * return a RowWriter, whose writeNested in turn returns a RowEditor.
 */
package row.access;

import app.serialization.SerialDescriptor;

import serializer.PolymorphicSerializer;

import serialization.core.PolymorphicSerializerRegistry;

public interface RowEditor {
    void setLong(final long p0);

    void setByte(final byte p0);

    void setNull(final SerialDescriptor p0, final int p1);

    RowEditor openNested(final SerialDescriptor p0);

    void setCount(final int p0);

    void setObject(final PolymorphicSerializer p0, Object p1);

    void clearAll();

    RowWriter getWriterFor(final SerialDescriptor p0);

    void setFloat(final float p0);

    void commit();

    void setShort(final short p0);

    RowWriter getWriter(final SerialDescriptor p0);

    void setDouble(final double p0);

    void setString(final String p0);

    void setChar(final char p0);

    void setBoolean(final boolean p0);

    PolymorphicSerializerRegistry getDescriptor();
}
