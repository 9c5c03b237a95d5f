/*
 * Builds and caches, in static fields, the country list for the map quiz mode, each country's
 * saved guess state, and the grouping of countries into continent levels ordered by the player's
 * own continent. initLogos is the hub. It reads a comma-separated progress string from the default
 * shared preferences and turns each entry of a fixed country list into a BrandTO with a sequential
 * id and a state. It splits Europe, Asia and Africa into two categories each, then counts each
 * level's countries using the category-to-index map from initCategories and the Level array from
 * initLevelInfo. The lazy getters run initLogos or the init methods while their field is still
 * null, so callers can ask for countries, counts or levels in any order. initLogos clears the
 * category map and the levels before it rebuilds them, and it pads or trims the stored progress
 * string to the list's length.
 */
package guess.country.flag;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logo.quiz.commons.Application;
import logo.quiz.commons.BrandTO;
import logo.quiz.commons.Level;
import logo.quiz.commons.LevelUtil;
import logo.quiz.commons.type.BrandCompleteState;

/**
 * Holds all of its state in static fields shared by every caller in the process, and no method
 * depends on an instance.
 */
public class MapScoreUtil
{
    public static final String MAP_MODE_TYPE_NAME = "MAP_MODE_TYPE_NAME";
    /**
     * Key in the app-private "USER_CONTINENT_FILE" preferences under which initCategories stores
     * the continent name it picked, so later runs reuse it instead of reading the locale again.
     */
    public static final String USER_CONTINENT_KEY = "USER_CONTINENT";
    /**
     * Key in the default shared preferences for the progress string. It holds one comma-separated
     * entry per country in brands order: "1" reads as guessed, "~" as almost guessed and anything
     * else as not guessed.
     */
    public static final String COMPLETE_LOGOS = "MAP_COMPLETE_LOGOS_KEY";
    /**
     * Maps each category name to a level index and is built by initCategories. The insertion order
     * of this LinkedHashMap matches its values 0 to 8 and decides the level order. initLogos sets
     * it to null so the next lookup rebuilds it.
     */
    public static Map<String, Integer> caterogies;
    /**
     * Every country in list order. Index i matches entry i of the progress string and the id
     * MAP_MODE_IDENTITY_START + i. It stays null until initLogos runs, and the getters treat null
     * as the signal to load.
     */
    private static BrandTO[] brands;
    /**
     * Length of brands, stored by initLogos through setBrandsCount and returned by getBrandsCount.
     */
    private static int brandsCount;
    /**
     * Number of countries added since the progress string was last saved, assigned by initLogos
     * only when it finds such growth; otherwise it keeps its previous value, and setNewLogosCount
     * lets callers reset it.
     */
    private static int newLogosCount;
    /**
     * The 1-based level whose filtered array sits in activeBrandsLevel. The start value of -1
     * matches no level, so the first getBrands(context, level) call always filters.
     */
    private static int lastLevel = -1;
    /**
     * Countries of the level held in lastLevel, cached by getBrands(context, level).
     */
    private static BrandTO[] activeBrandsLevel;
    /**
     * One Level per category, in the order of caterogies. initLevelInfo builds it and initLogos
     * clears it.
     */
    public static Level[] levelsInfo;
    /**
     * Base for country ids: the country at index i gets the id string of 10000 + i, so index 5
     * becomes "10005".
     */
    public static final int MAP_MODE_IDENTITY_START = 10000;

    /**
     * Returns the category-to-level-index map, building it on first use from the stored or
     * detected continent.
     */
    public static Map<String, Integer> getCaterogies(Context context)
    {
        if (caterogies == null)
        {
            initCategories(context);
        }
        return caterogies;
    }

    /**
     * Returns all countries, running initLogos on first use so that the array, the progress states
     * and the level counts are ready together.
     */
    public static BrandTO[] getBrands(Context context)
    {
        if (brands == null)
        {

            initLogos(context);
        }
        return brands;
    }

    /**
     * Returns the countries whose category matches the category of a 1-based level, e.g. level 1
     * reads levelsInfo[0]. The filtered array is cached and rebuilt only when the level differs
     * from the last call or the cache was set to null through setActiveBrandsLevel.
     */
    public static BrandTO[] getBrands(Context context, int level)
    {
        if (brands == null)
        {
            initLogos(context);
        }
        if (MapScoreUtil.lastLevel != level || activeBrandsLevel == null)
        {
            // levelsInfo follows caterogies order, so index level - 1 gives this level number's
            // category. level must be from 1 to the number of categories, or the array access
            // throws.
            activeBrandsLevel = copyArray(brands, getLevelsInfo(context)[level - 1].getCategory());
            lastLevel = level;
        }
        return activeBrandsLevel;
    }

    /**
     * Collects, in their original order, the entries whose category equals the given one exactly,
     * and returns them in a new array that is empty when nothing matches. A category and the same
     * category with " 2" appended therefore select different countries.
     */
    public static BrandTO[] copyArray(BrandTO[] from, String category)
    {
        List<BrandTO> newArray = new ArrayList<BrandTO>();
        for (BrandTO brandTO : from)
        {
            if (brandTO.getCategory()
                    .equals(category))
            {
                newArray.add(brandTO);
            }
        }
        return newArray.toArray(new BrandTO[newArray.size()]);
    }

