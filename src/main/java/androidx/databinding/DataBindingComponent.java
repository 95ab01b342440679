package androidx.databinding;

/**
 * The component the data binding build would generate; the app's layouts use no binding
 * adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
