/*
 * Declares the view holder for the report bottom sheet, which exposes its submit button and reason
 * input. Its static factories either inflate R.layout.fragment_report_bottom_sheet or bind an
 * existing view through RebindHolder, then cast the result to this type.
 */
package com.zenrovia.whiteboard.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrovia.whiteboard.R;

import unnamed.BindingUtil;
import unnamed.RebindHolder;

public abstract class FragmentReportBottomSheetBinding extends RebindHolder {

    public final MaterialButton btnSubmit;

    public final TextInputEditText etReason;
    /**
     * Passes the local field count straight to RebindHolder and keeps the two views it is given;
     * subclasses supply them from their bindings array.
     */
    public FragmentReportBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnSubmit
        , TextInputEditText etReason
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etReason = etReason;
    }

    /**
     * Delegates to the four-argument overload with a null component.
     */
    public static FragmentReportBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
            DataBinderMapperImpl mapper = BindingUtil.mapper;
            return FragmentReportBottomSheetBinding.inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static FragmentReportBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires that the object built for this layout is a
        // FragmentReportBottomSheetBinding; otherwise a ClassCastException is thrown.
        return (FragmentReportBottomSheetBinding)RebindHolder.inflateInternal(inflater, R.layout.fragment_report_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is not attached anywhere.
     */
    public static FragmentReportBottomSheetBinding inflate(android.view.LayoutInflater inflater) {
            DataBinderMapperImpl mapper = BindingUtil.mapper;
            return FragmentReportBottomSheetBinding.inflate(inflater, null);
    }
    @Deprecated
    public static FragmentReportBottomSheetBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (FragmentReportBottomSheetBinding)RebindHolder.inflateInternal(inflater, R.layout.fragment_report_bottom_sheet, null, false, component);
    }

    /**
     * Binds an already inflated view to this layout id instead of inflating a new one.
     */
    public static FragmentReportBottomSheetBinding bind(android.view.View view) {
            DataBinderMapperImpl mapper = BindingUtil.mapper;
            return FragmentReportBottomSheetBinding.bind(view, null);
    }
    @Deprecated
    public static FragmentReportBottomSheetBinding bind(android.view.View view, Object component) {
        // The same cast rule as for inflation applies to the object returned for the given view.
        return (FragmentReportBottomSheetBinding)RebindHolder.bind(component, view, R.layout.fragment_report_bottom_sheet);
    }
}
