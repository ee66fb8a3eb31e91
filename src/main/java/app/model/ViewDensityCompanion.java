/*
 * Returns the ViewDensity serializer, building it lazily on the first call.
 */
package app.model;

public final class ViewDensityCompanion {
   public final j5.b_2 serializer() {
      return (j5.b_2) ViewDensity.cachedSerializerDelegate.getValue();
   }
}