    /**
     * Rebuilds all map-mode state in a fixed order. First it clears the category and level fields
     * and fills the country array. Then it zeroes the levels and recounts them against a fresh
     * category map. Only after that does it bring the stored progress string to the list's length.
     */
    public static void initLogos(Context context)
    {
        // The same default preferences that getCompletedLogosBeforeLevel reads.
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing progress string reads as "0,0", which splits into two not-guessed entries. The
        // new-country check below treats exactly two entries as this first-run case.
        String tmp = sPrefs.getString(COMPLETE_LOGOS, "0,0");
        // String.split drops trailing empty strings, so a stored value ending in commas yields
        // fewer entries than it has commas.
        String[] str = tmp.split(",");
        // Clearing both forces getLevelsInfo and getCaterogies below to rebuild with this context,
        // so a changed stored continent takes effect.
        caterogies = null;
        levelsInfo = null;
        // Source list holding the plain continent categories. The copies placed into brands get
        // their final, possibly split, category.
        List<BrandTO> allBrands = new ArrayList<BrandTO>();
        // List position becomes the country's index in brands and in the progress string. A
        // country added at the end leaves every saved state in place, while one inserted earlier
        // would move all later states onto other countries. The fourth argument is a number from 1
        // to 4, and the last one is the continent string that decides the level.
        allBrands.add(new BrandTO(R.drawable.russia_map, "russia_map", "RUS", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.united_kingdom_map, "united_kingdom_map", "GBR", 1,
                                context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.china_map, "china_map", "CHN", 1, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.germany_map, "germany_map", "DEU", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.spain_map, "spain_map", "ESP", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.indonesia_map, "indonesia_map", "IDN", 1, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.italy_map, "italy_map", "ITA", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.canada_map, "canada_map", "CAN", 1, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.france_map, "france_map", "FRA", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.india_map, "india_map", "IND", 1, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.iran_map, "iran_map", "IRN", 1, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.japan_map, "japan_map", "JPN", 1, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.turkey_map, "turkey_map", "TUR", 1, context.getString(R.string.AS)));
        allBrands.add(
                new BrandTO(R.drawable.saudi_arabia_map, "saudi_arabia_map", "SAU", 1, context.getString(R.string.AS)));
        allBrands.add(
                new BrandTO(R.drawable.south_korea_map, "south_korea_map", "KOR_PD", 1, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.poland_map, "poland_map", "POL", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.norway_map, "norway_map", "NOR", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.belgium_map, "belgium_map", "BEL", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.austria_map, "austria_map", "AUT", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.sweden_map, "sweden_map", "SWE", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.chile_map, "chile_map", "CHL", 1, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.brazil_map, "brazil_map", "BRA", 1, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.denmark_map, "denmark_map", "DNK", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.malaysia_map, "malaysia_map", "MYS", 1, context.getString(R.string.AS)));
        allBrands.add(
                new BrandTO(R.drawable.philippines_map, "philippines_map", "PHL", 1, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.thailand_map, "thailand_map", "THA", 1, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.switzerland_map, "switzerland_map", "CHE", 1,
                                context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.colombia_map, "colombia_map", "COL", 1, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.venezuela_map, "venezuela_map", "VEN", 1, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.argentina_map, "argentina_map", "ARG", 1, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.egypt_map, "egypt_map", "EGY", 1, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.pakistan_map, "pakistan_map", "PAK", 1, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.finland_map, "finland_map", "FIN", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.greece_map, "greece_map", "GRC", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.israel_map, "israel_map", "ISR", 1, context.getString(R.string.AS)));
        allBrands.add(
                new BrandTO(R.drawable.singapore_map, "singapore_map", "SGP", 1, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.nigeria_map, "nigeria_map", "NGA", 1, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.portugal_map, "portugal_map", "PRT", 1, context.getString(R.string.EU)));
        allBrands.add(
                new BrandTO(R.drawable.netherlands_map, "netherlands_map", "NLD", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.algeria_map, "algeria_map", "DZA", 2, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.quatar_map, "quatar_map", "QAT", 2, context.getString(R.string.AS)));
        allBrands.add(
                new BrandTO(R.drawable.south_africa_map, "south_africa_map", "ZAF", 1, context.getString(R.string.AF)));
        allBrands
                .add(new BrandTO(R.drawable.kazakhstan_map, "kazakhstan_map", "KAZ", 2, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.iraq_map, "iraq_map", "IRQ", 2, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.czech_republic_map, "czech_republic_map", "CZE", 2,
                                context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.ireland_map, "ireland_map", "IRL", 1, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.kuwait_map, "kuwait_map", "KWT", 2, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.hungary_map, "hungary_map", "HUN", 2, context.getString(R.string.EU)));
        allBrands.add(
                new BrandTO(R.drawable.bangladesh_map, "bangladesh_map", "BGD", 2, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.guatemala_map, "guatemala_map", "GTM", 2, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.ukraine_map, "ukraine_map", "UKR", 2, context.getString(R.string.EU)));
        allBrands
                .add(new BrandTO(R.drawable.puerto_rico_map, "puerto_rico_map", "PRI", 2, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.morocco_map, "morocco_map", "MAR", 2, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.oman_map, "oman_map", "OMN", 2, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.angola_map, "angola_map", "AGO", 2, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.ecuador_map, "ecuador_map", "ECU", 2, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.syria_map, "syria_map", "SYR", 2, context.getString(R.string.AS)));
        // Vietnam is the 22nd Asia entry in this list, so the loop below makes it the first
        // country in the second Asia category.
        allBrands.add(new BrandTO(R.drawable.vietnam_map, "vietnam_map", "VNM", 2, context.getString(R.string.AS)));
        // Romania is the 22nd Europe entry in this list, so the loop below makes it the first
        // country in the second Europe category.
        allBrands.add(new BrandTO(R.drawable.romania_map, "romania_map", "ROM", 2, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.slovenia_map, "slovenia_map", "SVN", 2, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.kenya_map, "kenya_map", "KEN", 2, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.ethiopia_map, "ethiopia_map", "ETH", 2, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.bulgaria_map, "bulgaria_map", "BGR", 2, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.lithuania_map, "lithuania_map", "LTU", 2, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.ghana_map, "ghana_map", "GHA", 2, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.uzbekistan_map, "uzbekistan_map", "UZB", 2, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.tunisia_map, "tunisia_map", "TUN", 2, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.peru_map, "peru_map", "PER", 2, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.belarus_map, "belarus_map", "BLR", 2, context.getString(R.string.EU)));
        allBrands.add(
                new BrandTO(R.drawable.sri_lanka_map, "sri_lanka_map", "LKA", 2, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.sudan_map, "sudan_map", "SDN", 2, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.croatia_map, "croatia_map", "HRV", 2, context.getString(R.string.EU)));
        allBrands
                .add(new BrandTO(R.drawable.luxembourg_map, "luxembourg_map", "LUX", 2, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.slovakia_map, "slovakia_map", "SVK", 2, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.paraguay_map, "paraguay_map", "PRY", 3, context.getString(R.string.SA)));
        allBrands
                .add(new BrandTO(R.drawable.azerbaijan_map, "azerbaijan_map", "AZE", 2, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.bolivia_map, "bolivia_map", "BOL", 3, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.jamaica_map, "jamaica_map", "JAM", 3, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.mexico_map, "mexico_map", "MEX", 1, context.getString(R.string.NA)));
        allBrands
                .add(new BrandTO(R.drawable.costa_rica_map, "costa_rica_map", "CRI", 2, context.getString(R.string.NA)));
        allBrands.add(
                new BrandTO(R.drawable.north_korea_map, "north_korea_map", "KOR_PN", 1, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.usa_map, "usa_map", "USA", 1, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.uruguay_map, "uruguay_map", "URY", 2, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.jordan_map, "jordan_map", "JOR", 2, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.yemen_map, "yemen_map", "YEM", 2, context.getString(R.string.AS)));
        allBrands.add(
                new BrandTO(R.drawable.turkmenistan_map, "turkmenistan_map", "TKM", 2, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.latvia_map, "latvia_map", "LVA", 3, context.getString(R.string.EU)));
        allBrands.add(
                new BrandTO(R.drawable.el_salvador_map, "el_salvador_map", "SLV", 3, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.bahrain_map, "bahrain_map", "BHR", 3, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.cyprus_map, "cyprus_map", "CYP", 3, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.estonia_map, "estonia_map", "EST", 3, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.panama_map, "panama_map", "PAN", 2, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.zambia_map, "zambia_map", "ZMB", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.georgia_map, "georgia_map", "GEO", 3, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.serbia_map, "serbia_map", "SRB", 2, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.nepal_map, "nepal_map", "NPL", 3, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.botswana_map, "botswana_map", "BWA", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.gabon_map, "gabon_map", "GAB", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.uganda_map, "uganda_map", "UGA", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.honduras_map, "honduras_map", "HND", 3, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.afghanistan_map, "afghanistan_map", "AFG", 3, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.democratic_republic_of_the_congo_map,
                                "democratic_republic_of_the_congo_map", "COG", 3, context.getString(R.string.AF)));
        allBrands.add(
                new BrandTO(R.drawable.papua_new_guinea_map, "papua_new_guinea_map", "PNG", 3, context.getString(R.string.AU)));
        allBrands.add(new BrandTO(R.drawable.mozambique_map, "mozambique_map", "MOZ", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.senegal_map, "senegal_map", "SEN", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.cambodia_map, "cambodia_map", "KHM", 3, context.getString(R.string.AS)));
        allBrands.add(
                new BrandTO(R.drawable.burkina_faso_map, "burkina_faso_map", "BFA", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.tanzania_map, "tanzania_map", "TZA", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.lebanon_map, "lebanon_map", "LBN", 2, context.getString(R.string.AS)));
        allBrands
                .add(new BrandTO(R.drawable.south_sudan_map, "south_sudan_map", "SSD", 3, context.getString(R.string.AF)));
        // Namibia is the 22nd Africa entry in this list, so the loop below makes it the first
        // country in the second Africa category.
        allBrands.add(new BrandTO(R.drawable.namibia_map, "namibia_map", "NAM", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.cameroon_map, "cameroon_map", "CMR", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.albania_map, "albania_map", "ALB", 3, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.zimbabwe_map, "zimbabwe_map", "ZWE", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.iceland_map, "iceland_map", "ISL", 3, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.chad_map, "chad_map", "TCD", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.mali_map, "mali_map", "MLI", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.madagascar_map, "madagascar_map", "MDG", 3, context.getString(R.string.AF)));
        allBrands.add(
                new BrandTO(R.drawable.kyrgyz_republic_map, "kyrgyz_republic_map", "KGZ", 4, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.armenia_map, "armenia_map", "ARM", 3, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.mongolia_map, "mongolia_map", "MNG", 3, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.haiti_map, "haiti_map", "HTI", 3, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.malta_map, "malta_map", "MLT", 3, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.mauritius_map, "mauritius_map", "MUS", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.bahamas_map, "bahamas_map", "BHS", 3, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.kosovo_map, "kosovo_map", "KSV", 4, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.benin_map, "benin_map", "BEN", 3, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.moldova_map, "moldova_map", "MDA", 3, context.getString(R.string.EU)));
        allBrands.add(
                new BrandTO(R.drawable.montenegro_map, "montenegro_map", "MNE", 4, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.nicaragua_map, "nicaragua_map", "NIC", 3, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.monaco_map, "monaco_map", "MCO", 4, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.tajikistan_map, "tajikistan_map", "TJK", 4, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.guinea_map, "guinea_map", "GIN", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.guyana_map, "guyana_map", "GUY", 4, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.bosnia_and_herzegovina_map, "bosnia_and_herzegovina_map", "BIH", 4,
                                context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.barbados_map, "barbados_map", "BRB", 4, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.eritrea_map, "eritrea_map", "ERI", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.mauritania_map, "mauritania_map", "MRT", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.macedonia_map, "macedonia_map", "MKD", 3, context.getString(R.string.EU)));
        allBrands.add(new BrandTO(R.drawable.bermuda_map, "bermuda_map", "BMU", 4, context.getString(R.string.NA)));
        allBrands.add(
                new BrandTO(R.drawable.brunei_darussalam_map, "brunei_darussalam_map", "BRN", 4, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.niger_map, "niger_map", "NER", 4, context.getString(R.string.AF)));
        allBrands.add(
                new BrandTO(R.drawable.sierra_leone_map, "sierra_leone_map", "SLE", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.malawi_map, "malawi_map", "MWI", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.dominica_map, "dominica_map", "DMA", 4, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.burundi_map, "burundi_map", "BDI", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.swaziland_map, "swaziland_map", "SWZ", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.rwanda_map, "rwanda_map", "RWA", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.suriname_map, "suriname_map", "SUR", 4, context.getString(R.string.SA)));
        allBrands.add(new BrandTO(R.drawable.togo_map, "togo_map", "TGO", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.maldives_map, "maldives_map", "MDV", 4, context.getString(R.string.AS)));
        allBrands.add(
                new BrandTO(R.drawable.new_zealand_map, "new_zealand_map", "NZL", 2, context.getString(R.string.AU)));
        allBrands.add(new BrandTO(R.drawable.fiji_map, "fiji_map", "FJI", 4, context.getString(R.string.AU)));
        allBrands.add(new BrandTO(R.drawable.australia_map, "australia_map", "AUS", 1, context.getString(R.string.AU)));
        allBrands.add(new BrandTO(R.drawable.cape_verde_map, "cape_verde_map", "CPV", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.united_arab_emirates_map, "united_arab_emirates_map", "ARE", 4,
                                context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.vanuatu_map, "vanuatu_map", "VUT", 4, context.getString(R.string.AU)));
        allBrands.add(new BrandTO(R.drawable.bhutan_map, "bhutan_map", "BTN", 4, context.getString(R.string.AS)));
        allBrands.add(new BrandTO(R.drawable.lesotho_map, "lesotho_map", "LSO", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.antigua_and_barbuda_map, "antigua_and_barbuda_map", "ATG", 4,
                                context.getString(R.string.NA)));
        allBrands.add(
                new BrandTO(R.drawable.guinea_bissau_map, "guinea_bissau_map", "GNB", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.dominican_republic_map, "dominican_republic_map", "DOM", 4,
                                context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.liberia_map, "liberia_map", "LBR", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.equatorial_guinea_map, "equatorial_guinea_map", "GNQ", 4,
                                context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.palau_map, "palau_map", "PLW", 4, context.getString(R.string.AU)));
        allBrands.add(new BrandTO(R.drawable.grenada_map, "grenada_map", "GRD", 4, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.samoa_map, "samoa_map", "WSM", 4, context.getString(R.string.AU)));
        allBrands.add(new BrandTO(R.drawable.comoros_map, "comoros_map", "COM", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.tonga_map, "tonga_map", "TON", 4, context.getString(R.string.AU)));
        allBrands.add(
                new BrandTO(R.drawable.solomon_islands_map, "solomon_islands_map", "SLB", 4, context.getString(R.string.AU)));
        allBrands.add(new BrandTO(R.drawable.aruba_map, "aruba_map", "ABW", 4, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.belize_map, "belize_map", "BLZ", 4, context.getString(R.string.NA)));
        allBrands.add(new BrandTO(R.drawable.djibouti_map, "djibouti_map", "DJI", 4, context.getString(R.string.AF)));
        allBrands.add(
                new BrandTO(R.drawable.marshall_islands_map, "marshall_islands_map", "MHL", 4, context.getString(R.string.AU)));
        allBrands.add(new BrandTO(R.drawable.gambia_map, "gambia_map", "GMB", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.seychelles_map, "seychelles_map", "SYC", 4, context.getString(R.string.AF)));
        allBrands.add(new BrandTO(R.drawable.micronesia_map, "micronesia_map", "FSM", 4, context.getString(R.string.AU)));
        allBrands.add(new BrandTO(R.drawable.tuvalu_map, "tuvalu_map", "TUV", 4, context.getString(R.string.AU)));
        allBrands.add(new BrandTO(R.drawable.kiribati_map, "kiribati_map", "KIR", 4, context.getString(R.string.AU)));

        // brands has the same size and order as allBrands, so brands[i] lines up with progress
        // entry i.
        brands = new BrandTO[allBrands.size()];

        // Count how many countries of each split continent have stayed in the first category so
        // far; each count stops at 21.
        int europeLogosCount = 0;
        int asiaLogosCount = 0;
        int africaLogosCount = 0;

        // Europe, Asia and Africa get a second level once the first one holds 21 countries
        String localCategory;
        for (int i = 0; i < allBrands.size(); i++)
        {
            BrandTO brandTO = allBrands.get(i);
            // Starts as the continent category and gains the " 2" suffix only in the branches
            // below. Countries of the other three continents keep it unchanged.
            localCategory = brandTO.category;
            // Continents are told apart by their localized strings, which are also the keys in
            // caterogies. The " 2" names built here therefore match the keys that initCategories
            // adds.
            if (brandTO.category.equals(context.getString(R.string.EU)))
            {
                // The count goes from 0 to 20 while the first 21 countries are taken, then stays
                // at 21. Every later country, from the 22nd onward, gets the suffix.
                if (europeLogosCount > 20)
                {
                    localCategory += " 2";
                }
                else
                {
                    europeLogosCount++;
                }
            }
            else if (brandTO.category.equals(context.getString(R.string.AS)))
            {
                if (asiaLogosCount > 20)
                {
                    localCategory += " 2";
                }
                else
                {
                    asiaLogosCount++;
                }
            }
            else if (brandTO.category.equals(context.getString(R.string.AF)))
            {
                if (africaLogosCount > 20)
                {
                    localCategory += " 2";
                }
                else
                {
                    africaLogosCount++;
                }
            }
            // The copy takes index i as its first argument, the state from entry i of the progress
            // string, and the possibly suffixed category. When the string is shorter than the
            // list, the state defaults to not guessed.
            brands[i] = new BrandTO(i, brandTO.getDrawable(), brandTO.getImgName(), brandTO.getStringsLogoName(),
                                    getCompleteState(str, i), brandTO.level, localCategory);
            // Index 0 becomes "10000" and index 120 becomes "10120".
            brands[i].setId("" + (MAP_MODE_IDENTITY_START + i));
        }

        // Since the levels were cleared above, getLevelsInfo builds them here, and that in turn
        // builds caterogies. The counts are zeroed so the loop below counts from scratch.
        for (Level level : getLevelsInfo(context))
        {
            level.setLogosCount(0);
        }

        // Builds the category map again from the stored continent. The continent stored during the
        // first build is visible at once, so this map has the same order and values that
        // initLevelInfo used for the levels.
        initCategories(context);

        // Counting runs over the final brands array, so each Level's count reflects the split
        // categories.
        for (BrandTO to : brands)
        {
            // Every country's category must be a key in caterogies, or the null from get cannot
            // unbox to int and a NullPointerException is thrown. The index found names the Level
            // whose count grows by one.
            int levelIndex = getCaterogies(context).get(to.getCategory());
            getLevelsInfo(context)[levelIndex].increaseLogosCount();
            // Replaces the country's level value with what LevelUtil.getLevelStars returns for it.
            to.setLevel(LevelUtil.getLevelStars(to, context));
        }
        setBrandsCount(brands.length);

        // A stored list shorter than the country list means countries were added since it was
        // saved. For example, 150 stored entries and 160 countries give 10 new ones. Exactly two
        // entries are skipped because that is the length of the "0,0" default.
        if (str.length < brands.length && str.length != 2)
        {
            newLogosCount = brands.length - str.length;
        }

        // When the lengths differ, the list is rewritten to exactly brands.length entries.
        // Existing entries keep their index, missing ones become "0", and entries past the end are
        // dropped. For example, "1,~" with four countries becomes "1,~,0,0".
        if (str.length != brands.length)
        {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < brands.length; i++)
            {
                // Entry i exists when the stored list has at least i + 1 entries.
                if (str.length >= i + 1)
                {
                    sb.append(str[i]);
                }
                else
                {
                    sb.append("0");
                }
                sb.append(",");
            }
            String value = sb.toString();
            // Removes the trailing comma left by the loop. The country list is never empty, so the
            // string always has a character to remove.
            value = value.substring(0, value.length() - 1);
            SharedPreferences.Editor editor = sPrefs.edit();
            editor.putString(COMPLETE_LOGOS, value);
            // apply writes to disk in the background, but the in-memory preferences change at
            // once, so a read right after this sees the rewritten list.
            editor.apply();
        }

    }

    /**
     * Maps entry i of the split progress string to a state after trimming spaces: "1" is guessed,
     * "~" is almost guessed, and anything else or an index past the end is not guessed. For
     * example, with data {"1", " ~", "0"}, i = 1 gives ALMOST_GUESSED and i = 5 gives NOT_GUESSED.
     */
    public static BrandCompleteState getCompleteState(String[] data, int i)
    {
        // Kept for every value other than the two markers.
        BrandCompleteState result = BrandCompleteState.NOT_GUESSED;
        if (i < data.length)
        {
            String stVal = data[i].trim();
            if ("1".equals(stVal))
            {
                result = BrandCompleteState.GUESSED;
            }
            else if ("~".equals(stVal))
            {
                result = BrandCompleteState.ALMOST_GUESSED;
            }
        }
        return result;
    }


    /**
     * Reads the hint count from the repository held by the app container. The activity's
     * application object must be the imported Application class, or the cast throws
     * ClassCastException.
     */
    public static int getAvailibleHintsCount(Activity context)
    {
        return ((Application) context.getApplication()).getAppContainer()
                .getRepository()
                .getAllHintsCount();
    }

    /**
     * Counts guessed entries ("1") in the progress string from index 0 up to, but not including,
     * getTo() of the Level at index level - 2. For a 1-based level, that is the level just before
     * it, so level 3 reads levelsInfo[1]. level must be at least 2, and "~" entries do not count.
     */
    public static int getCompletedLogosBeforeLevel(Activity context, int level)
    {
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Loads when the countries are not yet built or no progress string is saved. Either way,
        // the string read below then exists and has as many entries as brands.
        if (brands == null || sPrefs.getString(COMPLETE_LOGOS, null) == null)
        {
            initLogos(context.getApplicationContext());
        }
        int completedCount = 0;
        // The default is not reached once the check above has run, because initLogos writes the
        // list whenever its length differs from the country count.
        String tmp = sPrefs.getString(COMPLETE_LOGOS, "0,0");
        // Spaces are removed from the whole string before splitting, in addition to the per-entry
        // trim in the loop.
        tmp = tmp.replaceAll(" ", "");
        String[] str = tmp.split(",");


        // Reading past the end of the split string would throw, so the Level's getTo() value must
        // not exceed the number of stored entries.
        for (int i = 0; i < getLevelsInfo(context.getApplicationContext())[level - 2].getTo(); i++)
        {
            if (str[i].trim()
                    .equals("1"))
            {
                completedCount++;
            }
        }

        return completedCount;
    }

    /**
     * Returns the levels, building them from the category map on first use or after initLogos
     * cleared them.
     */
    public static Level[] getLevelsInfo(Context context)
    {
        if (levelsInfo == null)
        {
            initLevelInfo(context);
        }
        return levelsInfo;
    }

    /**
     * Creates one Level per category in the map's iteration order, numbered from 1. Because each
     * map value equals its insertion position, levelsInfo[value] is that category's Level, which
     * initLogos relies on when it counts countries. Each Level gets its color and icon by category
     * name.
     */
    private static void initLevelInfo(final Context context)
    {
        Map<String, Integer> categories = getCaterogies(context);
        // Sized by the category map, which every branch of initCategories fills with nine names.
        levelsInfo = new Level[categories.size()];

        // Colors are Android ARGB ints. The " 2" category of each split continent gets its own
        // color, while the icon map below gives both categories of a continent the same icon.
        Map<String, Integer> categoriesColors = new LinkedHashMap<String, Integer>()
        {{
            put(context.getString(R.string.AF), 0xfff29335);
            put(context.getString(R.string.AF) + " 2", 0xffd0751a);
            put(context.getString(R.string.EU), 0xffa92c1f);
            put(context.getString(R.string.EU) + " 2", 0xff8b1e13);
            put(context.getString(R.string.AS), 0xff006683);
            put(context.getString(R.string.AS) + " 2", 0xff004c66);
            put(context.getString(R.string.NA), 0xff035a18);
            put(context.getString(R.string.SA), 0xff5c3321);
            put(context.getString(R.string.AU), 0xff598100);
        }};
        Map<String, Integer> categoriesIcons = new LinkedHashMap<String, Integer>()
        {{
            put(context.getString(R.string.AF), R.drawable.level_af_map);
            put(context.getString(R.string.AF) + " 2", R.drawable.level_af_map);
            put(context.getString(R.string.EU), R.drawable.level_eu_map);
            put(context.getString(R.string.EU) + " 2", R.drawable.level_eu_map);
            put(context.getString(R.string.AS), R.drawable.level_as_map);
            put(context.getString(R.string.AS) + " 2", R.drawable.level_as_map);
            put(context.getString(R.string.NA), R.drawable.level_na_map);
            put(context.getString(R.string.SA), R.drawable.level_sa_map);
            put(context.getString(R.string.AU), R.drawable.level_au_map);
        }};
        int levelIndex = 0;
        // The loop counter, not the map value, sets each Level's position, so the two agree only
        // while the map values follow insertion order.
        for (Map.Entry<String, Integer> entry : categories.entrySet())
        {
            String category = entry.getKey();
            // The level number is levelIndex + 1, matching the 1-based numbers that
            // getBrands(context, level) and getCompletedLogosBeforeLevel take. Each Level starts
            // with a count of 0 until initLogos counts its countries.
            levelsInfo[levelIndex] = new Level(levelIndex + 1, category, null, "Guess Country", 0,
                                               categoriesColors.get(category), true, categoriesIcons.get(category));
            levelIndex++;
        }
    }

    /**
     * Reflects the last initLogos run that found a stored list shorter than the country list.
     */
    public static int getNewLogosCount()
    {
        return newLogosCount;
    }

    public static void setNewLogosCount(int newLogosCount)
    {
        MapScoreUtil.newLogosCount = newLogosCount;
    }

    /**
     * Returns the country count from the last initLogos run, running it first if the countries
     * were never loaded.
     */
    public static int getBrandsCount(Context context)
    {
        if (brands == null)
        {
            initLogos(context);
        }
        return brandsCount;
    }

    public static void setBrandsCount(int brandsCount)
    {
        MapScoreUtil.brandsCount = brandsCount;
    }

    /**
     * Replaces the cached level array. Passing null makes the next getBrands(context, level)
     * filter again, even for the same level.
     */
    public static void setActiveBrandsLevel(BrandTO[] activeBrandsLevel)
    {
        MapScoreUtil.activeBrandsLevel = activeBrandsLevel;
    }

    /**
     * Picks the player's continent once and stores it, then builds caterogies so that continent's
     * levels come first. The name is kept in the app-private "USER_CONTINENT_FILE" file, not in
     * the default preferences used for progress.
     */
    private static void initCategories(final Context context)
    {
        SharedPreferences sp = context.getSharedPreferences("USER_CONTINENT_FILE", Context.MODE_PRIVATE);
        // null means no continent has been stored yet, so detection runs.
        String category = sp.getString(MapScoreUtil.USER_CONTINENT_KEY, null);
        if (category == null)
        {
            // Maps two-letter country codes, as returned by Locale.getCountry, to continent names,
            // which are the same names the branches below compare against.
            Map<String, String> countryToContinent = new HashMap<String, String>()
            {{

                put("AD", "Europe");
                put("AE", "Asia");
                put("AF", "Asia");
                put("AG", "North America");
                put("AI", "North America");
                put("AL", "Europe");
                put("AM", "Asia");
                put("AN", "North America");
                put("AO", "Africa");
                put("AQ", "Antarctica");
                put("AR", "South America");
                put("AS", "Australia");
                put("AT", "Europe");
                put("AU", "Australia");
                put("AW", "North America");
                put("AZ", "Asia");
                put("BA", "Europe");
                put("BB", "North America");
                put("BD", "Asia");
                put("BE", "Europe");
                put("BF", "Africa");
                put("BG", "Europe");
                put("BH", "Asia");
                put("BI", "Africa");
                put("BJ", "Africa");
                put("BM", "North America");
                put("BN", "Asia");
                put("BO", "South America");
                put("BR", "South America");
                put("BS", "North America");
                put("BT", "Asia");
                put("BW", "Africa");
                put("BY", "Europe");
                put("BZ", "North America");
                put("CA", "North America");
                put("CC", "Asia");
                put("CD", "Africa");
                put("CF", "Africa");
                put("CG", "Africa");
                put("CH", "Europe");
                put("CI", "Africa");
                put("CK", "Australia");
                put("CL", "South America");
                put("CM", "Africa");
                put("CN", "Asia");
                put("CO", "South America");
                put("CR", "North America");
                put("CU", "North America");
                put("CV", "Africa");
                put("CX", "Asia");
                put("CY", "Asia");
                put("CZ", "Europe");
                put("DE", "Europe");
                put("DJ", "Africa");
                put("DK", "Europe");
                put("DM", "North America");
                put("DO", "North America");
                put("DZ", "Africa");
                put("EC", "South America");
                put("EE", "Europe");
                put("EG", "Africa");
                put("EH", "Africa");
                put("ER", "Africa");
                put("ES", "Europe");
                put("ET", "Africa");
                put("FI", "Europe");
                put("FJ", "Australia");
                put("FK", "South America");
                put("FM", "Australia");
                put("FO", "Europe");
                put("FR", "Europe");
                put("GA", "Africa");
                put("GB", "Europe");
                put("GD", "North America");
                put("GE", "Asia");
                put("GF", "South America");
                put("GG", "Europe");
                put("GH", "Africa");
                put("GI", "Europe");
                put("GL", "North America");
                put("GM", "Africa");
                put("GN", "Africa");
                put("GP", "North America");
                put("GQ", "Africa");
                put("GR", "Europe");
                put("GS", "Antarctica");
                put("GT", "North America");
                put("GU", "Australia");
                put("GW", "Africa");
                put("GY", "South America");
                put("HK", "Asia");
                put("HN", "North America");
                put("HR", "Europe");
                put("HT", "North America");
                put("HU", "Europe");
                put("ID", "Asia");
                put("IE", "Europe");
                put("IL", "Asia");
                put("IM", "Europe");
                put("IN", "Asia");
                put("IO", "Asia");
                put("IQ", "Asia");
                put("IR", "Asia");
                put("IS", "Europe");
                put("IT", "Europe");
                put("JE", "Europe");
                put("JM", "North America");
                put("JO", "Asia");
                put("JP", "Asia");
                put("KE", "Africa");
                put("KG", "Asia");
                put("KH", "Asia");
                put("KI", "Australia");
                put("KM", "Africa");
                put("KN", "North America");
                put("KP", "Asia");
                put("KR", "Asia");
                put("KW", "Asia");
                put("KY", "North America");
                put("KZ", "Asia");
                put("LA", "Asia");
                put("LB", "Asia");
                put("LC", "North America");
                put("LI", "Europe");
                put("LK", "Asia");
                put("LR", "Africa");
                put("LS", "Africa");
                put("LT", "Europe");
                put("LU", "Europe");
                put("LV", "Europe");
                put("LY", "Africa");
                put("MA", "Africa");
                put("MC", "Europe");
                put("MD", "Europe");
                put("ME", "Europe");
                put("MG", "Africa");
                put("MH", "Australia");
                put("MK", "Europe");
                put("ML", "Africa");
                put("MM", "Asia");
                put("MN", "Asia");
                put("MO", "Asia");
                put("MP", "Australia");
                put("MQ", "North America");
                put("MR", "Africa");
                put("MS", "North America");
                put("MT", "Europe");
                put("MU", "Africa");
                put("MV", "Asia");
                put("MW", "Africa");
                put("MX", "North America");
                put("MY", "Asia");
                put("MZ", "Africa");
                put("NA", "Africa");
                put("NC", "Australia");
                put("NE", "Africa");
                put("NF", "Australia");
                put("NG", "Africa");
                put("NI", "North America");
                put("NL", "Europe");
                put("NO", "Europe");
                put("NP", "Asia");
                put("NR", "Australia");
                put("NU", "Australia");
                put("NZ", "Australia");
                put("OM", "Asia");
                put("PA", "North America");
                put("PE", "South America");
                put("PF", "Australia");
                put("PG", "Australia");
                put("PH", "Asia");
                put("PK", "Asia");
                put("PL", "Europe");
                put("PM", "North America");
                put("PN", "Australia");
                put("PR", "North America");
                put("PS", "Asia");
                put("PT", "Europe");
                put("PW", "Australia");
                put("PY", "South America");
                put("QA", "Asia");
                put("RE", "Africa");
                put("RO", "Europe");
                put("RS", "Europe");
                put("RU", "Europe");
                put("RW", "Africa");
                put("SA", "Asia");
                put("SB", "Australia");
                put("SC", "Africa");
                put("SD", "Africa");
                put("SE", "Europe");
                put("SG", "Asia");
                put("SH", "Africa");
                put("SI", "Europe");
                put("SJ", "Europe");
                put("SK", "Europe");
                put("SL", "Africa");
                put("SM", "Europe");
                put("SN", "Africa");
                put("SO", "Africa");
                put("SR", "South America");
                put("ST", "Africa");
                put("SV", "North America");
                put("SY", "Asia");
                put("SZ", "Africa");
                put("TC", "North America");
                put("TD", "Africa");
                put("TF", "Antarctica");
                put("TG", "Africa");
                put("TH", "Asia");
                put("TJ", "Asia");
                put("TK", "Australia");
                put("TM", "Asia");
                put("TN", "Africa");
                put("TO", "Australia");
                put("TR", "Asia");
                put("TT", "North America");
                put("TV", "Australia");
                put("TW", "Asia");
                put("TZ", "Africa");
                put("UA", "Europe");
                put("UG", "Africa");
                put("US", "North America");
                put("UY", "South America");
                put("UZ", "Asia");
                put("VC", "North America");
                put("VE", "South America");
                put("VG", "North America");
                put("VI", "North America");
                put("VN", "Asia");
                put("VU", "Australia");
                put("WF", "Australia");
                put("WS", "Australia");
                put("YE", "Asia");
                put("YT", "Africa");
                put("ZA", "Africa");
                put("ZM", "Africa");
                put("ZW", "Africa");
            }};
            // Uses the country of the device configuration's locale, upper-cased; for example,
            // "br" gives "BR" and so "South America". An empty country or a code missing from the
            // map gives null.
            category = countryToContinent.get(context.getResources().getConfiguration().locale.getCountry()
                                                          .toUpperCase());

            // Unknown countries fall back to Europe, whose branch also handles Antarctica.
            if (category == null)
            {
                category = "Europe";
            }
            // Saving the result makes the choice stick: later calls skip detection even if the
            // device locale changes.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(MapScoreUtil.USER_CONTINENT_KEY, category);
            editor.apply();
        }
        // Each branch lists all nine categories with values 0 to 8. The value is the index into
        // levelsInfo for that category, and the LinkedHashMap keeps that insertion order for the
        // level numbering.
        // Antarctica, which has no levels, takes the Europe order, also where it was saved before.
        if (category.equals("Europe") || category.equals("Antarctica"))
        {
            // Europe first, then Asia, North America, South America, Australia and Africa. The two
            // categories of each split continent stay next to each other.
            caterogies = new LinkedHashMap<String, Integer>()
            {{
                put(context.getString(R.string.EU), 0);
                put(context.getString(R.string.EU) + " 2", 1);
                put(context.getString(R.string.AS), 2);
                put(context.getString(R.string.AS) + " 2", 3);
                put(context.getString(R.string.NA), 4);
                put(context.getString(R.string.SA), 5);
                put(context.getString(R.string.AU), 6);
                put(context.getString(R.string.AF), 7);
                put(context.getString(R.string.AF) + " 2", 8);
            }};
        }
        else if (category.equals("North America"))
        {
            // North America first, then South America, Europe, Asia, Australia and Africa.
            caterogies = new LinkedHashMap<String, Integer>()
            {{
                put(context.getString(R.string.NA), 0);
                put(context.getString(R.string.SA), 1);
                put(context.getString(R.string.EU), 2);
                put(context.getString(R.string.EU) + " 2", 3);
                put(context.getString(R.string.AS), 4);
                put(context.getString(R.string.AS) + " 2", 5);
                put(context.getString(R.string.AU), 6);
                put(context.getString(R.string.AF), 7);
                put(context.getString(R.string.AF) + " 2", 8);
            }};
        }
        else if (category.equals("Asia"))
        {
            // Asia first, then Australia, Europe, North America, South America and Africa.
            caterogies = new LinkedHashMap<String, Integer>()
            {{
                put(context.getString(R.string.AS), 0);
                put(context.getString(R.string.AS) + " 2", 1);
                put(context.getString(R.string.AU), 2);
                put(context.getString(R.string.EU), 3);
                put(context.getString(R.string.EU) + " 2", 4);
                put(context.getString(R.string.NA), 5);
                put(context.getString(R.string.SA), 6);
                put(context.getString(R.string.AF), 7);
                put(context.getString(R.string.AF) + " 2", 8);
            }};
        }
        else if (category.equals("South America"))
        {
            // South America first, then North America, followed by the same order as the North
            // America branch.
            caterogies = new LinkedHashMap<String, Integer>()
            {{
                put(context.getString(R.string.SA), 0);
                put(context.getString(R.string.NA), 1);
                put(context.getString(R.string.EU), 2);
                put(context.getString(R.string.EU) + " 2", 3);
                put(context.getString(R.string.AS), 4);
                put(context.getString(R.string.AS) + " 2", 5);
                put(context.getString(R.string.AU), 6);
                put(context.getString(R.string.AF), 7);
                put(context.getString(R.string.AF) + " 2", 8);
            }};
        }
        else if (category.equals("Africa"))
        {
            // Africa first, then Europe, Asia, North America, South America, and Australia last.
            caterogies = new LinkedHashMap<String, Integer>()
            {{
                put(context.getString(R.string.AF), 0);
                put(context.getString(R.string.AF) + " 2", 1);
                put(context.getString(R.string.EU), 2);
                put(context.getString(R.string.EU) + " 2", 3);
                put(context.getString(R.string.AS), 4);
                put(context.getString(R.string.AS) + " 2", 5);
                put(context.getString(R.string.NA), 6);
                put(context.getString(R.string.SA), 7);
                put(context.getString(R.string.AU), 8);
            }};
        }
        else if (category.equals("Australia"))
        {
            // Australia first, then Asia, Europe, North America, South America and Africa.
            caterogies = new LinkedHashMap<String, Integer>()
            {{
                put(context.getString(R.string.AU), 0);
                put(context.getString(R.string.AS), 1);
                put(context.getString(R.string.AS) + " 2", 2);
                put(context.getString(R.string.EU), 3);
                put(context.getString(R.string.EU) + " 2", 4);
                put(context.getString(R.string.NA), 5);
                put(context.getString(R.string.SA), 6);
                put(context.getString(R.string.AF), 7);
                put(context.getString(R.string.AF) + " 2", 8);
            }};
        }
    }
}
