package stream;

import java.util.Collections;
import java.util.List;
import java.util.ArrayList;

/** The connections a stream server is serving now (StreamServer.connections). */
public final class OpenConnections {
    public final List list = Collections.synchronizedList(new ArrayList());
}
