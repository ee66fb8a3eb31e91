package timing;

/** A time source in milliseconds (wall clock or uptime). */
public interface Clock {
    long getTime();
}
