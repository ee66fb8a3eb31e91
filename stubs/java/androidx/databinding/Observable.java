// Stand-in for AndroidX Data Binding's Observable: an object that reports changes of its properties to callbacks.
package androidx.databinding;

public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId 0 means that any property may have changed. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
