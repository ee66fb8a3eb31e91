// Stand-in for Firebase App Check's AppCheckProviderFactory: where app attestation tokens come from.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
