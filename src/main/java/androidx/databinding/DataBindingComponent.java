package androidx.databinding;

/**
 * Binding component of the app. All binding adapters of the app are static, so it has no getters.
 */
public interface DataBindingComponent {
}
