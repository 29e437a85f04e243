package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for the app; the app's layouts use
 * no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
