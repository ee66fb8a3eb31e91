/*
 * Enum of two orientations, each tagged by j5.f with a lowercase string, whose serializer is
 * created lazily once and shared through the Companion.
 */
package app.model;

import androidx.annotation.RestrictTo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@j5.g_2
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public enum Orientation {
   @j5.f("portrait")
   PORTRAIT,
   @j5.f("landscape")
   LANDSCAPE;

   // Entries list built from values() when the class loads; getEntries returns this same object on
   // every call.
   private static final EnumEntries<Orientation> $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final OrientationCompanion Companion = new OrientationCompanion();
   // PUBLICATION mode lets racing threads each run the factory, but only the first result is kept
   // and returned afterwards.
   static final Lazy<j5.b_2> cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, OrientationSerializerFactory.INSTANCE);

   public static EnumEntries<Orientation> getEntries() {
      return $ENTRIES;
   }
}
