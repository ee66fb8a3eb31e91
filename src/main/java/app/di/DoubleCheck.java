package app.di;

import app.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result of a
 * {@link ScopedProvider} using double-check locking.
 */
public final class DoubleCheck<T> implements Provider<T> {
  public volatile Provider<T> provider;
  /**
   * An identity sentinel, not null, marks the empty state, so a provider that returns null is
   * still cached.
   */
  public volatile Object value = UNINITIALIZED;

  @SuppressWarnings("unchecked")
  public static <T> Provider<T> provider(ScopedProvider delegate) {
    // Delegates that already memoize are returned as they are rather than wrapped again.
    if ((Object) delegate instanceof DoubleCheck) {
      return delegate;
    }
    return new DoubleCheck<>(delegate);
  }

  @SuppressWarnings("unchecked")
  public DoubleCheck(ScopedProvider provider) {
    this.provider = provider;
  }

  // This is a classic "double-check" that uses a volatile variable - local variables are used to
  // avoid extra volatile reads.
  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          // This runs under the lock, so other threads wait. Only the same thread can re-enter,
          // through recursion.
          result = provider.get();
          /*
           * A recursive call to get() may already have stored a value; if it differs from the
           * one just created, the dependency is circular.
           */
          Object currentInstance = value;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          value = result;
          /*
           * Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC.
           */
          provider = null;
        }
      }
    }
    return (T) result;
  }

  /**
   * Compared only by identity and never returned from get().
   */
  public static final Object UNINITIALIZED = new Object();
}
