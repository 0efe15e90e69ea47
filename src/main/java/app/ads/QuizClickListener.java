package app.ads;

import android.view.View;

import adhelper.AdUtils;

// Click listener for quiz
public final class QuizClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Needs QuizDialog.activity set before the click arrives.
        AdUtils.openQuiz(QuizDialog.activity);
    }
}
