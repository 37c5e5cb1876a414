/*
 * Abstract data binding for R.layout.fragment_my: it keeps a final reference to each of the
 * layout's views and to the bound MyVm, and leaves storing and binding that variable to
 * FragmentMyBindingImpl. inflate builds that subclass straight from an unattached inflated view,
 * handing it a null DataBindingComponent, so callers get a ready binding in one call.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradano.MyVm;
import com.bradano.R;

/**
 * Data binding for R.layout.fragment_my with the variable "vm"; FragmentMyBindingImpl does the binding.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    @NonNull
    public final TextView Total;

    /**
     * almostForget, done, mySheets, store and testPerday are the LinearLayout rows of the screen;
     * DestinationsTest opens review lists by clicking done, almostForget and the row holding
     * todayTotals.
     */
    @NonNull
    public final LinearLayout almostForget;

    @NonNull
    public final TextView almostForgetTotal;

    @NonNull
    public final FrameLayout banerArea;

    @NonNull
    public final LinearLayout done;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final LinearLayout mySheets;

    @NonNull
    public final FrameLayout satatic;

    @NonNull
    public final LinearLayout store;

    /**
     * This class sets neither the checked state nor the listeners of the three switches.
     */
    @NonNull
    public final Switch switch1;

    @NonNull
    public final Switch switch2;

    @NonNull
    public final Switch switch3;

    @NonNull
    public final LinearLayout testPerday;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView todayTotals;

    @NonNull
    public final TextView yesterdayTotals;

    /**
     * Null until setVm runs; protected so the subclass can read it when it binds.
     */
    @Nullable
    protected MyVm mVm;

    /**
     * The view parameters follow the sorted order of the view ids as strings, capitals first and
     * imageView10 before imageView2, so a new view goes in at its sorted place here, in the fields
     * and in FragmentMyBindingImpl's call, or views land in the wrong fields.
     */
    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView Total,
            LinearLayout almostForget,
            TextView almostForgetTotal,
            FrameLayout banerArea,
            LinearLayout done,
            ImageView imageView,
            ImageView imageView10,
            ImageView imageView11,
            ImageView imageView2,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            ImageView imageView7,
            ImageView imageView8,
            ImageView imageView9,
            LinearLayout mySheets,
            FrameLayout satatic,
            LinearLayout store,
            Switch switch1,
            Switch switch2,
            Switch switch3,
            LinearLayout testPerday,
            TextView textView10,
            TextView textView12,
            TextView textView15,
            TextView textView16,
            TextView textView18,
            TextView textView19,
            TextView textView20,
            TextView textView21,
            TextView textView4,
            TextView textView5,
            TextView textView8,
            TextView todayTotals,
            TextView yesterdayTotals) {
        // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; this
        // class keeps only the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.Total = Total;
        this.almostForget = almostForget;
        this.almostForgetTotal = almostForgetTotal;
        this.banerArea = banerArea;
        this.done = done;
        this.imageView = imageView;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView2 = imageView2;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.mySheets = mySheets;
        this.satatic = satatic;
        this.store = store;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.testPerday = testPerday;
        this.textView10 = textView10;
        this.textView12 = textView12;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView8 = textView8;
        this.todayTotals = todayTotals;
        this.yesterdayTotals = yesterdayTotals;
    }

    /**
     * Implemented in FragmentMyBindingImpl; null clears the variable, as the annotation allows.
     */
    public abstract void setVm(@Nullable MyVm vm);

    /**
     * Inflated with no parent, so the root's layout attributes are not turned into LayoutParams
     * here; the caller attaches getRoot() itself.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // No default DataBindingComponent: the layout's bindings need none.
        return new FragmentMyBindingImpl((DataBindingComponent) null, inflater.inflate(R.layout.fragment_my, null, false));
    }
}
