/*
 * Enum of three view densities, each tagged by j5.f with a lowercase string, whose serializer is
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
public enum ViewDensity {
   @j5.f("invisible")
   INVISIBLE,
   @j5.f("normal")
   NORMAL,
   @j5.f("compact")
   COMPACT;

   // Built once from values() at class load; getEntries returns this instance rather than a new
   // list.
   private static final EnumEntries<ViewDensity> $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final ViewDensityCompanion Companion = new ViewDensityCompanion();
   // PUBLICATION mode lets racing threads each run ViewDensitySerializerFactory, but only the
   // first value stored is ever returned.
   static final Lazy<j5.b_2> cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ViewDensitySerializerFactory.INSTANCE);

   public static EnumEntries<ViewDensity> getEntries() {
      return $ENTRIES;
   }
}
