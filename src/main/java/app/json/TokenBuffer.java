/*
 * A single mutable holder whose kind, fixed at construction, decides what data holds. It can be a
 * growable char array (the default for the capacity constructor), an LruMap of patterns (kind 2),
 * a listener list (kind 3) or a deduplicated handler array (the default for the one-argument
 * constructor). size means something different for each kind: the last char index, the map
 * capacity, the handler count or the current state. Only call the methods that match the kind,
 * because each one casts data without checking.
 */
package app.json;

import utils.ValueHelpers;

import app.payment.PaymentResponseHandler;
import state.StateHolder;
import state.StateListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

public final class TokenBuffer implements StateHolder {
    public final int kind;
    public Object data;
    public int size;

    public TokenBuffer(int capacity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                size = capacity;
                data = new LruMap(this, ValueHelpers.capacity(capacity, 4, 3, 1));
                break;
            default:
                data = new char[capacity];
                // size starts at -1 because it indexes the last written char. toString therefore
                // uses size + 1 as the length.
                size = -1;
        }
    }

    public TokenBuffer(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                data = new ArrayList<>();
                break;
            default:
                data = new PaymentResponseHandler[6];
        }

    }

    public void appendChar(char c) {
        size++;
        // The array grows to 2n+1 once the next index reaches its length, so 3 slots become 7. A
        // zero-length array still grows to 1.
        if (((char[]) data).length <= size) {
            char[] newArray = new char[2 * ((char[]) data).length + 1];
            System.arraycopy((char[]) data, 0, newArray, 0, ((char[]) data).length);
            data = newArray;
        }
        ((char[]) data)[size] = c;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return new String((char[]) data, 0, size + 1);
            default:
                return super.toString();
        }
    }

    public void addUnique(PaymentResponseHandler payResponse) {
        // Walks the chain through each handler's extra field and appends every handler whose
        // payload string is not already stored. A repeat later in the same chain is skipped too,
        // because the earlier one has already been added.
        for (PaymentResponseHandler next = payResponse; next != null; next = (PaymentResponseHandler) next.extra) {
            boolean matchingParameterFound = false;
            int i = 0;

            for (; i < size; i++) {
                if (((String) ((PaymentResponseHandler[]) data)[i].payload).equals((String) next.payload)) {
                    matchingParameterFound = true;
                    break;
                }
            }

            if (!matchingParameterFound) {
                PaymentResponseHandler[] current = (PaymentResponseHandler[]) data;
                if (size >= current.length) {
                    // Grows by six slots, the same as the initial array length.
                    PaymentResponseHandler[] newData = new PaymentResponseHandler[current.length + 6];
                    System.arraycopy(current, 0, newData, 0, size);
                    data = newData;
                }

                ((PaymentResponseHandler[]) data)[size++] = next;
            }
        }
    }

    @Override
    public void addListener(StateListener listener) {
        if (listener == null) return;
        ((List<StateListener>) data).add(listener);
    }

    @Override
    public void removeListener(StateListener listener) {
        if (listener == null) return;
        ((List<StateListener>) data).remove(listener);
    }

    public void notifyState(int state, boolean before, boolean after) {
        // The new state is stored in size before any listener runs, so getColor already reports it
        // inside a callback.
        this.size = state;
        for (StateListener item : (List<StateListener>) data) {
            item.onStateChanged(state, before, after);
        }
    }

    @Override
    public int getColor() {
        return size;
    }

    public synchronized void putPattern(Object key, Pattern pattern) {
        ((LinkedHashMap<Object, Pattern>) data).put(key, pattern);
    }
}
