package log.encoding;

/** Network of a log event: network type and mobile subtype, each an enum value. */
public class NetworkInfo {
    public Object networkType;
    public Object mobileSubtype;
}
