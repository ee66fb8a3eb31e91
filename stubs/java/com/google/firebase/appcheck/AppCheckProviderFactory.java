// Stand-in for the app-attestation provider factory: where app attestation tokens come from.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
