/*
 * Second concrete binding for fragment_speed, differing from the other one only in which views
 * exist and in which slots they sit. It maps the tree once, passes the views to
 * FragmentSpeedBinding, and tracks a dirty flag. The flag is set at construction and by
 * invalidateAll, and cleared by executeBindings. No variables or observed fields exist, so a
 * rebind never writes to a view.
 */
package net.torvilin.bikemeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public class FragmentSpeedBindingLandImpl extends FragmentSpeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot table. gpsTextInnnerLayout has slot 2 here, while totaldistanceLayout has no
     * entry. Together with the root in slot 0, that is 17 ids plus one root, matching the 18
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gpsTextLayout, 1);
        sViewsWithIds.put(R.id.gpsTextInnnerLayout, 2);
        sViewsWithIds.put(R.id.gpsText, 3);
        sViewsWithIds.put(R.id.kmh, 4);
        sViewsWithIds.put(R.id.dot, 5);
        sViewsWithIds.put(R.id.gpsSmallText, 6);
        sViewsWithIds.put(R.id.satellite, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.avgSpeedTextLayout, 9);
        sViewsWithIds.put(R.id.maxSpeedText, 10);
        sViewsWithIds.put(R.id.avgSpeedText, 11);
        sViewsWithIds.put(R.id.distanceTextLayout, 12);
        sViewsWithIds.put(R.id.distanceText, 13);
        sViewsWithIds.put(R.id.timeText, 14);
        sViewsWithIds.put(R.id.refreshBtn, 15);
        sViewsWithIds.put(R.id.totaldistanceText, 16);
        sViewsWithIds.put(R.id.totaltimeText, 17);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first rebind. Only
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSpeedBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 18-slot view array in a single walk of root and forwards it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in FragmentSpeedBinding's alphabetical field order, so avgSpeedText comes
        // from slot 11 and avgSpeedTextLayout from slot 9. totaldistanceLayout is passed as null
        // because this layout has no id for it in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) null
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the root RelativeLayout; its tag is cleared before setRootTag ties this
        // binding to root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after all fields are set, so the rebind it requests works on a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps this write ordered with the check in hasPendingBindings and the
        // reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit set: from construction, or after invalidateAll, until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind only marks the binding clean; no view is updated from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
