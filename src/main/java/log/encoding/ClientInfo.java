package log.encoding;

/** Describes the client device; {@link AndroidClientInfo} is the Android form. */
public abstract class ClientInfo {
}
