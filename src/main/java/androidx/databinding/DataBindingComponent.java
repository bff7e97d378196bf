package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding toolchain generates per app into this package. The app's
 * binding adapters are all static (app.binding2.*), so the component carries no instance adapters.
 */
public interface DataBindingComponent {
}
