/*
 * Binds activity_rank, a root LinearLayout that includes view_header, and keeps that nested
 * binding in sync with this one. sIncludes puts the header in slot 1 under the root, and
 * sViewsWithIds puts three ids in slots 2 to 4, so mapBindings fills a five-slot array. The header
 * is registered as observed field 0: when it reports a change, onChangeLayHeader sets bit 0x1 in
 * mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to the header, so the pair refreshes and reports pending work as one unit.
 */
package net.torvilin.bikemeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public class ActivityRankBindingImpl extends ActivityRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The argument 5 is the slot count; setIncludes on slot 0, the root, marks slot 1 as an
        // include of view_header with tag name "view_header".
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_header"},
            new int[] {1},
            new int[] {R.layout.view_header});
        // Slots 2, 3 and 4 follow the include slot, so for example bindings[4] is the
        // child_fragment_container FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDistance, 2);
        sViewsWithIds.put(R.id.btnTime, 3);
        sViewsWithIds.put(R.id.child_fragment_container, 4);
    }
    /**
     * Bit 0x1 means the header changed, bit 0x2 means a full invalidation; -1L sets both until the
     * constructor runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field; slot 1 arrives as a ViewHeaderBinding, not a View.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (net.torvilin.bikemeter.databinding.ViewHeaderBinding) bindings[1]
            );
        // Registering the header as a contained binding makes it part of this binding's lifecycle
        // and rebinds.
        setContainedBinding(this.layHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit; the header's own state is reset on the next
                // line, before the rebind is requested.
                mDirtyFlags = 0x2L;
        }
        layHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts as pending here, even with mDirtyFlags at 0.
        if (layHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout, so the id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so it follows the same lifecycle as this binding.
        layHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the header; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayHeader((net.torvilin.bikemeter.databinding.ViewHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayHeader(net.torvilin.bikemeter.databinding.ViewHeaderBinding LayHeader, int fieldId) {
        // Only a change reported for BR._all marks this binding; other field ids of the header
        // return false and set no bit.
        if (fieldId == net.torvilin.bikemeter.BR._all) {
            synchronized(this) {
                    // For example a BR._all change turns flags 0 into 0x1, so hasPendingBindings
                    // returns true until executeBindings resets it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change arriving after this point
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass consists of running the header's
        // bindings.
        executeBindingsOn(layHeader);
    }
}
