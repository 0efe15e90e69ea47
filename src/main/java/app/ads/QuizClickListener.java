package app.ads;

import android.view.View;

import adsupport.AdUtils;

// Click listener for quiz
public final class QuizClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Needs SplashAds.activity set before the click arrives.
        AdUtils.openQuiz(SplashAds.activity);
    }
}
