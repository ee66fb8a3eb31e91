// Stand-in for Firebase Datatransport's CCT backend factory: the class that backend metadata names.
package com.google.android.datatransport.cct;

/** Created by name, through its public no-argument constructor, by the backend registry. */
public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
