/*
 * Binds activity_question through the same slot table as the portrait binding: root LinearLayout
 * in slot 0, six id'd views in slots 1 to 6. The constructor casts each slot to its view type,
 * hands the six views to ActivityQuestionBinding, clears the root's marker tag and marks itself
 * dirty. mDirtyFlags is the only state; invalidateAll sets bit 0x1 and requests a rebind,
 * hasPendingBindings tests it under the lock, and executeBindings resets it to zero with no views
 * to update.
 */
package net.torvilin.bikemeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public class ActivityQuestionBindingLandImpl extends ActivityQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the same slot as in the portrait table, so the parent receives the same
        // views in the same positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.etTitle, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.editText2Border, 4);
        sViewsWithIds.put(R.id.etMessage, 5);
        sViewsWithIds.put(R.id.sendQuestion, 6);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQuestionBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root and the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed, hence the 0; bindings[1] becomes btnBack and bindings[6]
        // sendQuestion.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared after mapping and replaced by this binding through setRootTag, so
        // bind on the root returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because nothing else can change, so any invalidation means
                // the same full pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables the id is ignored and true comes back for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ids exist, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; there are no expressions to evaluate and no views to write.
            mDirtyFlags = 0;
        }
    }
}
