/*
 * Enum of three themes, each tagged by j5.f with a lowercase string, whose serializer is created
 * lazily once and shared through the Companion.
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
public enum Theme {
   @j5.f("dark")
   DARK,
   @j5.f("light")
   LIGHT,
   @j5.f("contrast")
   CONTRAST;

   // Entries list built from values() when the class loads; getEntries hands out this same object.
   private static final EnumEntries<Theme> $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final ThemeCompanion Companion = new ThemeCompanion();
   // Under PUBLICATION mode concurrent first calls may each run ThemeSerializerFactory, but only
   // the first result is kept.
   static final Lazy<j5.b_2> cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ThemeSerializerFactory.INSTANCE);

   public static EnumEntries<Theme> getEntries() {
      return $ENTRIES;
   }
}
