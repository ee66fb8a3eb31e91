package r0;

import java.util.Collections;
import java.util.List;
import java.util.ArrayList;

/** The connections a stream server is serving now (d4.o_2.f). */
public final class d {
    public final List b = Collections.synchronizedList(new ArrayList());
}
