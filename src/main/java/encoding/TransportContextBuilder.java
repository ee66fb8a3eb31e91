package encoding;

import app.event.Priority;

/** Builds a {@link TransportContextImpl}; backend name and priority are required, extras not. */
public final class TransportContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public TransportContextBuilder setPriority(Priority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    public TransportContextImpl build() {
        String missing = (backendName == null ? " backendName" : "") + (priority == null ? " priority" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TransportContextImpl(backendName, extras, priority);
    }
}
