package log.encoding;

/** The client part of a log request: client type (an enum value) and the device description. */
public class ClientInfoHolder {
    public Object clientType;
    public ClientInfo androidClientInfo;
}
