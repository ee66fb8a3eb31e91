package encoding;

/** A transport runtime as ResponseHandler receives it; {@link TransportRuntime} is the one it uses. */
public abstract class TransportRuntimeBase {
}
