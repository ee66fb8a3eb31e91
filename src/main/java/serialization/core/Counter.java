/*
 * Abstract counter whose increment reads the count and writes it back plus one, e.g. 3 becomes 4.
 */
package serialization.core;

public abstract class Counter {
    public static void increment(Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }

    public abstract Object getPayload();

    public abstract void setCount(int count);

    public abstract int getCount();
}
