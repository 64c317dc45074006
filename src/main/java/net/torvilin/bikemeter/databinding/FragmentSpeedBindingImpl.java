/*
 * Concrete binding for one form of fragment_speed: it finds the layout's views in a single pass,
 * hands them to FragmentSpeedBinding, and keeps a dirty flag that drives the rebind cycle. The
 * layout declares no binding variables and no observed fields. As a result, executeBindings only
 * clears the flag and never writes to a view. Construction maps the tree, keeps and retags the
 * root, then calls invalidateAll, which schedules one rebind that does nothing but reset the flag.
 */
package net.torvilin.bikemeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvilin.bikemeter.R;

public class FragmentSpeedBindingImpl extends FragmentSpeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the 17
     * ids fill slots 1 to 17, and mapBindings is asked for 18 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avgSpeedTextLayout, 1);
        sViewsWithIds.put(R.id.maxSpeedText, 2);
        sViewsWithIds.put(R.id.avgSpeedText, 3);
        sViewsWithIds.put(R.id.gpsTextLayout, 4);
        sViewsWithIds.put(R.id.gpsText, 5);
        sViewsWithIds.put(R.id.kmh, 6);
        sViewsWithIds.put(R.id.dot, 7);
        sViewsWithIds.put(R.id.gpsSmallText, 8);
        sViewsWithIds.put(R.id.satellite, 9);
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.distanceTextLayout, 11);
        sViewsWithIds.put(R.id.totaldistanceLayout, 12);
        sViewsWithIds.put(R.id.totaldistanceText, 13);
        sViewsWithIds.put(R.id.totaltimeText, 14);
        sViewsWithIds.put(R.id.distanceText, 15);
        sViewsWithIds.put(R.id.timeText, 16);
        sViewsWithIds.put(R.id.refreshBtn, 17);
    }
    /**
     * -1L has every bit set, so a new binding reports pending work from the start. invalidateAll
     * narrows the flag to 0x1L, and only executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an 18-slot array indexed as sViewsWithIds says;
        // the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentSpeedBinding's field order, for example avgSpeedText from slot
        // 3 and avgSpeedTextLayout from slot 1. gpsTextInnnerLayout receives null because
        // sViewsWithIds has no entry for it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) null
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 holds the root RelativeLayout; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each access to mDirtyFlags in this class locks on this, so this write cannot interleave
        // with the check in hasPendingBindings or the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. This is true from construction until
            // executeBindings runs, and again after each invalidateAll.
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
        // No observable fields are registered (local field count 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind here, since no view depends on bound data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
