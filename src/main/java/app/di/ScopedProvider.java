package app.di;

import app.inject.Provider;

/**
 * Marker interface for providers wrapped by {@link DoubleCheck}.
 */
public interface ScopedProvider extends Provider {
}
