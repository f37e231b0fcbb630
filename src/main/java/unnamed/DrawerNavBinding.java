/*
 * Binds a drawer screen whose root DrawerLayout holds a LinearLayout that includes the toolbar
 * layout, plus a FrameLayout container and a NavigationView. The view fields and toolbarBinding
 * belong to the MainActivityBinding superclass. This class fills them from a five-slot array and
 * manages the dirty state. Invalidation, execution and pending checks cover both its own flag and
 * the toolbar binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;

public final class DrawerNavBinding extends MainActivityBinding {

	private static final ViewDataBinding.IncludedLayouts
			INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);

	private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		// Index 1 here, not 0: the toolbar is included inside the view in slot 1, and its binding
		// goes in slot 2.
		INCLUDED_LAYOUTS.setIncludes(1, new String[]{"toolbar"}, new int[]{2},
				new int[]{R.layout.toolbar});
		VIEW_ID_MAP.put(R.id.fl_container, 3);
		VIEW_ID_MAP.put(R.id.nav_view, 4);
	}

	/**
	 * Starts with every bit set, so hasPendingBindings() reports pending work until
	 * executeBindings() clears it.
	 */
	private long dirtyFlags = -1L;

	public DrawerNavBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_ID_MAP));
	}

	private DrawerNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
				, (DrawerLayout) bindings[0]
				, (FrameLayout) bindings[3]
				, (AbstractToolbarBinding) bindings[2]
				, (LinearLayout) bindings[1]
				, (NavigationView) bindings[4]);
		this.drawerLayout.setTag(null);
		this.contentContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		executeBindingsOn(this.toolbarBinding);
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x2 marks this binding's own invalidation. The toolbar binding is invalidated
			// separately on the next line.
			this.dirtyFlags = 0x2;
		}
		this.toolbarBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Reached only after this binding's own flag is zero, outside the lock.
		if (this.toolbarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
}
