/*
 * Concrete binding for items_board_list: it maps the layout's views in one pass, passes them to
 * ItemsBoardListBinding, and keeps a dirty flag for the rebind cycle. The layout has no variables
 * and no observed fields. Because of that, executeBindings only clears the flag and leaves each
 * view as it is. The constructor stores and retags the root, then calls invalidateAll, which
 * schedules one rebind that does nothing but reset the flag.
 */
package net.torvilin.bikemeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public class ItemsBoardListBindingImpl extends ItemsBoardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. The ten ids use slots 1 to 10, and slot 0 holds the root, so
     * mapBindings is asked for 11 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.tvAuthor, 4);
        sViewsWithIds.put(R.id.vDevider, 5);
        sViewsWithIds.put(R.id.ivViewIcon, 6);
        sViewsWithIds.put(R.id.tvViewCount, 7);
        sViewsWithIds.put(R.id.ivReplyIcon, 8);
        sViewsWithIds.put(R.id.tvReplyCount, 9);
        sViewsWithIds.put(R.id.tvDate, 10);
    }
    /**
     * All bits set at start, so the binding counts as pending until executeBindings first resets
     * the flag to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemsBoardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of root yields the 11-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemsBoardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base class's field order, for example clContent from slot 1,
        // ivReplyIcon from slot 8 and vDevider from slot 5. Here every field receives a mapped
        // view, and none is passed as null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Slot 0 holds the root ConstraintLayout; its tag is cleared before setRootTag attaches
        // this binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the requested rebind acts on a finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each access to mDirtyFlags locks on this, keeping this write ordered with the check in
        // hasPendingBindings and the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending work, from construction or the latest invalidateAll until
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the arguments are ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (count 0), so nothing ever triggers a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the entire rebind, since no view is driven by data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
