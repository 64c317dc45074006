/*
 * Binds a LinearLayout root and ten views below it for the data-binding runtime. They are a
 * MaxHeightLinearLayout clMainView, the TextViews tvTitle and tvMessage, a RecyclerView, a
 * FrameLayout, two ConstraintLayouts (clBottomClose and clBottomYesNo), and three Buttons.
 * mapBindings fills eleven slots, with the root at 0 and the ids at 1 to 10. The private
 * constructor passes the ten views to the superclass. No variables exist, so a binding pass only
 * clears mDirtyFlags.
 */
package net.torvilin.bikemeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public class PopupGeneralViewBindingImpl extends PopupGeneralViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMainView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.rvList, 4);
        sViewsWithIds.put(R.id.flButton, 5);
        sViewsWithIds.put(R.id.clBottomClose, 6);
        sViewsWithIds.put(R.id.btnClose, 7);
        sViewsWithIds.put(R.id.clBottomYesNo, 8);
        sViewsWithIds.put(R.id.btnNegative, 9);
        sViewsWithIds.put(R.id.btnPositive, 10);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupGeneralViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root plus ten ids, because mapBindings needs room for the highest
        // index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupGeneralViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by id here, so
        // the slots go in as 7, 9, 10, 6, 8, 1, 5, 4, 3, 2. Slot 1 is cast to
        // MaxHeightLinearLayout, so clMainView must be that class or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (net.torvilin.bikemeter.ui.activity.widget.MaxHeightLinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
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
        // No observed fields, so it always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
