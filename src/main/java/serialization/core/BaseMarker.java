/*
 * Empty abstract base class with no state or methods of its own.
 */
package serialization.core;

public abstract class BaseMarker {
}
