/*
 * The post id travels through the fragment's arguments and is read back in onCreate. The view
 * binding lives only between onCreateView and onDestroyView. hostContext and close expose
 * requireContext and dismiss to the shared ClickHandler that handles submit.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovia.whiteboard.databinding.FragmentReportBottomSheetBinding;

/**
 * The report sheet of a feed card's overflow: a reason field and submit (ClickHandler kind 18),
 * for the drawing whose id is the "post_id" argument.
 */
public class ReportDialogFragment extends BottomSheetDialogFragment {
    public FragmentReportBottomSheetBinding binding;
    public String postId;

    public static ReportDialogFragment newInstance(String postId) {
        ReportDialogFragment fragment = new ReportDialogFragment();
        Bundle args = new Bundle();
        // Storing the id in arguments rather than a field lets it come back when the system
        // recreates the fragment.
        args.putString("post_id", postId);
        fragment.setArguments(args);
        return fragment;
    }

    public final Context hostContext() {
        return requireContext();
    }

    public final void close() {
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, postId stays null.
        if (getArguments() != null) {
            postId = getArguments().getString("post_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog adds the returned root itself.
        binding = FragmentReportBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.btnSubmit.setOnClickListener(new ClickHandler(this, 18));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the view references once the view is gone; code that reaches
        // binding later gets null.
        binding = null;
    }
}
