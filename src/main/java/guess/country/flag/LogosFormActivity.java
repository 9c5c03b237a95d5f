/*
 * Answer form for classic mode, built on the shared form screen. It hides the menu info view when
 * the layout has one and supplies constants, score providers and SaveGameLogoQuiz saves. It loads
 * the zoomed logo with Glide and reports a points total that adds map-mode progress to classic
 * points.
 */
package guess.country.flag;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import guess.country.flag.save.SaveGameLogoQuiz;
import guess.country.flag.score.MapModeScoreServiceFactory;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.ConstantsProvider;
import logo.quiz.commons.FormActivityCommons;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.cloud.save.SameGameState;

public class LogosFormActivity extends FormActivityCommons  {
	ConstantsProvider constants = new Constants();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View menuInfo = findViewById(R.id.menuInfo);
		// The null check lets this screen work with layouts that have no menuInfo view.
		if (menuInfo != null) {
			menuInfo.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getAvailibleHintsCount(Activity a) {
		return ScoreUtil.getAvailibleHintsCount(this);
	}
	@Override
	protected ConstantsProvider getConstants() {
		return constants;
	}

	@Override
	protected ScoreUtilProvider getScoreUtilProvider() {
		return ScoreUtilProviderImpl.getInstance();
		
	}
	
	/**
	 * The map-mode provider, used only by getAllPoints to reach map-mode progress.
	 */
	protected ScoreUtilProvider getMapModeScoreUtilProvider() {
		return MapModeScoreUtilProviderImpl.getInstance();
	}
	
	
	@Override
	protected void setZoomedLogo(BrandTO brand) {
		ImageView imageView = (ImageView) findViewById(R.id.zoomLogo);

		BitmapTypeRequest<Integer> bmp = Glide.with(getApplicationContext()).load(brand.getDrawable()).asBitmap();
		// Glide neither reads this bitmap from its memory cache nor stores it there. fitCenter
		// scales the bitmap to fit inside the view and keeps its aspect ratio.
		bmp.skipMemoryCache(true);
		bmp.fitCenter();
		
		// A drawable of -1 caches the source data on disk. Any other value turns disk caching off.
		if(brand.getDrawable() == -1) {
			bmp.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		} else {
			bmp.diskCacheStrategy(DiskCacheStrategy.NONE);
		}
        
	
        bmp.listener(requestListener);

        bmp.into(imageView);	
	}
	@Override
	protected int getAllPoints() {
		// Classic points, daily ones included, plus the map-mode completed count. For example, 80
		// and 10 give 90.
		return getScoreService().getCompletedWithDailyPoints(getApplicationContext())
				+ MapModeScoreServiceFactory.getInstance(getMapModeScoreUtilProvider())
				.getCompletedLogosCount(getApplicationContext());
	}
	@Override
	protected SameGameState getSaveGame() {
		return new SaveGameLogoQuiz(this);
	}

}
