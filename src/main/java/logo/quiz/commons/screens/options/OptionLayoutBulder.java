/*
 * Sets up the activity-level views of the options screen. buildLayout fills the language spinner
 * with the images and names from the shared language changer, selects the current language and
 * attaches the caller's selection listener. The activity's content view must already contain
 * optionsLanguageSpinner when it runs. getFragment finds an option row fragment by the id it was
 * placed under.
 */
package logo.quiz.commons.screens.options;

import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bubble.mobile.language.support.LaguageChanger;
import com.bubble.mobile.language.support.LanguageChangerFactory;

import logo.quiz.commons.R;
import logo.quiz.commons.language.LanguageSpinnerAdapterLogoQuiz;

public class OptionLayoutBulder {

    private LaguageChanger laguageChanger;

    public void buildLayout(AdapterView.OnItemSelectedListener onItemSelectedListener, FragmentActivity activity) {
        buildFacebookLayout(activity);

        buildLanguageSpinner(onItemSelectedListener, activity);

    }


    protected void buildLanguageSpinner(AdapterView.OnItemSelectedListener onItemSelectedListener, FragmentActivity activity) {
        AppCompatSpinner optionsLanguageSpinner = (AppCompatSpinner) activity.findViewById(R.id.optionsLanguageSpinner);
        LaguageChanger languageChanger = LanguageChangerFactory.getInstance(activity.getApplicationContext());
        int[] languageImages = languageChanger.getLanguageImages();
        String[] languageNames = languageChanger.getLanguageNames();
        optionsLanguageSpinner.setAdapter(new LanguageSpinnerAdapterLogoQuiz(activity, languageImages, languageNames));
        // The current language's id is used as the spinner position, so ids must match indexes in
        // the names and images arrays; e.g. id 2 selects the third entry.
        optionsLanguageSpinner.setSelection(languageChanger.getCurrentLaguage(activity.getApplicationContext()).getId());
        optionsLanguageSpinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    private void buildFacebookLayout(FragmentActivity activity) {
    }

    public Fragment getFragment(int id, FragmentActivity activity) {
        // Returns null when no fragment is registered under that id.
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

}
