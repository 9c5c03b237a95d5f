/*
 * Connects the shared get-hints screen to this app. It gives the screen a new Constants on each
 * call and the classic-mode score provider singleton.
 */
package guess.country.flag;

import android.os.Bundle;

import logo.quiz.commons.ConstantsProvider;
import logo.quiz.commons.GetHintsActivityCommons;
import logo.quiz.commons.ScoreUtilProvider;

public class GetHintsActivity extends GetHintsActivityCommons{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected ConstantsProvider getConstants() {
		return new Constants();
	}

	@Override
	protected ScoreUtilProvider getScoreUtilProvider() {
		return ScoreUtilProviderImpl.getInstance();
	}   
 }
