// Stand-in for the data-binding compiler's generated androidx.databinding.DataBindingComponent (no binding adapters
// need instances in this app, so it declares no members).
package androidx.databinding;

public interface DataBindingComponent {
}
