package stream;

/** Where encrypted preference data is read from. */
public interface StreamSource {
}
