/*
 * Lets a signed-in user report a post whose id arrives in the ART_ID intent extra. initLayout
 * fills the reason spinner from a string array and wires two handlers. The report button builds a
 * ReportedPost from the selected reason, the typed comment, the post id and the current user's
 * uid, then saves it through ReportedPostUtil. On a SUCCESS result it confirms and finishes;
 * otherwise it shows an error and stays open. The close icon simply finishes.
 */
package com.zenrovia.whiteboard;

import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.model.ReportedPost;
import com.zenrovia.whiteboard.util.WbConsumer;
import com.zenrovia.whiteboard.util.firebase.ReportedPostUtil;

import java.util.Objects;

public class ReportUGCPostActivity extends AppCompatActivity {

    private static final String TAG = ReportUGCPostActivity.class.getSimpleName();
    private Spinner spinnerReportReasons;
    private EditText editTextReportComments;
    private AppCompatImageView aivClose;
    private Button btnReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_ugc_post);
        spinnerReportReasons = findViewById(R.id.spinnerReportReasons);
        editTextReportComments = findViewById(R.id.editTextReportComments);
        aivClose = findViewById(R.id.aivClose);
        btnReport = findViewById(R.id.btnReport);
        initLayout();
    }

    private void initLayout() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.post_report_problem_type));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerReportReasons.setAdapter(adapter);
        // Read once while the layout is built and captured by the click handler; a missing extra
        // leaves it null.
        String artId = getIntent().getStringExtra("ART_ID");
        Log.d(TAG, "initLayout: ART_ID: " + artId);
        btnReport.setOnClickListener(v -> {
            // Sign-in is checked at click time, so a report can only be sent by whoever is signed
            // in when the button is pressed.
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                Toast.makeText(ReportUGCPostActivity.this, "please login to report the post", Toast.LENGTH_LONG).show();
                return;
            }

            final String selectedItem = spinnerReportReasons.getSelectedItem().toString();
            final String additionalComment = editTextReportComments.getText().toString();

            ReportedPost reportedPost = new ReportedPost();
            reportedPost.setProblemReason(selectedItem);
            reportedPost.setAdditionalComment(additionalComment);
            reportedPost.setPostId(artId);
            reportedPost.setReportedBy(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid());

            ReportedPostUtil.saveReportedPost(reportedPost, new WbConsumer<String>() {
                @Override
                public void test(String result) {
                    // Only the exact string SUCCESS counts; any other result, including null,
                    // shows the error and keeps the screen open.
                    if (!"SUCCESS".equals(result)) {
                        Toast.makeText(ReportUGCPostActivity.this, "error reporting post", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ReportUGCPostActivity.this, "Your post has been reported", Toast.LENGTH_LONG).show();
                        ReportUGCPostActivity.this.finish();
                    }
                }
            });
        });
        aivClose.setOnClickListener(v -> {
            finish();
        });
    }
}
