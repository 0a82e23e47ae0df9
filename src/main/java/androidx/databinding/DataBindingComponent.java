package androidx.databinding;

/**
 * The component interface that the data-binding compiler makes for the app; it lists the binding
 * adapters that need an instance, and the app has none.
 */
public interface DataBindingComponent {
}
