/*
 * Stand-in for the data-binding runtime's DataBinderMapper, which no package registry serves.
 * A mapper that overrides nothing maps no layout.
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The R.layout id for a root tag such as "layout/toolbar_0", or 0 for an unknown tag. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The binding of a layout whose root is view, or null for a layout this mapper doesn't know. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    /** The binding of a layout with several roots, or null. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /** The mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
