/*
 * Answer form for map mode, built on the shared form screen. It uses the map-mode score provider,
 * score service and menu service, the keyboard form layout and map-mode names for the list and
 * form screens. Hint counts come from MapScoreUtil, and Glide loads the zoomed image the same way
 * as in the classic form. The points total adds classic progress to map-mode points, the reverse
 * of the classic form's total.
 */
package guess.country.flag;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import guess.country.flag.menu.MapLogosMenuServiceFactory;
import guess.country.flag.save.SaveGameLogoQuiz;
import guess.country.flag.score.MapModeScoreServiceFactory;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.ConstantsProvider;
import logo.quiz.commons.FormActivityCommons;
import logo.quiz.commons.ScoreUtilProvider;
import logo.quiz.commons.cloud.save.SameGameState;
import logo.quiz.commons.utils.menu.MenuService;
import logo.quiz.commons.utils.score.ScoreService;
import logo.quiz.commons.utils.score.ScoreServiceFactory;

public class MapModeLogosFormActivity extends FormActivityCommons  {
	/**
	 * One Constants instance per activity, and getConstants returns it.
	 */
	ConstantsProvider constants = new Constants();
	protected int viewId = R.layout.logos_form_with_keyboard;
	protected String logosListActivityName = "MapModeLogosListActivity";
	/**
	 * The map-mode form name, returned by getLogosFormActivityName.
	 */
	protected String logosFormActivityName = "MapModeLogosFormActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View menuInfo = findViewById(R.id.menuInfo);
		if (menuInfo != null) {
			menuInfo.setVisibility(View.GONE);
		}
	}

	@Override
	protected ConstantsProvider getConstants() {
		return constants;
	}

	@Override
	protected ScoreUtilProvider getScoreUtilProvider() {
		return MapModeScoreUtilProviderImpl.getInstance();
		
	}
	
	/**
	 * The classic provider, used only by getAllPoints to reach classic progress.
	 */
	protected ScoreUtilProvider getClassicScoreUtilProvider() {
		return ScoreUtilProviderImpl.getInstance();
	}
	
	@Override
	protected int getAvailibleHintsCount(Activity a) {
		return MapScoreUtil.getAvailibleHintsCount(this);
	}
	
	@Override
	public int getViewId() {
		return viewId;
	}
	
	@Override
	public String getLogosListActivityName() {
		return logosListActivityName;
	}
	
	@Override
	protected ScoreService getScoreService() {
	    return MapModeScoreServiceFactory.getInstance(getScoreUtilProvider());
	}
	
	@Override
    protected MenuService getMenuService() {
    	return MapLogosMenuServiceFactory.getInstance(getScoreUtilProvider());
    }
	
	@Override
	protected int getAllPoints() {
		// Map-mode points, daily ones included, plus the classic completed count. For example, 40
		// and 25 give 65.
		return getScoreService().getCompletedWithDailyPoints(getApplicationContext())
				+ ScoreServiceFactory.getInstance(getClassicScoreUtilProvider())
				.getCompletedLogosCount(getApplicationContext());
	}
	
	@Override
	protected void setZoomedLogo(BrandTO brand) {
		ImageView imageView = (ImageView) findViewById(R.id.zoomLogo);

		BitmapTypeRequest<Integer> bmp = Glide.with(getApplicationContext())
				.load(brand.getDrawable()).asBitmap();
		// Same image setup as the classic form: no memory cache, scaled to fit inside the view,
		// and disk caching of the source data only when the drawable is -1.
		bmp.skipMemoryCache(true);
		bmp.fitCenter();

		if (brand.getDrawable() == -1) {
			bmp.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		} else {
			bmp.diskCacheStrategy(DiskCacheStrategy.NONE);
		}

		bmp.listener(requestListener);

		bmp.into(imageView);
	}

	@Override
	protected SameGameState getSaveGame() {
		return new SaveGameLogoQuiz(this);
	}

	public String getLogosFormActivityName() {
		return logosFormActivityName;
	}

}
