package androidx.databinding;

/**
 * The binding component that the data-binding build generates for an app. It would carry one getter
 * per class holding instance @BindingAdapter methods; this app's bindings call only static
 * adapters, so it has none. DataBindingUtil and the mappers pass it through (usually null).
 */
public interface DataBindingComponent {
}
