/*
 * Lets a fragment pass one untyped value to its listener, such as 0 from SuccessFragment.
 */
package unnamed;

public interface FragmentCallback {
    void onValue(Object param);
}
