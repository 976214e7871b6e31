package androidx.databinding;

/**
 * The data-binding component interface that the binding compiler generates. The app's bindings
 * call their adapters statically, so it declares no getters.
 */
public interface DataBindingComponent {
}
