/*
 * Keeps the font size in the activity's textSize field and reapplies it to the document view after
 * every change; the size lives only in that field and restarts at its initial value whenever
 * onCreate runs.
 */
package com.alrolin.peoplehours.telme;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alrolin.peoplehours.telme.databinding.AssignmentInstructionsBinding;

/**
 * Shows the text of an assignment instructions document, passed by Duty in the extra "textData".
 * A+ and A- change the text size by 2sp.
 */
public class AssignmentInstructionsViewer extends AppCompatActivity {

    private AssignmentInstructionsBinding binding;
    /**
     * Font size in sp, kept between 8 and 40. For example, it takes 12 presses of A- to go from 16
     * to the floor of 8.
     */
    private float textSize = 16;

    View.OnClickListener textSizeClick = new View.OnClickListener() {
        public void onClick(View v) {
            textSize += v == binding.aiTextSizeBig ? 2 : -2;
            // The size steps first and is clamped afterwards, so at 40 a press of A+ gives 42,
            // which is clamped back to 40.
            textSize = Math.max(8, Math.min(40, textSize));
            binding.aiDocumentData.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AssignmentInstructionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String textData = getIntent().getStringExtra("textData");
        // Without the extra the view shows empty text instead of receiving null.
        binding.aiDocumentData.setText(textData == null ? "" : textData);
        // The starting size is applied here as well, so the view uses textSize before any button
        // is pressed.
        binding.aiDocumentData.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        binding.aiTextSizeBig.setOnClickListener(textSizeClick);
        binding.aiTextSizeSmall.setOnClickListener(textSizeClick);
    }
}
