package io.buffer;

/** The in-memory byte buffer that sources read into and sinks write from. */
public final class Buffer {
}
