/*
 * Binds a LinearLayout root holding three ConstraintLayouts, clUpdate, clDelete and clClose, and
 * two plain Views, vDevider1 and vDevider2. mapBindings fills six slots in the order of the ids
 * below, with the root at 0. The private constructor reorders them into the superclass parameters.
 * The only state is mDirtyFlags, which invalidateAll sets and executeBindings clears;
 * hasPendingBindings reports true while it is nonzero.
 */
package net.torvilin.bikemeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public class PopupEditSelectBindingImpl extends PopupEditSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clUpdate, 1);
        sViewsWithIds.put(R.id.vDevider1, 2);
        sViewsWithIds.put(R.id.clDelete, 3);
        sViewsWithIds.put(R.id.vDevider2, 4);
        sViewsWithIds.put(R.id.clClose, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupEditSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five ids mapped above; a smaller count would leave no
        // slot for index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupEditSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is clClose, clDelete, clUpdate, then the two Views, hence slots 5,
        // 3, 1, 2 and 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag that mapBindings used to assign slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
