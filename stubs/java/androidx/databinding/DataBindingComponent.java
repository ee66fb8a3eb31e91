// Stand-in for AndroidX Data Binding's DataBindingComponent: the (here empty) set of binding adapters handed to generated bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
