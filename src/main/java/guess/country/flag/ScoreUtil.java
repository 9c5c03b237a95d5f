/*
 * Builds, caches and scores the catalogue of flag entries for a country quiz, and sorts those
 * entries into continent categories that act as levels. A lazy getter such as getBrands or
 * getBrandsCount calls initLogos the first time. initLogos reads the saved comma-separated
 * COMPLETE_LOGOS progress, creates every entry in a fixed order and assigns each one a category.
 * Through getLevelsInfo, initLevelInfo and initCategories it then builds one Level per category,
 * ordered by the user's stored or locale-derived continent, and counts the entries in each. All
 * state lives in static fields shared by every caller: brands, levelsInfo, caterogies and the
 * per-level filter cache activeBrandsLevel/lastLevel.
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

public class ScoreUtil {

    /**
     * Mirrors brands.length; initLogos sets it through setBrandsCount, and getBrandsCount returns
     * it only after making sure initLogos has run.
     */
    private static int brandsCount;
    /**
     * Full catalogue in creation order. An entry's array index is both the id given to its BrandTO
     * and its position in the COMPLETE_LOGOS string. It stays null until initLogos runs, and the
     * lazy getters check that null to trigger it.
     */
    private static BrandTO[] brands;
    /**
     * Result of the last category filter, kept so repeated getBrands(context, level) calls for the
     * same level reuse one array instead of scanning brands again.
     */
    private static BrandTO[] activeBrandsLevel;
    /**
     * Starts at -1, which no 1-based level number equals, so the first getBrands(context, level)
     * call always filters.
     */
    private static int lastLevel = -1;
    /**
     * One Level per category, in the iteration order of caterogies, so index 0 is the first level
     * the user plays. initLogos sets it back to null so it is rebuilt with fresh logo counts.
     */
    public static Level[] levelsInfo;
    /**
     * Maps each category string, such as the EU string or the EU string plus " 2", to its index in
     * levelsInfo. The LinkedHashMap insertion order is the play order chosen for the user's
     * continent.
     */
    public static Map<String, Integer> caterogies;
    /**
     * Key in the private "USER_CONTINENT_FILE" preferences, a separate store from the default
     * preferences that hold COMPLETE_LOGOS.
     */
    public static final String USER_CONTINENT_KEY = "USER_CONTINENT";

    /**
     * Number of entries the catalogue holds beyond the length of the saved progress list, as
     * initLogos computes it; it stays 0 unless set.
     */
    private static int newLogosCount;

    /**
     * Builds the category map on first use and then returns that same instance until initLogos
     * clears it and initCategories replaces it.
     */
    public static Map<String, Integer> getCaterogies(Context context) {
        if (caterogies == null) {
            initCategories(context);
        }
        return caterogies;
    }

    /**
     * Returns the shared static array itself, so changing one of its elements changes the data
     * seen by every other caller.
     */
    public static BrandTO[] getBrands(Context context) {
        if(brands == null){
            initLogos(context);
        }

        return brands;
    }

    /**
     * level is 1-based: level 1 reads levelsInfo[0]. Initialising brands first matters, because
     * initLogos also rebuilds levelsInfo, which the filter below reads.
     */
    public static BrandTO[] getBrands(Context context, int level) {
        if(brands == null){
            initLogos(context);
        }
        // The cache is keyed only on the level number. It is refiltered when the level changes, or
        // when activeBrandsLevel is null, for example after setActiveBrandsLevel(null).
        if (lastLevel != level || activeBrandsLevel == null) {
            // Example: for a user whose stored continent is Asia, level 2 maps to levelsInfo[1],
            // whose category is the AS string plus " 2". Only the entries given that suffix in
            // initLogos are copied, in their catalogue order.
            activeBrandsLevel = copyArray(brands, getLevelsInfo(context)[level - 1].getCategory());
            lastLevel = level;
        }


        return activeBrandsLevel;
    }

    /**
     * Copies the entries whose category equals levelFilter exactly, keeping their relative order.
     * The match is case-sensitive, and the comparison runs on each entry's category, so an entry
     * with a null category throws. A filter that matches nothing gives an empty array, not null.
     */
    public static BrandTO[] copyArray(BrandTO[] array, String levelFilter) {

        List<BrandTO> tempArray = new ArrayList<>();
        for (BrandTO aBrand : array) {
            if (aBrand.getCategory().equals(levelFilter)) {
                tempArray.add(aBrand);
            }
        }

        // The presized array is filled in place, so the result has exactly as many slots as there
        // were matches.
        return tempArray.toArray(new BrandTO[tempArray.size()]);
    }


    /**
     * Rebuilds the whole catalogue and the per-level counts from scratch, and brings the saved
     * progress string up to the current catalogue length. Calling it again replaces brands,
     * caterogies and levelsInfo with new objects. It does not clear activeBrandsLevel.
     */
    public static void initLogos(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When nothing is saved, the fallback "0,0" splits into two entries. Later code treats a
        // length of exactly 2 as that fresh state when it counts new logos.
        String completeLabelsStr = preferences.getString("COMPLETE_LOGOS", "0,0");
        String[] completeLabels = completeLabelsStr.split(",");

        // Clearing both caches forces getLevelsInfo below to rebuild the levels from the current
        // continent preference, rather than reuse Levels that still hold old logo counts.
        caterogies = null;
        levelsInfo = null;
        // List position is the identity of each entry in saved progress: index n reads the nth
        // COMPLETE_LOGOS value. New entries must go at the end, because inserting or reordering
        // would attach saved answers to different flags.
        List<BrandTO> tempLogos = new ArrayList<>();

        //level 1
        BrandTO flagUSA = new BrandTO(R.drawable.usa_flag, "usa_flag", "USA", 1, context.getString(R.string.NA));
        // The numeric constructor argument (1 in this group, up to 4 below) travels into brands
        // and is then replaced by setLevel with LevelUtil.getLevelStars, which receives that same
        // brand. The last argument is the base continent category string.
        tempLogos.add(flagUSA);

        BrandTO flagChina = new BrandTO(R.drawable.china_flag, "china_flag", "CHN", 1, context.getString(R.string.AS));
        tempLogos.add(flagChina);

        BrandTO flagJapan = new BrandTO(R.drawable.japan_flag, "japan_flag", "JPN", 1, context.getString(R.string.AS));
        tempLogos.add(flagJapan);

        BrandTO flagGermany = new BrandTO(R.drawable.germany_flag, "germany_flag", "DEU", 1, context.getString(R.string.EU));
        tempLogos.add(flagGermany);

        BrandTO flagFrance = new BrandTO(R.drawable.france_flag, "france_flag", "FRA", 1, context.getString(R.string.EU));
        tempLogos.add(flagFrance);

        BrandTO flagUK = new BrandTO(R.drawable.united_kingdom_flag, "united_kingdom_flag", "GBR", 1, context.getString(R.string.EU));
        tempLogos.add(flagUK);

        BrandTO flagBrazil = new BrandTO(R.drawable.brazil_flag, "brazil_flag", "BRA", 1, context.getString(R.string.SA));
        tempLogos.add(flagBrazil);

        BrandTO flagRussia = new BrandTO(R.drawable.russia_flag, "russia_flag", "RUS", 1, context.getString(R.string.AS));
        tempLogos.add(flagRussia);

        BrandTO flagItaly = new BrandTO(R.drawable.italy_flag, "italy_flag", "ITA", 1, context.getString(R.string.EU));
        tempLogos.add(flagItaly);

        BrandTO flagIndia = new BrandTO(R.drawable.india_flag, "india_flag", "IND", 1, context.getString(R.string.AS));
        tempLogos.add(flagIndia);

        BrandTO flagCanada = new BrandTO(R.drawable.canada_flag, "canada_flag", "CAN", 1, context.getString(R.string.NA));
        tempLogos.add(flagCanada);

        BrandTO flagAustralia = new BrandTO(R.drawable.australia_flag, "australia_flag", "AUS", 1, context.getString(R.string.AU));
        tempLogos.add(flagAustralia);

        BrandTO flagSpain = new BrandTO(R.drawable.spain_flag, "spain_flag", "ESP", 1, context.getString(R.string.EU));
        tempLogos.add(flagSpain);

        BrandTO flagMexico = new BrandTO(R.drawable.mexico_flag, "mexico_flag", "MEX", 1, context.getString(R.string.NA));
        tempLogos.add(flagMexico);

        BrandTO flagNKorea = new BrandTO(R.drawable.north_korea_flag, "north_korea_flag", "KOR_PN", 1, context.getString(R.string.AS));
        tempLogos.add(flagNKorea);

        BrandTO flagSKorea = new BrandTO(R.drawable.south_korea_flag, "south_korea_flag", "KOR_PD", 1, context.getString(R.string.AS));
        tempLogos.add(flagSKorea);

        BrandTO flagIndonesia = new BrandTO(R.drawable.indonesia_flag, "indonesia_flag", "IDN", 1, context.getString(R.string.AS));
        tempLogos.add(flagIndonesia);

        BrandTO flagTurkey = new BrandTO(R.drawable.turkey_flag, "turkey_flag", "TUR", 1, context.getString(R.string.AS));
        tempLogos.add(flagTurkey);

        BrandTO flagNetherlands = new BrandTO(R.drawable.netherlands_flag, "netherlands_flag", "NLD", 1, context.getString(R.string.EU));
        tempLogos.add(flagNetherlands);

        BrandTO flagSwitzerland = new BrandTO(R.drawable.switzerland_flag, "switzerland_flag", "CHE", 1, context.getString(R.string.EU));
        tempLogos.add(flagSwitzerland);

        BrandTO flagSaudiArabia = new BrandTO(R.drawable.saudi_arabia_flag, "saudi_arabia_flag", "SAU", 1, context.getString(R.string.AS));
        tempLogos.add(flagSaudiArabia);

        BrandTO flagSweden = new BrandTO(R.drawable.sweden_flag, "sweden_flag", "SWE", 1, context.getString(R.string.EU));
        tempLogos.add(flagSweden);

        BrandTO flagIran = new BrandTO(R.drawable.iran_flag, "iran_flag", "IRN", 1, context.getString(R.string.AS));
        tempLogos.add(flagIran);

        BrandTO flagNorway = new BrandTO(R.drawable.norway_flag, "norway_flag", "NOR", 1, context.getString(R.string.EU));
        tempLogos.add(flagNorway);

        BrandTO flagPoland = new BrandTO(R.drawable.poland_flag, "poland_flag", "POL", 1, context.getString(R.string.EU));
        tempLogos.add(flagPoland);

        BrandTO flagBelgium = new BrandTO(R.drawable.belgium_flag, "belgium_flag", "BEL", 1, context.getString(R.string.EU));
        tempLogos.add(flagBelgium);

        BrandTO flagArgentina = new BrandTO(R.drawable.argentina_flag, "argentina_flag", "ARG", 1, context.getString(R.string.SA));
        tempLogos.add(flagArgentina);

        BrandTO flagAustria = new BrandTO(R.drawable.austria_flag, "austria_flag", "AUT", 1, context.getString(R.string.EU));
        tempLogos.add(flagAustria);

        BrandTO flagSouthAfrica = new BrandTO(R.drawable.south_africa_flag, "south_africa_flag", "ZAF", 1, context.getString(R.string.AF));
        tempLogos.add(flagSouthAfrica);

        BrandTO flagVenezuela = new BrandTO(R.drawable.venezuela_flag, "venezuela_flag", "VEN", 1, context.getString(R.string.SA));
        tempLogos.add(flagVenezuela);

        BrandTO flagColumbia = new BrandTO(R.drawable.colombia_flag, "colombia_flag", "COL", 1, context.getString(R.string.SA));
        tempLogos.add(flagColumbia);

        BrandTO flagThailand = new BrandTO(R.drawable.thailand_flag, "thailand_flag", "THA", 1, context.getString(R.string.AS));
        tempLogos.add(flagThailand);

        BrandTO flagDenmark = new BrandTO(R.drawable.denmark_flag, "denmark_flag", "DNK", 1, context.getString(R.string.EU));
        tempLogos.add(flagDenmark);

        BrandTO flagMalaysia = new BrandTO(R.drawable.malaysia_flag, "malaysia_flag", "MYS", 1, context.getString(R.string.AS));
        tempLogos.add(flagMalaysia);

        BrandTO flagSingapore = new BrandTO(R.drawable.singapore_flag, "singapore_flag", "SGP", 1, context.getString(R.string.AS));
        tempLogos.add(flagSingapore);

        BrandTO flagChile = new BrandTO(R.drawable.chile_flag, "chile_flag", "CHL", 1, context.getString(R.string.SA));
        tempLogos.add(flagChile);

        BrandTO flagNigeria = new BrandTO(R.drawable.nigeria_flag, "nigeria_flag", "NGA", 1, context.getString(R.string.AF));
        tempLogos.add(flagNigeria);

        BrandTO flagEgypt = new BrandTO(R.drawable.egypt_flag, "egypt_flag", "EGY", 1, context.getString(R.string.AF));
        tempLogos.add(flagEgypt);

        BrandTO flagPhilippines = new BrandTO(R.drawable.philippines_flag, "philippines_flag", "PHL", 1, context.getString(R.string.AS));
        tempLogos.add(flagPhilippines);

        BrandTO flagFinland = new BrandTO(R.drawable.finland_flag, "finland_flag", "FIN", 1, context.getString(R.string.EU));
        tempLogos.add(flagFinland);

        BrandTO flagGreece = new BrandTO(R.drawable.greece_flag, "greece_flag", "GRC", 1, context.getString(R.string.EU));
        tempLogos.add(flagGreece);

        BrandTO flagIsrael = new BrandTO(R.drawable.israel_flag, "israel_flag", "ISR", 1, context.getString(R.string.AS));
        tempLogos.add(flagIsrael);

        BrandTO flagPakistan = new BrandTO(R.drawable.pakistan_flag, "pakistan_flag", "PAK", 1, context.getString(R.string.AS));
        tempLogos.add(flagPakistan);

        BrandTO flagPortugal = new BrandTO(R.drawable.portugal_flag, "portugal_flag", "PRT", 1, context.getString(R.string.EU));
        tempLogos.add(flagPortugal);

        BrandTO flagIreland = new BrandTO(R.drawable.ireland_flag, "ireland_flag", "IRL", 1, context.getString(R.string.EU));
        tempLogos.add(flagIreland);

        //level 2
        BrandTO flagIraq = new BrandTO(R.drawable.iraq_flag, "iraq_flag", "IRQ", 2, context.getString(R.string.AS));
        tempLogos.add(flagIraq);

        BrandTO flagAlgeria = new BrandTO(R.drawable.algeria_flag, "algeria_flag", "DZA", 2, context.getString(R.string.AF));
        tempLogos.add(flagAlgeria);

        BrandTO flagKazakhstan = new BrandTO(R.drawable.kazakhstan_flag, "kazakhstan_flag", "KAZ", 2, context.getString(R.string.AS));
        tempLogos.add(flagKazakhstan);

        BrandTO flagPeru = new BrandTO(R.drawable.peru_flag, "peru_flag", "PER", 2, context.getString(R.string.SA));
        tempLogos.add(flagPeru);

        BrandTO flagCzech = new BrandTO(R.drawable.czech_republic_flag, "czech_republic_flag", "CZE", 2, context.getString(R.string.EU));
        tempLogos.add(flagCzech);

        BrandTO flagKuwait = new BrandTO(R.drawable.kuwait_flag, "kuwait_flag", "KWT", 2, context.getString(R.string.AS));
        tempLogos.add(flagKuwait);

        BrandTO flagUkraine = new BrandTO(R.drawable.ukraine_flag, "ukraine_flag", "UKR", 2, context.getString(R.string.EU));
        tempLogos.add(flagUkraine);

        BrandTO flagQatar = new BrandTO(R.drawable.quatar_flag, "quatar_flag", "QAT", 2, context.getString(R.string.AS));
        tempLogos.add(flagQatar);

        BrandTO flagRomania = new BrandTO(R.drawable.romania_flag, "romania_flag", "ROM", 2, context.getString(R.string.EU));
        tempLogos.add(flagRomania);

        BrandTO flagVietnam = new BrandTO(R.drawable.vietnam_flag, "vietnam_flag", "VNM", 2, context.getString(R.string.AS));
        tempLogos.add(flagVietnam);

        BrandTO flagNewZealand = new BrandTO(R.drawable.new_zealand_flag, "new_zealand_flag", "NZL", 2, context.getString(R.string.AU));
        tempLogos.add(flagNewZealand);

        BrandTO flagHungary = new BrandTO(R.drawable.hungary_flag, "hungary_flag", "HUN", 2, context.getString(R.string.EU));
        tempLogos.add(flagHungary);

        BrandTO flagBangladesh = new BrandTO(R.drawable.bangladesh_flag, "bangladesh_flag", "BGD", 2, context.getString(R.string.AS));
        tempLogos.add(flagBangladesh);

        BrandTO flagAngola = new BrandTO(R.drawable.angola_flag, "angola_flag", "AGO", 2, context.getString(R.string.AF));
        tempLogos.add(flagAngola);

        BrandTO flagPuertoRico = new BrandTO(R.drawable.puerto_rico_flag, "puerto_rico_flag", "PRI", 2, context.getString(R.string.NA));
        tempLogos.add(flagPuertoRico);

        BrandTO flagMorocco = new BrandTO(R.drawable.morocco_flag, "morocco_flag", "MAR", 2, context.getString(R.string.AF));
        tempLogos.add(flagMorocco);

        BrandTO flagSlovakia = new BrandTO(R.drawable.slovakia_flag, "slovakia_flag", "SVK", 2, context.getString(R.string.EU));
        tempLogos.add(flagSlovakia);

        BrandTO flagEcuador = new BrandTO(R.drawable.ecuador_flag, "ecuador_flag", "ECU", 2, context.getString(R.string.SA));
        tempLogos.add(flagEcuador);

        BrandTO flagSyria = new BrandTO(R.drawable.syria_flag, "syria_flag", "SYR", 2, context.getString(R.string.AS));
        tempLogos.add(flagSyria);

        BrandTO flagOman = new BrandTO(R.drawable.oman_flag, "oman_flag", "OMN", 2, context.getString(R.string.AS));
        tempLogos.add(flagOman);

        BrandTO flagaAzerbaijan = new BrandTO(R.drawable.azerbaijan_flag, "azerbaijan_flag", "AZE", 2, context.getString(R.string.AS));
        tempLogos.add(flagaAzerbaijan);

        BrandTO flagBelarus = new BrandTO(R.drawable.belarus_flag, "belarus_flag", "BLR", 2, context.getString(R.string.EU));
        tempLogos.add(flagBelarus);

        BrandTO flagSriLanka = new BrandTO(R.drawable.sri_lanka_flag, "sri_lanka_flag", "LKA", 2, context.getString(R.string.AS));
        tempLogos.add(flagSriLanka);

        BrandTO flagSudan = new BrandTO(R.drawable.sudan_flag, "sudan_flag", "SDN", 2, context.getString(R.string.AF));
        tempLogos.add(flagSudan);

        BrandTO flagLuxembourg = new BrandTO(R.drawable.luxembourg_flag, "luxembourg_flag", "LUX", 2, context.getString(R.string.EU));
        tempLogos.add(flagLuxembourg);

        BrandTO flagCroatia = new BrandTO(R.drawable.croatia_flag, "croatia_flag", "HRV", 2, context.getString(R.string.EU));
        tempLogos.add(flagCroatia);

        BrandTO flagUzbekistan = new BrandTO(R.drawable.uzbekistan_flag, "uzbekistan_flag", "UZB", 2, context.getString(R.string.AS));
        tempLogos.add(flagUzbekistan);

        BrandTO flagBulgaria = new BrandTO(R.drawable.bulgaria_flag, "bulgaria_flag", "BGR", 2, context.getString(R.string.EU));
        tempLogos.add(flagBulgaria);

        BrandTO flagGuatemala = new BrandTO(R.drawable.guatemala_flag, "guatemala_flag", "GTM", 2, context.getString(R.string.SA));
        tempLogos.add(flagGuatemala);

        BrandTO flagUruguay = new BrandTO(R.drawable.uruguay_flag, "uruguay_flag", "URY", 2, context.getString(R.string.SA));
        tempLogos.add(flagUruguay);

        BrandTO flagTunisia = new BrandTO(R.drawable.tunisia_flag, "tunisia_flag", "TUN", 2, context.getString(R.string.AF));
        tempLogos.add(flagTunisia);

        BrandTO flagSlovenia = new BrandTO(R.drawable.slovenia_flag, "slovenia_flag", "SVN", 2, context.getString(R.string.EU));
        tempLogos.add(flagSlovenia);

        BrandTO flagCostaRica = new BrandTO(R.drawable.costa_rica_flag, "costa_rica_flag", "CRI", 2, context.getString(R.string.SA));
        tempLogos.add(flagCostaRica);

        BrandTO flagEthiopia = new BrandTO(R.drawable.ethiopia_flag, "ethiopia_flag", "ETH", 2, context.getString(R.string.AF));
        tempLogos.add(flagEthiopia);

        BrandTO flagLebanon = new BrandTO(R.drawable.lebanon_flag, "lebanon_flag", "LBN", 2, context.getString(R.string.AS));
        tempLogos.add(flagLebanon);

        BrandTO flagLithuania = new BrandTO(R.drawable.lithuania_flag, "lithuania_flag", "LTU", 2, context.getString(R.string.EU));
        tempLogos.add(flagLithuania);

        BrandTO flagGhana = new BrandTO(R.drawable.ghana_flag, "ghana_flag", "GHA", 2, context.getString(R.string.AF));
        tempLogos.add(flagGhana);

        BrandTO flagSerbia = new BrandTO(R.drawable.serbia_flag, "serbia_flag", "SRB", 2, context.getString(R.string.EU));
        tempLogos.add(flagSerbia);

        BrandTO flagKenya = new BrandTO(R.drawable.kenya_flag, "kenya_flag", "KEN", 2, context.getString(R.string.AF));
        tempLogos.add(flagKenya);

        BrandTO flagPanama = new BrandTO(R.drawable.panama_flag, "panama_flag", "PAN", 2, context.getString(R.string.SA));
        tempLogos.add(flagPanama);

        BrandTO flagYemen = new BrandTO(R.drawable.yemen_flag, "yemen_flag", "YEM", 2, context.getString(R.string.AS));
        tempLogos.add(flagYemen);

        BrandTO flagTurkmenistan = new BrandTO(R.drawable.turkmenistan_flag, "turkmenistan_flag", "TKM", 2, context.getString(R.string.AS));
        tempLogos.add(flagTurkmenistan);

        BrandTO flagJordan = new BrandTO(R.drawable.jordan_flag, "jordan_flag", "JOR", 2, context.getString(R.string.AS));
        tempLogos.add(flagJordan);

        // level 3

        BrandTO flagLatvia = new BrandTO(R.drawable.latvia_flag, "latvia_flag", "LVA", 3, context.getString(R.string.EU));
        tempLogos.add(flagLatvia);

        BrandTO flagTanzania = new BrandTO(R.drawable.tanzania_flag, "tanzania_flag", "TZA", 3, context.getString(R.string.AF));
        tempLogos.add(flagTanzania);

        BrandTO flagBolivia = new BrandTO(R.drawable.bolivia_flag, "bolivia_flag", "BOL", 3, context.getString(R.string.SA));
        tempLogos.add(flagBolivia);

        BrandTO flagParaguay = new BrandTO(R.drawable.paraguay_flag, "paraguay_flag", "PRY", 3, context.getString(R.string.SA));
        tempLogos.add(flagParaguay);

        BrandTO flagCameroon = new BrandTO(R.drawable.cameroon_flag, "cameroon_flag", "CMR", 3, context.getString(R.string.AF));
        tempLogos.add(flagCameroon);

        BrandTO flagElSalvador = new BrandTO(R.drawable.el_salvador_flag, "el_salvador_flag", "SLV", 3, context.getString(R.string.SA));
        tempLogos.add(flagElSalvador);

        BrandTO flagCyprus = new BrandTO(R.drawable.cyprus_flag, "cyprus_flag", "CYP", 3, context.getString(R.string.EU));
        tempLogos.add(flagCyprus);

        BrandTO flagBahrain = new BrandTO(R.drawable.bahrain_flag, "bahrain_flag", "BHR", 3, context.getString(R.string.AS));
        tempLogos.add(flagBahrain);

        BrandTO flagEstonia = new BrandTO(R.drawable.estonia_flag, "estonia_flag", "EST", 3, context.getString(R.string.EU));
        tempLogos.add(flagEstonia);

        BrandTO flagZambia = new BrandTO(R.drawable.zambia_flag, "zambia_flag", "ZMB", 3, context.getString(R.string.AF));
        tempLogos.add(flagZambia);

        BrandTO flagUganda = new BrandTO(R.drawable.uganda_flag, "uganda_flag", "UGA", 3, context.getString(R.string.AF));
        tempLogos.add(flagUganda);

        BrandTO flagNepal = new BrandTO(R.drawable.nepal_flag, "nepal_flag", "NPL", 3, context.getString(R.string.AS));
        tempLogos.add(flagNepal);

        BrandTO flagGabon = new BrandTO(R.drawable.gabon_flag, "gabon_flag", "GAB", 3, context.getString(R.string.AF));
        tempLogos.add(flagGabon);

        BrandTO flagAfghanistan = new BrandTO(R.drawable.afghanistan_flag, "afghanistan_flag", "AFG", 3, context.getString(R.string.AS));
        tempLogos.add(flagAfghanistan);

        BrandTO flagHonduras = new BrandTO(R.drawable.honduras_flag, "honduras_flag", "HND", 3, context.getString(R.string.SA));
        tempLogos.add(flagHonduras);

        BrandTO flagGeorgia = new BrandTO(R.drawable.georgia_flag, "georgia_flag", "GEO", 3, context.getString(R.string.AS));
        tempLogos.add(flagGeorgia);

        BrandTO flagPapuaNewGuinea = new BrandTO(R.drawable.papua_new_guinea_flag, "papua_new_guinea_flag", "PNG", 3, context.getString(R.string.AU));
        tempLogos.add(flagPapuaNewGuinea);

        BrandTO flagJamaica = new BrandTO(R.drawable.jamaica_flag, "jamaica_flag", "JAM", 3, context.getString(R.string.NA));
        tempLogos.add(flagJamaica);

        BrandTO flagMozambique = new BrandTO(R.drawable.mozambique_flag, "mozambique_flag", "MOZ", 3, context.getString(R.string.AF));
        tempLogos.add(flagMozambique);

        BrandTO flagBotswana = new BrandTO(R.drawable.botswana_flag, "botswana_flag", "BWA", 3, context.getString(R.string.AF));
        tempLogos.add(flagBotswana);

        BrandTO flagSenegal = new BrandTO(R.drawable.senegal_flag, "senegal_flag", "SEN", 3, context.getString(R.string.AF));
        tempLogos.add(flagSenegal);

        BrandTO flagCambodia = new BrandTO(R.drawable.cambodia_flag, "cambodia_flag", "KHM", 3, context.getString(R.string.AS));
        tempLogos.add(flagCambodia);

        BrandTO flagDROC = new BrandTO(R.drawable.democratic_republic_of_the_congo_flag, "democratic_republic_of_the_congo_flag", "COG", 3, context.getString(R.string.AF));
        tempLogos.add(flagDROC);

        BrandTO flagIceland = new BrandTO(R.drawable.iceland_flag, "iceland_flag", "ISL", 3, context.getString(R.string.EU));
        tempLogos.add(flagIceland);

        BrandTO flagAlbania = new BrandTO(R.drawable.albania_flag, "albania_flag", "ALB", 3, context.getString(R.string.EU));
        tempLogos.add(flagAlbania);

        BrandTO flagNamibia = new BrandTO(R.drawable.namibia_flag, "namibia_flag", "NAM", 3, context.getString(R.string.AF));
        tempLogos.add(flagNamibia);

        BrandTO flagChad = new BrandTO(R.drawable.chad_flag, "chad_flag", "TCD", 3, context.getString(R.string.AF));
        tempLogos.add(flagChad);

        BrandTO flagZimbabwe = new BrandTO(R.drawable.zimbabwe_flag, "zimbabwe_flag", "ZWE", 3, context.getString(R.string.AF));
        tempLogos.add(flagZimbabwe);

        BrandTO flagNicaragua = new BrandTO(R.drawable.nicaragua_flag, "nicaragua_flag", "NIC", 3, context.getString(R.string.SA));
        tempLogos.add(flagNicaragua);

        BrandTO flagMauritius = new BrandTO(R.drawable.mauritius_flag, "mauritius_flag", "MUS", 3, context.getString(R.string.AF));
        tempLogos.add(flagMauritius);

        BrandTO flagBurkinaFoso = new BrandTO(R.drawable.burkina_faso_flag, "burkina_faso_flag", "BFA", 3, context.getString(R.string.AF));
        tempLogos.add(flagBurkinaFoso);

        BrandTO flagMali = new BrandTO(R.drawable.mali_flag, "mali_flag", "MLI", 3, context.getString(R.string.AF));
        tempLogos.add(flagMali);

        BrandTO flagMongolia = new BrandTO(R.drawable.mongolia_flag, "mongolia_flag", "MNG", 3, context.getString(R.string.AS));
        tempLogos.add(flagMongolia);

        BrandTO flagMadagascar = new BrandTO(R.drawable.madagascar_flag, "madagascar_flag", "MDG", 3, context.getString(R.string.AF));
        tempLogos.add(flagMadagascar);

        BrandTO flagArmenia = new BrandTO(R.drawable.armenia_flag, "armenia_flag", "ARM", 3, context.getString(R.string.AS));
        tempLogos.add(flagArmenia);

        BrandTO flagMacedonia = new BrandTO(R.drawable.macedonia_flag, "macedonia_flag", "MKD", 3, context.getString(R.string.EU));
        tempLogos.add(flagMacedonia);

        BrandTO flagSouthSudan = new BrandTO(R.drawable.south_sudan_flag, "south_sudan_flag", "SSD", 3, context.getString(R.string.AF));
        tempLogos.add(flagSouthSudan);

        BrandTO flagMalta = new BrandTO(R.drawable.malta_flag, "malta_flag", "MLT", 3, context.getString(R.string.EU));
        tempLogos.add(flagMalta);

        BrandTO flagBahamas = new BrandTO(R.drawable.bahamas_flag, "bahamas_flag", "BHS", 3, context.getString(R.string.NA));
        tempLogos.add(flagBahamas);

        BrandTO flagHaiti = new BrandTO(R.drawable.haiti_flag, "haiti_flag", "HTI", 3, context.getString(R.string.NA));
        tempLogos.add(flagHaiti);

        BrandTO flagBenin = new BrandTO(R.drawable.benin_flag, "benin_flag", "BEN", 3, context.getString(R.string.AF));
        tempLogos.add(flagBenin);

        BrandTO flagMoldova = new BrandTO(R.drawable.moldova_flag, "moldova_flag", "MDA", 3, context.getString(R.string.EU));
        tempLogos.add(flagMoldova);

        // level 4

        BrandTO flagRwanda = new BrandTO(R.drawable.rwanda_flag, "rwanda_flag", "RWA", 4, context.getString(R.string.AF));
        tempLogos.add(flagRwanda);

        BrandTO flagTajikistan = new BrandTO(R.drawable.tajikistan_flag, "tajikistan_flag", "TJK", 4, context.getString(R.string.AS));
        tempLogos.add(flagTajikistan);

        BrandTO flagGuinea = new BrandTO(R.drawable.guinea_flag, "guinea_flag", "GIN", 4, context.getString(R.string.AF));
        tempLogos.add(flagGuinea);

        BrandTO flagNiger = new BrandTO(R.drawable.niger_flag, "niger_flag", "NER", 4, context.getString(R.string.AF));
        tempLogos.add(flagNiger);

        BrandTO flagKyrgyz = new BrandTO(R.drawable.kyrgyz_republic_flag, "kyrgyz_republic_flag", "KGZ", 4, context.getString(R.string.AS));
        tempLogos.add(flagKyrgyz);

        BrandTO flagKosovo = new BrandTO(R.drawable.kosovo_flag, "kosovo_flag", "KSV", 4, context.getString(R.string.EU));
        tempLogos.add(flagKosovo);

        BrandTO flagMonaco = new BrandTO(R.drawable.monaco_flag, "monaco_flag", "MCO", 4, context.getString(R.string.EU));
        tempLogos.add(flagMonaco);

        BrandTO flagBermuda = new BrandTO(R.drawable.bermuda_flag, "bermuda_flag", "BMU", 4, context.getString(R.string.NA));
        tempLogos.add(flagBermuda);

        BrandTO flagSuriname = new BrandTO(R.drawable.suriname_flag, "suriname_flag", "SUR", 4, context.getString(R.string.SA));
        tempLogos.add(flagSuriname);

        BrandTO flagMalawi = new BrandTO(R.drawable.malawi_flag, "malawi_flag", "MWI", 4, context.getString(R.string.AF));
        tempLogos.add(flagMalawi);

        BrandTO flagMontenegro = new BrandTO(R.drawable.montenegro_flag, "montenegro_flag", "MNE", 4, context.getString(R.string.EU));
        tempLogos.add(flagMontenegro);

        BrandTO flagMauritania = new BrandTO(R.drawable.mauritania_flag, "mauritania_flag", "MRT", 4, context.getString(R.string.AF));
        tempLogos.add(flagMauritania);

        BrandTO flagFiji = new BrandTO(R.drawable.fiji_flag, "fiji_flag", "FJI", 4, context.getString(R.string.AU));
        tempLogos.add(flagFiji);

        BrandTO flagTogo = new BrandTO(R.drawable.togo_flag, "togo_flag", "TGO", 4, context.getString(R.string.AF));
        tempLogos.add(flagTogo);

        BrandTO flagSierraLeone = new BrandTO(R.drawable.sierra_leone_flag, "sierra_leone_flag", "SLE", 4, context.getString(R.string.AF));
        tempLogos.add(flagSierraLeone);

        BrandTO flagUaeFlag = new BrandTO(R.drawable.united_arab_emirates_flag, "united_arab_emirates_flag", "ARE", 4, context.getString(R.string.AS));
        tempLogos.add(flagUaeFlag);

        BrandTO flagSwaziland = new BrandTO(R.drawable.swaziland_flag, "swaziland_flag", "SWZ", 4, context.getString(R.string.AF));
        tempLogos.add(flagSwaziland);

        BrandTO flagBarbados = new BrandTO(R.drawable.barbados_flag, "barbados_flag", "BRB", 4, context.getString(R.string.SA));
        tempLogos.add(flagBarbados);

        BrandTO flagEritrea = new BrandTO(R.drawable.eritrea_flag, "eritrea_flag", "ERI", 4, context.getString(R.string.AF));
        tempLogos.add(flagEritrea);

        BrandTO flagGuyana = new BrandTO(R.drawable.guyana_flag, "guyana_flag", "GUY", 4, context.getString(R.string.SA));
        tempLogos.add(flagGuyana);

        BrandTO flagAruba = new BrandTO(R.drawable.aruba_flag, "aruba_flag", "ABW", 4, context.getString(R.string.NA));
        tempLogos.add(flagAruba);

        BrandTO flagBurundi = new BrandTO(R.drawable.burundi_flag, "burundi_flag", "BDI", 4, context.getString(R.string.AF));
        tempLogos.add(flagBurundi);

        BrandTO flagLesotho = new BrandTO(R.drawable.lesotho_flag, "lesotho_flag", "LSO", 4, context.getString(R.string.AF));
        tempLogos.add(flagLesotho);

        BrandTO flagMaldives = new BrandTO(R.drawable.maldives_flag, "maldives_flag", "MDV", 4, context.getString(R.string.AS));
        tempLogos.add(flagMaldives);

        BrandTO flagCapeVerde = new BrandTO(R.drawable.cape_verde_flag, "cape_verde_flag", "CPV", 4, context.getString(R.string.AF));
        tempLogos.add(flagCapeVerde);

        BrandTO flagBhutan = new BrandTO(R.drawable.bhutan_flag, "bhutan_flag", "BTN", 4, context.getString(R.string.AS));
        tempLogos.add(flagBhutan);

        BrandTO flagLiberia = new BrandTO(R.drawable.liberia_flag, "liberia_flag", "LBR", 4, context.getString(R.string.AF));
        tempLogos.add(flagLiberia);

        BrandTO flagBelize = new BrandTO(R.drawable.belize_flag, "belize_flag", "BLZ", 4, context.getString(R.string.SA));
        tempLogos.add(flagBelize);

        BrandTO flagDjibouti = new BrandTO(R.drawable.djibouti_flag, "djibouti_flag", "DJI", 4, context.getString(R.string.AF));
        tempLogos.add(flagDjibouti);

        BrandTO flagAntiguaBarbuda = new BrandTO(R.drawable.antigua_and_barbuda_flag, "antigua_and_barbuda_flag", "ATG", 4, context.getString(R.string.NA));
        tempLogos.add(flagAntiguaBarbuda);

        BrandTO flagSeychelles = new BrandTO(R.drawable.seychelles_flag, "seychelles_flag", "SYC", 4, context.getString(R.string.AF));
        tempLogos.add(flagSeychelles);

        BrandTO flagSolomon = new BrandTO(R.drawable.solomon_islands_flag, "solomon_islands_flag", "SLB", 4, context.getString(R.string.AU));
        tempLogos.add(flagSolomon);

        BrandTO flagGambia = new BrandTO(R.drawable.gambia_flag, "gambia_flag", "GMB", 4, context.getString(R.string.AF));
        tempLogos.add(flagGambia);

        BrandTO flagGuineaBissau = new BrandTO(R.drawable.guinea_bissau_flag, "guinea_bissau_flag", "GNB", 4, context.getString(R.string.AF));
        tempLogos.add(flagGuineaBissau);

        BrandTO flagGranada = new BrandTO(R.drawable.grenada_flag, "grenada_flag", "GRD", 4, context.getString(R.string.NA));
        tempLogos.add(flagGranada);

        BrandTO flagVanuatu = new BrandTO(R.drawable.vanuatu_flag, "vanuatu_flag", "VUT", 4, context.getString(R.string.AU));
        tempLogos.add(flagVanuatu);

        BrandTO flagDominicanRep = new BrandTO(R.drawable.dominican_republic_flag, "dominican_republic_flag", "DOM", 4, context.getString(R.string.NA));
        tempLogos.add(flagDominicanRep);

        BrandTO flagEquatorialGuinea = new BrandTO(R.drawable.equatorial_guinea_flag, "equatorial_guinea_flag", "GNQ", 4, context.getString(R.string.AF));
        tempLogos.add(flagEquatorialGuinea);

        BrandTO flagBosniaHerzegovina = new BrandTO(R.drawable.bosnia_and_herzegovina_flag, "bosnia_and_herzegovina_flag", "BIH", 4, context.getString(R.string.EU));
        tempLogos.add(flagBosniaHerzegovina);

        BrandTO flagBrunei = new BrandTO(R.drawable.brunei_darussalam_flag, "brunei_darussalam_flag", "BRN", 4, context.getString(R.string.AS));
        tempLogos.add(flagBrunei);


        BrandTO flagSamoa = new BrandTO(R.drawable.samoa_flag, "samoa_flag", "WSM", 4, context.getString(R.string.AU));
        tempLogos.add(flagSamoa);

        BrandTO flagComoros = new BrandTO(R.drawable.comoros_flag, "comoros_flag", "COM", 4, context.getString(R.string.AF));
        tempLogos.add(flagComoros);

        BrandTO flagDominica = new BrandTO(R.drawable.dominica_flag, "dominica_flag", "DMA", 4, context.getString(R.string.NA));
        tempLogos.add(flagDominica);

        BrandTO flagTonga = new BrandTO(R.drawable.tonga_flag, "tonga_flag", "TON", 4, context.getString(R.string.AU));
        tempLogos.add(flagTonga);

        BrandTO flagMicronesia = new BrandTO(R.drawable.micronesia_flag, "micronesia_flag", "FSM", 4, context.getString(R.string.AU));
        tempLogos.add(flagMicronesia);

        BrandTO flagPalu = new BrandTO(R.drawable.palau_flag, "palau_flag", "PLW", 4, context.getString(R.string.AU));
        tempLogos.add(flagPalu);

        BrandTO flagMarshallIslands = new BrandTO(R.drawable.marshall_islands_flag, "marshall_islands_flag", "MHL", 4, context.getString(R.string.AU));
        tempLogos.add(flagMarshallIslands);

        BrandTO flagKiribati = new BrandTO(R.drawable.kiribati_flag, "kiribati_flag", "KIR", 4, context.getString(R.string.AU));
        tempLogos.add(flagKiribati);

        BrandTO flagTuvalu = new BrandTO(R.drawable.tuvalu_flag, "tuvalu_flag", "TUV", 4, context.getString(R.string.AU));
        tempLogos.add(flagTuvalu);

        // Same length as tempLogos, so brands[i] and tempLogos.get(i) always describe the same
        // entry.
        brands = new BrandTO[tempLogos.size()];

        // Europe, Asia and Africa overflow into a second category after 21 flags each
        int EUCount = 0, ASCount = 0, AFCount = 0;
        // Counters advance in list order, so entries created earlier, in the lower numeric groups,
        // fill the base categories first and later ones fall into the " 2" categories.
        for (int i = 0; i < tempLogos.size(); i++) {
            BrandTO aBrand = tempLogos.get(i);
            // The suffix is appended only to this local copy; tempLogos keeps the plain continent
            // string.
            String category = aBrand.category;
            if (aBrand.category.equals(context.getString(R.string.EU))) {
                // Trace: each of the first 21 EU entries sees a count of 0 to 20, fails the test
                // and bumps the counter to 21. The 22nd sees 21 > 20 and gets " 2", and the
                // counter then stays at 21, so every later EU entry also gets " 2". The NA, SA and
                // AU strings never get a suffix.
                if (EUCount > 20) {
                    category += " 2";
                } else {
                    EUCount++;
                }
            } else if (aBrand.category.equals(context.getString(R.string.AS))) {
                if (ASCount > 20) {
                    category += " 2";
                } else {
                    ASCount++;
                }
            } else if (aBrand.category.equals(context.getString(R.string.AF))) {
                if (AFCount > 20) {
                    category += " 2";
                } else {
                    AFCount++;
                }
            }
            // Builds a new BrandTO that carries its array index as id and its saved state from
            // COMPLETE_LOGOS at that same index, together with the adjusted category string.
            brands[i] = new BrandTO(i, aBrand.getDrawable(), aBrand.getImgName(), aBrand.getStringsLogoName(), getCompleteState(completeLabels, i), aBrand.level, category);

        }
        // This getLevelsInfo call finds levelsInfo null, cleared above, and so rebuilds it.
        // Zeroing the counts keeps the increments below from adding to values left by an earlier
        // build.
        for (Level aLevel : getLevelsInfo(context)) {
            aLevel.setLogosCount(0);
        }
        // Replaces caterogies with a fresh map that has the same keys and indexes as the one
        // levelsInfo was built from, since both are read from the same saved continent.
        initCategories(context);
        for (BrandTO aBrand : brands) {
            // Every category string produced above must be a key here. A missing one returns null,
            // and unboxing it for the array index throws NullPointerException.
            Integer index = getCaterogies(context).get(aBrand.getCategory());
            getLevelsInfo(context)[index].increaseLogosCount();
            // Runs after the counting loop, so LevelUtil.getLevelStars sees the complete brand,
            // including its category and saved state.
            aBrand.setLevel(LevelUtil.getLevelStars(aBrand, context));
        }

        // Kept in step with brands, so getBrandsCount matches the array that was just built.
        setBrandsCount(brands.length);

        // Example: a saved list of 170 values against 179 entries sets newLogosCount to 9. The
        // fresh-install fallback "0,0" has length 2, so it is skipped, and a first run reports no
        // new logos.
        if (completeLabels.length < brands.length) {
            if (completeLabels.length != 2) {
                setNewLogosCount(brands.length - completeLabels.length);
            }
        }

        // Any length mismatch rewrites the string. A shorter list is padded with "0", and a longer
        // one is cut to brands.length. Matching lengths leave preferences untouched.
        if (completeLabels.length != brands.length) {
            StringBuilder rebuiltString = new StringBuilder();

            for (int i = 0; i < brands.length; i++) {
                // Stored values are copied unchanged, including any spaces or "~" markers, so
                // existing progress survives the padding.
                if (completeLabels.length >= i + 1) {
                    rebuiltString.append(completeLabels[i]);
                } else {
                    // A new entry starts as "0", which getCompleteState reads as NOT_GUESSED.
                    rebuiltString.append("0");
                }
                rebuiltString.append(",");
            }

            // Each value was followed by a comma, so dropping the last character removes the
            // trailing one. Example: values 1,0 padded to four give "1,0,0,0," and become
            // "1,0,0,0".
            rebuiltString = new StringBuilder(rebuiltString.toString().substring(0, rebuiltString.toString().length() - 1));
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("COMPLETE_LOGOS", rebuiltString.toString());
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a read made right after this call already sees the new string.
            editor.apply();
        }
    }

    /**
     * Maps one saved value to a state. An index past the end of the array, or any value other than
     * "1" or "~" after trimming (such as "0", "" or " 0"), gives NOT_GUESSED. Example: "~" gives
     * ALMOST_GUESSED, and " 1 " trims to "1" and gives GUESSED.
     */
    public static BrandCompleteState getCompleteState(String[] completeLabels, int i) {
        BrandCompleteState state = BrandCompleteState.NOT_GUESSED;

        // The bounds check lets a saved list shorter than the catalogue be read without an
        // exception; the entries it lacks count as not guessed.
        if (i < completeLabels.length) {
            String data = completeLabels[i].trim();
            if ("1".equals(data)) {
                state = BrandCompleteState.GUESSED;
            } else if ("~".equals(data)) {
                state = BrandCompleteState.ALMOST_GUESSED;
            }
        }
        return state;
    }

    /**
     * Hands the count off to the repository reached through the application's container. The cast
     * needs the activity's application to be a logo.quiz.commons.Application; any other type
     * throws ClassCastException.
     */
    public static int getAvailibleHintsCount(Activity myAct) {

        Application application = (Application) (myAct.getApplication());

        return application.getAppContainer().getRepository().getAllHintsCount();
    }

    /**
     * Counts "1" values across the saved positions from 0 up to, but not including, getTo() of
     * levelsInfo[from - 2]. from must be at least 2, and that getTo() value must not exceed the
     * number of saved values, or the array access throws.
     */
    public static int getCompletedLogosBeforeLevel(Activity myAct, int from) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(myAct);

        // Runs initLogos when the catalogue is not loaded or nothing is saved yet. That writes a
        // full-length progress string, so the read below has one value per entry and not just the
        // fallback.
        if (brands == null || preferences.getString("COMPLETE_LOGOS", null) == null) {
            initLogos(myAct.getApplicationContext());
        }


        // Spaces are stripped before splitting, so values written with spaces still compare equal
        // to "1".
        String completeLabelsStr = preferences.getString("COMPLETE_LOGOS", "0,0").replaceAll(" ", "");
        String[] completeLabels = completeLabelsStr.split(",");

        int count = 0;
        // Example: from = 3 reads levelsInfo[1], the second level in the continent order, and
        // scans the saved values from index 0 up to its getTo(). Positions follow catalogue order,
        // not category membership.
        for (int i = 0; i < getLevelsInfo(myAct.getApplicationContext())[from - 2].getTo(); i++) {
            // Only exact "1" counts. "~", the ALMOST_GUESSED marker in getCompleteState, does not.
            if (completeLabels[i].trim().equals("1")) {
                count++;
            }
        }

        return count;

    }


    /**
     * Lazily builds the levels on first use or after initLogos has cleared them. It returns the
     * shared array, so logo counts changed on it are seen by every caller.
     */
    public static Level[] getLevelsInfo(Context context) {
        if (levelsInfo == null) {
            initLevelInfo(context);
        }
        return levelsInfo;
    }

    /**
     * Creates one Level per category, in caterogies iteration order, with a logo count of 0 that
     * initLogos then fills in. The map's insertion order must agree with its values, because a
     * level's array position comes from iteration order while initLogos indexes the array by map
     * value.
     */
    private static void initLevelInfo(final Context context) {
        Map<String, Integer> caterogies = getCaterogies(context);

        // Sized from the map, so adding a category there adds a level here.
        levelsInfo = new Level[caterogies.size()];

        // Keys are built the same way as the category strings in initLogos and initCategories, the
        // continent string with an optional " 2", so each lookup finds its entry. The integer
        // values are passed to Level unchanged.
        Map<String, Integer> colors = new LinkedHashMap<String, Integer>() {{
            put(context.getString(R.string.AF), -879819);
            put(context.getString(R.string.AF) + " 2", -3115750);
            put(context.getString(R.string.EU), -5690337);
            put(context.getString(R.string.EU) + " 2", -7660013);
            put(context.getString(R.string.AS), -16750973);
            put(context.getString(R.string.AS) + " 2", -16757658);
            put(context.getString(R.string.NA), -16557544);
            put(context.getString(R.string.SA), -10734815);
            put(context.getString(R.string.AU), -10911488);
        }};

        // Each " 2" category reuses the icon of its base continent, so the two halves of one
        // continent look alike.
        Map<String, Integer> icons = new LinkedHashMap<String, Integer>() {{
            put(context.getString(R.string.AF), R.drawable.level_af_flag);
            put(context.getString(R.string.AF) + " 2", R.drawable.level_af_flag);
            put(context.getString(R.string.EU), R.drawable.level_eu_flag);
            put(context.getString(R.string.EU) + " 2", R.drawable.level_eu_flag);
            put(context.getString(R.string.AS), R.drawable.level_as_flag);
            put(context.getString(R.string.AS) + " 2", R.drawable.level_as_flag);
            put(context.getString(R.string.NA), R.drawable.level_na_flag);
            put(context.getString(R.string.SA), R.drawable.level_sa_flag);
            put(context.getString(R.string.AU), R.drawable.level_au_flag);
        }};

        int i = 0;
        // Counting i alongside the entries turns iteration order into array index, and i + 1 into
        // the 1-based level number that getBrands(context, level) expects.
        for (Map.Entry<String, Integer> entry : caterogies.entrySet()) {
            String category = entry.getKey();

            // Example: for a user whose stored continent is Europe, the first entry is the EU
            // string, so levelsInfo[0] becomes level 1 with that category and the EU color and
            // icon.
            levelsInfo[i] = new Level(i + 1, category, null, "Guess Country", 0, colors.get(category), true, icons.get(category));
            i++;
        }

    }


    /**
     * Reports the value initLogos last computed. If the saved list already matched or exceeded the
     * catalogue length, it is still 0 or whatever was set before.
     */
    public static int getNewLogosCount() {
        return newLogosCount;
    }

    public static void setNewLogosCount(int newLogosCount) {
        ScoreUtil.newLogosCount = newLogosCount;
    }


    /**
     * Makes sure initLogos has run, so the count is never read before it has been set from a built
     * catalogue.
     */
    public static int getBrandsCount(Context context) {
        if (brands == null) {
            initLogos(context);
        }
        return brandsCount;
    }


    public static void setBrandsCount(int brandsCount) {
        ScoreUtil.brandsCount = brandsCount;
    }


    /**
     * Replaces the cached filter without changing lastLevel. getBrands(context, lastLevel) then
     * returns this array until the level changes, and passing null forces a refilter.
     */
    public static void setActiveBrandsLevel(BrandTO[] activeBrandsLevel) {
        ScoreUtil.activeBrandsLevel = activeBrandsLevel;
    }


    /**
     * Picks the level order from the user's continent. The continent is worked out from the locale
     * once, saved, and from then on read back, so a later locale change does not alter the order.
     * It always replaces caterogies with a new map, since each continent this code can save
     * matches one of the branches below.
     */
    private static void initCategories(final Context context) {
        // Uses its own named, private preferences file, separate from the default preferences that
        // hold COMPLETE_LOGOS.
        SharedPreferences preferences = context.getSharedPreferences("USER_CONTINENT_FILE", Context.MODE_PRIVATE);
        String userContinent = preferences.getString(ScoreUtil.USER_CONTINENT_KEY, null);
        // Only reached when nothing has been saved yet. Every later call skips the locale lookup.
        if (userContinent == null) {
            // Keys are uppercase two-letter region codes. Every value is one of seven continent
            // names, each of which matches a branch below (Antarctica through the Europe branch).
            Map<String, String> countriesContinentMap = new HashMap<String, String>() {
                {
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
                }
            };

            // Reads the region part of the device's primary locale from the resources
            // configuration.
            String userCountry = context.getResources().getConfiguration().locale.getCountry();
            // A locale with no region falls back to its language code, which is uppercased and
            // looked up in the same table. Example: a locale with language "de" and no region
            // looks up "DE" and gets Europe.
            if (userCountry == null || userCountry.equals("")) {
                userCountry = context.getResources().getConfiguration().locale.getLanguage();
            }
            // Uppercasing lets a lowercase region or language code still match the uppercase keys.
            userContinent = countriesContinentMap.get(userCountry.toUpperCase());

            // Any code not in the table, including a language code that matches no key, falls back
            // to Europe.
            if (userContinent == null) {
                userContinent = "Europe";
            }

            // Saving the result keeps the level order stable across launches, even if the locale
            // changes later.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(ScoreUtil.USER_CONTINENT_KEY, userContinent);
            editor.apply();
        }

        // In every branch the values run 0 to 8 in insertion order, with each " 2" level directly
        // after its continent. Keep them in step with the map order when adding a category.
        // Antarctica, which has no levels, takes the Europe order, also where it was saved before.
        if (userContinent.equals("Europe") || userContinent.equals("Antarctica")) {
            // Example: for a Europe user, levelsInfo[0] is the EU category, so getBrands(context,
            // 1) returns the first 21 EU entries and getBrands(context, 2) returns the EU string
            // plus " 2" entries.
            caterogies = new LinkedHashMap<String, Integer>() {{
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
        } else if (userContinent.equals("North America")) {
            // Both American categories come first, and neither has a " 2" split, so Europe starts
            // at index 2.
            caterogies = new LinkedHashMap<String, Integer>() {{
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
        } else if (userContinent.equals("Asia")) {
            // The Asian categories lead, followed by the AU category at index 2, ahead of Europe.
            caterogies = new LinkedHashMap<String, Integer>() {{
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
        } else if (userContinent.equals("South America")) {
            caterogies = new LinkedHashMap<String, Integer>() {{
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
        } else if (userContinent.equals("Africa")) {
            // Unlike the other branches, AU comes last here at index 8, with NA and SA just before
            // it.
            caterogies = new LinkedHashMap<String, Integer>() {{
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
        } else if (userContinent.equals("Australia")) {
            // The AU category comes first at index 0, and the two Asian categories follow at 1 and
            // 2.
            caterogies = new LinkedHashMap<String, Integer>() {{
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
