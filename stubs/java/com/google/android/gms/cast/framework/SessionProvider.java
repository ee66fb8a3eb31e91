// Stand-in for the Cast SDK's SessionProvider: a provider of sessions of another kind of receiver.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
