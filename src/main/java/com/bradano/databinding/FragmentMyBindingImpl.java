/*
 * Binds a MyVm model to a fragment layout and routes four clicks back to it. The constructor maps
 * the inflated tree into a slot array, passes most slots to the superclass, and calls
 * invalidateAll. setVm and change notices from the model set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, copies five count
 * strings from the model into text views, and attaches the click listeners when bit 0x2 is set.
 * Each listener calls back into _internalCallbackOnClick with its own id, which passes a fixed
 * code to the model's onClick.
 */
package com.bradano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bradano.MyVm;
import com.bradano.R;
import com.bradano.generated.callback.OnClickListener;

public class FragmentMyBindingImpl extends FragmentMyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The four listeners below each carry this binding and a source id from 1 to 4, which comes
     * back as sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full rebind including click listeners;
     * every read and write is under synchronized(this). The starting value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banerArea, 10);
        sViewsWithIds.put(R.id.satatic, 11);
        sViewsWithIds.put(R.id.textView12, 12);
        sViewsWithIds.put(R.id.textView8, 13);
        sViewsWithIds.put(R.id.textView16, 14);
        sViewsWithIds.put(R.id.testPerday, 15);
        sViewsWithIds.put(R.id.imageView2, 16);
        sViewsWithIds.put(R.id.textView4, 17);
        sViewsWithIds.put(R.id.mySheets, 18);
        sViewsWithIds.put(R.id.imageView7, 19);
        sViewsWithIds.put(R.id.textView20, 20);
        sViewsWithIds.put(R.id.imageView5, 21);
        sViewsWithIds.put(R.id.textView18, 22);
        sViewsWithIds.put(R.id.imageView9, 23);
        sViewsWithIds.put(R.id.textView5, 24);
        sViewsWithIds.put(R.id.imageView4, 25);
        sViewsWithIds.put(R.id.switch2, 26);
        sViewsWithIds.put(R.id.imageView6, 27);
        sViewsWithIds.put(R.id.textView19, 28);
        sViewsWithIds.put(R.id.switch1, 29);
        sViewsWithIds.put(R.id.imageView8, 30);
        sViewsWithIds.put(R.id.textView21, 31);
        sViewsWithIds.put(R.id.switch3, 32);
        sViewsWithIds.put(R.id.store, 33);
        sViewsWithIds.put(R.id.imageView, 34);
        sViewsWithIds.put(R.id.textView15, 35);
        sViewsWithIds.put(R.id.imageView10, 36);
        sViewsWithIds.put(R.id.imageView11, 37);
    }

    public FragmentMyBindingImpl(@NonNull DataBindingComponent db, @NonNull View root) {
        // The array size 38 is one past the highest slot, 37, so every index in sViewsWithIds
        // fits.
        this(db, root, ViewDataBinding.mapBindings(db, root, 38, sIncludes, sViewsWithIds));
    }

    private FragmentMyBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The 1 is the count of observed local fields; the model is that field, registered as id 0
        // in setVm. The casts must match the view types in the layout or construction fails with
        // ClassCastException.
        super(
                bindingComponent,
                root,
                1,
                (TextView) bindings[3],
                (LinearLayout) bindings[8],
                (TextView) bindings[9],
                (FrameLayout) bindings[10],
                (LinearLayout) bindings[6],
                (ImageView) bindings[34],
                (ImageView) bindings[36],
                (ImageView) bindings[37],
                (ImageView) bindings[16],
                (ImageView) bindings[25],
                (ImageView) bindings[21],
                (ImageView) bindings[27],
                (ImageView) bindings[19],
                (ImageView) bindings[30],
                (ImageView) bindings[23],
                (LinearLayout) bindings[18],
                (FrameLayout) bindings[11],
                (LinearLayout) bindings[33],
                (Switch) bindings[29],
                (Switch) bindings[26],
                (Switch) bindings[32],
                (LinearLayout) bindings[15],
                (TextView) bindings[7],
                (TextView) bindings[12],
                (TextView) bindings[35],
                (TextView) bindings[14],
                (TextView) bindings[22],
                (TextView) bindings[28],
                (TextView) bindings[20],
                (TextView) bindings[31],
                (TextView) bindings[17],
                (TextView) bindings[24],
                (TextView) bindings[13],
                (TextView) bindings[2],
                (TextView) bindings[5]);
        this.Total.setTag(null);
        this.almostForget.setTag(null);
        this.almostForgetTotal.setTag(null);
        this.done.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.textView10.setTag(null);
        this.todayTotals.setTag(null);
        this.yesterdayTotals.setTag(null);
        // Stores the binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);

        // Ids 1 to 4 must match the cases in _internalCallbackOnClick; an unmatched id falls to
        // the default branch and does nothing.
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        // Runs last so the first rebind sees the listeners already built; it sets bit 0x2 so that
        // pass attaches them.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setVm((MyVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MyVm Vm) {
        // Registers the new model as observed field 0 before storing it, so its later change
        // notices reach onFieldChange. Passing null leaves no model, and the next rebind writes
        // null into the five text views.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with property id 1, then schedules the rebind that
        // reads the new model.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((MyVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(@Nullable MyVm Vm, int fieldId) {
        // Only field id 0 marks the model dirty and returns true to schedule a rebind; other field
        // ids return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step, so a change arriving during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String totalWordsNum = null;
        String vmAlmostForgetWordsNum = null;
        String vmDoneWordsNum = null;
        MyVm Vm = this.mVm;
        String todayWordsNum = null;
        String yesterdayWordsNum = null;

        // Example: after setVm the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text refreshes,
        // while 0x1 & 0x2 is zero and the listeners are left alone; after invalidateAll the flags
        // are 0x2, which passes both tests.
        if ((dirtyFlags & 0x3L) != 0L) {

            // With no model the five strings stay null and the text views are set to null.
            if (Vm != null) {
                // read Vm.doneWordsNums
                vmDoneWordsNum = Vm.getDoneWordsNums();
                // read Vm.totalNums
                totalWordsNum = Vm.getTotalNums();

                vmAlmostForgetWordsNum = Vm.getAlmostForgetWordsNums();
                // read Vm.todayWordsNums
                todayWordsNum = Vm.getTodayWordsNums();
                // read Vm.yesterdayWordsNums
                yesterdayWordsNum = Vm.getYesterdayWordsNums();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {

            TextViewBindingAdapter.setText(this.Total, totalWordsNum);
            TextViewBindingAdapter.setText(this.almostForgetTotal, vmAlmostForgetWordsNum);
            TextViewBindingAdapter.setText(this.textView10, vmDoneWordsNum);
            TextViewBindingAdapter.setText(this.todayTotals, todayWordsNum);
            TextViewBindingAdapter.setText(this.yesterdayTotals, yesterdayWordsNum);
        }
        // Wires almostForget to listener 4, done to 3, mboundView1 to 1 and mboundView4 to 2;
        // these ids decide which code reaches onClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.almostForget.setOnClickListener(this.mCallback4);
            this.done.setOnClickListener(this.mCallback3);
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView4.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                final com.bradano.MyVm Vm = this.mVm;
                boolean VmJavaLangObjectNull = false;
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.onClick(0);
                }
                break;
            }
            case 2: {
                final com.bradano.MyVm Vm = this.mVm;
                boolean VmJavaLangObjectNull = false;
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.onClick(1);
                }
                break;
            }
            case 3: {
                final com.bradano.MyVm Vm = this.mVm;
                boolean VmJavaLangObjectNull = false;
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.onClick(-1);
                }
                break;
            }
            case 4: {
                final com.bradano.MyVm Vm = this.mVm;
                boolean VmJavaLangObjectNull = false;
                VmJavaLangObjectNull = (Vm) != (null);
                if (VmJavaLangObjectNull) {
                    Vm.onClick(3);
                }
                break;
            }

            default: break;
        }
    }
    // flag mapping
    // 0x1: vm
    // 0x2: initial binding (click listeners)

}
