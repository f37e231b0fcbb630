/*
 * Stand-in for the data-binding runtime (android.databinding), which no package registry serves.
 * The app's bindings only pass the component through; none of its members is called.
 */
package android.databinding;

public interface DataBindingComponent {
}
