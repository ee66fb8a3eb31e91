package io.buffer;

/** How long a source or sink may block; {@link TimeoutNode} is the kind a watchdog enforces. */
public class Timeout {
}
