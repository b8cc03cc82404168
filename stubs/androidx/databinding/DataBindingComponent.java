/* Stand-in for the androidx data binding runtime (not served here): the per-app component that
 * bindings pass along; this app declares no binding adapters on it. */
package androidx.databinding;

public interface DataBindingComponent {
}
