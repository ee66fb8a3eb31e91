/*
 * Returns the single LayoutSerializer instance as the j5.b_2 serializer.
 */
package app.model;

public final class LayoutCompanion {
   public final j5.b_2 serializer() {
      return LayoutSerializer.INSTANCE;
   }
}
