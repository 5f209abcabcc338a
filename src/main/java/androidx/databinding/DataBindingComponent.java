package androidx.databinding;

/**
 * The app's binding component, as the data-binding compiler writes it. No layout uses binding
 * adapters with instance methods, so it has no getters.
 */
public interface DataBindingComponent {
}
