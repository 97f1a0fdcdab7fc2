/*
 * Builds the snow-map screen: it inflates a layout of resort buttons, fills each button's snow
 * segment from the rows of the snow content provider, and lets a radio group choose which figure
 * is shown. onCreateView reads the saved display mode from the default shared preferences, checks
 * the matching radio button, starts a FetchWeatherTask, and creates the privacy, web-cams and New
 * Zealand buttons. onActivityCreated then starts a CursorLoader, whose cursor reaches
 * updateButtons. A change of radio selection sets mDisplayMode, re-queries the provider at once
 * through getCursorAndUpdateButtons, and saves the mode. updateButtons picks a 24-hour, base,
 * multi-day or opening value for each row and routes it by resort code to a button field. The
 * static displayStringFor methods turn a region's resort code into a name and throw for codes they
 * do not know.
 */
package com.prilatix.android.tahoesnowmap;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prilatix.android.tahoesnowmap.data.WeatherContract;

import java.util.Map;

/**
 * Main screen: a map of resort buttons showing snow figures for the selected display mode.
 */
public class MainActivityFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Projection of weather-table columns, paired by position with the COL_ indices below; for
     * example, COL_WEATHER_DATE = 1 selects "date". onCreateLoader and getCursorAndUpdateButtons
     * pass a null projection, so their cursors are read by column name instead.
     */
    private static final String[] FORECAST_COLUMNS = {
            "weather._id",
            "date",
            "short_desc",
            "max",
            "min",
            "location_setting",
            "weather_id",
            "coord_lat",
            "coord_long"
    };
    // These indices are tied to FORECAST_COLUMNS.  If FORECAST_COLUMNS changes, these
    // must change.
    static final int COL_WEATHER_ID = 0;
    static final int COL_WEATHER_DATE = 1;
    static final int COL_WEATHER_DESC = 2;
    static final int COL_WEATHER_MAX_TEMP = 3;
    static final int COL_WEATHER_MIN_TEMP = 4;
    static final int COL_LOCATION_SETTING = 5;
    static final int COL_WEATHER_CONDITION_ID = 6;
    static final int COL_COORD_LAT = 7;
    static final int COL_COORD_LONG = 8;
    private static final String SELECTED_KEY = "selected_position";
    /**
     * Tag for every Log call in this class; it resolves to "MainActivityFragment".
     */
    private static final String LOG_TAG = MainActivityFragment.class.getSimpleName();

    /**
     * New Zealand resort codes. updateNZButton and displayStringForNZResortCode compare them with
     * equalsIgnoreCase against the resort_name value of a row, so "mt hutt" also matches "Mt
     * Hutt". Respelling a code stops its rows from reaching their button.
     */
    public static final String NZ_RESORT_CODE_WHAKAPAPA = "Whakapapa";
    public static final String NZ_RESORT_CODE_TUROA = "Turoa";
    public static final String NZ_RESORT_CODE_TUKINO = "Tukino";
    public static final String NZ_RESORT_CODE_MANGANUI = "Manganui";
    public static final String NZ_RESORT_CODE_RAINBOW = "Rainbow";
    public static final String NZ_RESORT_CODE_MT_LYFORD = "Mt Lyford";
    public static final String NZ_RESORT_CODE_HANMER_SPRINGS = "Hanmer Springs";
    public static final String NZ_RESORT_CODE_TEMPLE_BASIN = "Temple Basin";
    public static final String NZ_RESORT_CODE_CRAIGIEBURN = "Craigieburn";
    public static final String NZ_RESORT_CODE_BROKEN_RIVER = "Broken River";
    public static final String NZ_RESORT_CODE_CHEESEMAN = "Cheeseman";
    public static final String NZ_RESORT_CODE_MY_OLYMPUS = "Mt Olympus";
    public static final String NZ_RESORT_CODE_PORTERS = "Porters";
    public static final String NZ_RESORT_CODE_MT_HUTT = "Mt Hutt";
    public static final String NZ_RESORT_CODE_FOX_PEAK = "Fox Peak";
    public static final String NZ_RESORT_CODE_MT_DOBSON = "Mt Dobson";
    public static final String NZ_RESORT_CODE_ROUNDHILL = "Roundhill";
    public static final String NZ_RESORT_CODE_OHAU = "Ohau";
    public static final String NZ_RESORT_CODE_TREBLE_CONE = "Treble Cone";
    public static final String NZ_RESORT_CODE_CARDRONA = "Cardrona";
    public static final String NZ_RESORT_CODE_SNOWFARM = "Snowfarm";
    public static final String NZ_RESORT_CODE_CORONET_PEAK = "Coronet Peak";
    public static final String NZ_RESORT_CODE_REMARKABLES = "Remarkables";

    /**
     * Australian resort codes. updateAUButton and displayStringForAUResortCode match them
     * case-insensitively against resort names.
     */
    public static final String AU_RESORT_CODE_THREDBO = "Thredbo";
    public static final String AU_RESORT_CODE_PERISHER = "Perisher";
    public static final String AU_RESORT_CODE_BULLER = "Buller";
    public static final String AU_RESORT_CODE_HOTHAM = "Hotham";
    public static final String AU_RESORT_CODE_CHARLOTTE_PASS = "Charlotte Pass";
    public static final String AU_RESORT_CODE_SELWYN_SNOWFIELDS = "Selwyn Snowfields";
    public static final String AU_RESORT_CODE_FALLS_CREEK = "Falls Creek";
    public static final String AU_RESORT_CODE_BAW_BAW = "Baw Baw";
    public static final String AU_RESORT_CODE_DINNER_PLAIN = "Dinner Plain";

    /**
     * Short New Zealand labels. displayStringForNZResortCode returns some of these and some of the
     * LONG values below, depending on the resort. For most resorts the two spellings are equal, so
     * the choice is invisible.
     */
    public static final String NZ_DISPLAY_VALUE_WHAKAPAPA = "Whakapapa";
    public static final String NZ_DISPLAY_VALUE_TUROA = "Turoa";
    public static final String NZ_DISPLAY_VALUE_TUKINO = "Tukino";
    public static final String NZ_DISPLAY_VALUE_MANGANUI = "Manganui";
    public static final String NZ_DISPLAY_VALUE_RAINBOW = "Rainbow";
    public static final String NZ_DISPLAY_VALUE_MT_LYFORD = "Mt Lyford";
    public static final String NZ_DISPLAY_VALUE_HANMER_SPRINGS = "Hanmer Springs";
    public static final String NZ_DISPLAY_VALUE_TEMPLE_BASIN = "Temple Basin";
    public static final String NZ_DISPLAY_VALUE_CRAIGIEBURN = "Craigieburn";
    public static final String NZ_DISPLAY_VALUE_BROKEN_RIVER = "Broken River";
    public static final String NZ_DISPLAY_VALUE_CHEESEMAN = "Cheeseman";
    public static final String NZ_DISPLAY_VALUE_MY_OLYMPUS = "Mt Olympus";
    public static final String NZ_DISPLAY_VALUE_PORTERS = "Porters";
    public static final String NZ_DISPLAY_VALUE_MT_HUTT = "Mt Hutt";
    public static final String NZ_DISPLAY_VALUE_FOX_PEAK = "Fox Peak";
    public static final String NZ_DISPLAY_VALUE_MT_DOBSON = "Mt Dobson";
    public static final String NZ_DISPLAY_VALUE_ROUNDHILL = "Roundhill";
    public static final String NZ_DISPLAY_VALUE_OHAU = "Ohau";
    public static final String NZ_DISPLAY_VALUE_TREBLE_CONE = "Treble Cone";
    public static final String NZ_DISPLAY_VALUE_CARDRONA = "Cardrona";
    public static final String NZ_DISPLAY_VALUE_SNOWFARM = "Snowfarm";
    public static final String NZ_DISPLAY_VALUE_CORONET_PEAK = "Coronet Peak";
    public static final String NZ_DISPLAY_VALUE_REMARKABLES = "The Remarkables";

    /**
     * Short Australian labels for the buttons. An embedded "\n" splits a label over two lines; for
     * example, "Dinner\nPlain" shows "Dinner" above "Plain".
     */
    public static final String AU_DISPLAY_VALUE_THREDBO = "Thredbo";
    public static final String AU_DISPLAY_VALUE_PERISHER = "Perisher";
    public static final String AU_DISPLAY_VALUE_BULLER = "Buller";
    public static final String AU_DISPLAY_VALUE_HOTHAM = "Hotham";
    public static final String AU_DISPLAY_VALUE_CHARLOTTE_PASS = "Charlotte Pass";
    public static final String AU_DISPLAY_VALUE_SELWYN_SNOWFIELDS = "Selwyn\nSnowfields";
    public static final String AU_DISPLAY_VALUE_FALLS_CREEK = "Falls Creek";
    public static final String AU_DISPLAY_VALUE_BAW_BAW = "Baw Baw";
    public static final String AU_DISPLAY_VALUE_DINNER_PLAIN = "Dinner\nPlain";

    /**
     * Long Australian names. displayStringForAUResortCode returns these for most codes; for
     * example, code "Buller" gives "Mt. Buller", while the short label stays "Buller".
     */
    public static final String AU_LONG_DISPLAY_VALUE_TREDBO = "Thredbo";
    public static final String AU_LONG_DISPLAY_VALUE_PERISHER = "Perisher";
    public static final String AU_LONG_DISPLAY_VALUE_BULLER = "Mt. Buller";
    public static final String AU_LONG_DISPLAY_VALUE_HOTHAM = "Mt. Hotham";
    public static final String AU_LONG_DISPLAY_VALUE_CHARLOTTE_PASS = "Charlotte Pass";
    public static final String AU_LONG_DISPLAY_VALUE_SELWYN_SNOWFIELDS = "Selwyn Snowfields";
    public static final String AU_LONG_DISPLAY_VALUE_FALLS_CREEK = "Falls Creek";
    public static final String AU_LONG_DISPLAY_VALUE_BAW_BAW = "Mt. Baw Baw";
    public static final String AU_LONG_DISPLAY_VALUE_DINNER_PLAIN = "Dinner Plain";

    /**
     * Long New Zealand names. Some differ from the short label: code "Ohau" gives "Ohau Snow
     * Fields" through displayStringForNZResortCode, but the button label set in
     * initializeNZResortButtons is "Ohau".
     */
    public static final String NZ_LONG_DISPLAY_VALUE_WHAKAPAPA = "Whakapapa";
    public static final String NZ_LONG_DISPLAY_VALUE_TUROA = "Turoa";
    public static final String NZ_LONG_DISPLAY_VALUE_TUKINO = "Tukino";
    public static final String NZ_LONG_DISPLAY_VALUE_MANGANUI = "Manganui";
    public static final String NZ_LONG_DISPLAY_VALUE_RAINBOW = "Rainbow";
    public static final String NZ_LONG_DISPLAY_VALUE_MT_LYFORD = "Mt Lyford";
    public static final String NZ_LONG_DISPLAY_VALUE_HANMER_SPRINGS = "Hanmer Springs";
    public static final String NZ_LONG_DISPLAY_VALUE_TEMPLE_BASIN = "Temple Basin";
    public static final String NZ_LONG_DISPLAY_VALUE_CRAIGIEBURN = "Craigieburn";
    public static final String NZ_LONG_DISPLAY_VALUE_BROKEN_RIVER = "Broken River";
    public static final String NZ_LONG_DISPLAY_VALUE_CHEESEMAN = "Cheeseman";
    public static final String NZ_LONG_DISPLAY_VALUE_MY_OLYMPUS = "Mt Olympus";
    public static final String NZ_LONG_DISPLAY_VALUE_PORTERS = "Porters";
    public static final String NZ_LONG_DISPLAY_VALUE_MT_HUTT = "Mt Hutt";
    public static final String NZ_LONG_DISPLAY_VALUE_FOX_PEAK = "Fox Peak";
    public static final String NZ_LONG_DISPLAY_VALUE_MT_DOBSON = "Mt Dobson";
    public static final String NZ_LONG_DISPLAY_VALUE_ROUNDHILL = "Roundhill";
    public static final String NZ_LONG_DISPLAY_VALUE_OHAU = "Ohau Snow Fields";
    public static final String NZ_LONG_DISPLAY_VALUE_TREBLE_CONE = "Treble Cone";
    public static final String NZ_LONG_DISPLAY_VALUE_CARDRONA = "Cardrona";
    public static final String NZ_LONG_DISPLAY_VALUE_SNOWFARM = "Snowfarm";
    public static final String NZ_LONG_DISPLAY_VALUE_CORONET_PEAK = "Coronet Peak";
    public static final String NZ_LONG_DISPLAY_VALUE_REMARKABLES = "The Remarkables";


    /**
     * Utah resort codes, matched case-insensitively in updateUtahButton and
     * displayStringForUtahResortCode. Only the Nordic Valley and Salt Lake City codes have no
     * button field.
     */
    public static final String UTAH_RESORT_CODE_ALTA_ = "Alta";
    public static final String UTAH_RESORT_CODE_SNOWBIRD = "Snowbird";
    public static final String UTAH_RESORT_CODE_SNOWBASIN = "Snowbasin";
    public static final String UTAH_RESORT_CODE_DEER_VALLEY = "Deer Valley";
    public static final String UTAH_RESORT_CODE_BEAVER = "Beaver Mountain";
    public static final String UTAH_RESORT_CODE_CHERRY_PEAK = "Cherry Peak";
    public static final String UTAH_RESORT_CODE_POWDER_MOUNTAIN = "Powder Mountain";
    public static final String UTAH_RESORT_CODE_BRIGHTON = "Brighton";
    public static final String UTAH_RESORT_CODE_BRIAN_HEAD = "Brian Head";
    public static final String UTAH_RESORT_CODE_SOLITUDE = "Solitude";
    public static final String UTAH_RESORT_CODE_PARK_CITY = "Park City";
    public static final String UTAH_RESORT_CODE_EAGLE_POINT = "Eagle Point";
    public static final String UTAH_RESORT_CODE_SUNDANCE = "Sundance";
    public static final String UTAH_RESORT_CODE_NORDIC_VALLEY = "Nordic Valley";
    public static final String UTAH_RESORT_CODE_SALT_LAKE_CITY = "Salt Lake City";

    /**
     * Short Utah button labels. A "\n" wraps the label, as in "Park City/\nCanyons".
     */
    public static final String UTAH_DISPLAY_VALUE_ALTA_ = "Alta";
    public static final String UTAH_DISPLAY_VALUE_SNOWBIRD = "Snowbird";
    public static final String UTAH_DISPLAY_VALUE_SNOWBASIN = "Snowbasin";
    public static final String UTAH_DISPLAY_VALUE_DEER_VALLEY = "Deer\nValley";
    public static final String UTAH_DISPLAY_VALUE_BEAVER = "Beaver\nMtn";
    public static final String UTAH_DISPLAY_VALUE_CHERRY_PEAK = "Cherry\nPeak";
    public static final String UTAH_DISPLAY_VALUE_POWDER_MOUNTAIN = "Powder Mtn";
    public static final String UTAH_DISPLAY_VALUE_BRIGHTON = "Brighton";
    public static final String UTAH_DISPLAY_VALUE_BRIAN_HEAD = "Brian Head";
    public static final String UTAH_DISPLAY_VALUE_SOLITUDE = "Solitude";
    public static final String UTAH_DISPLAY_VALUE_PARK_CITY = "Park City/\nCanyons";
    public static final String UTAH_DISPLAY_VALUE_EAGLE_POINT = "Eagle Point";
    public static final String UTAH_DISPLAY_VALUE_SUNDANCE = "Sundance";
    public static final String UTAH_DISPLAY_VALUE_NORDIC_VALLEY = "Nordic Valley";
    public static final String UTAH_DISPLAY_VALUE_SALT_LAKE_CITY = "Salt Lake City";

    /**
     * Long Utah names, returned by displayStringForUtahResortCode for every Utah code.
     */
    public static final String UTAH_LONG_DISPLAY_VALUE_ALTA_ = "Alta";
    public static final String UTAH_LONG_DISPLAY_VALUE_SNOWBIRD = "Snowbird";
    public static final String UTAH_LONG_DISPLAY_VALUE_SNOWBASIN = "Snowbasin";
    public static final String UTAH_LONG_DISPLAY_VALUE_DEER_VALLEY = "Deer Valley";
    public static final String UTAH_LONG_DISPLAY_VALUE_BEAVER = "Beaver Mountain";
    public static final String UTAH_LONG_DISPLAY_VALUE_CHERRY_PEAK = "Cherry Peak";
    public static final String UTAH_LONG_DISPLAY_VALUE_POWDER_MOUNTAIN = "Powder Mountain";
    public static final String UTAH_LONG_DISPLAY_VALUE_BRIGHTON = "Brighton";
    public static final String UTAH_LONG_DISPLAY_VALUE_BRIAN_HEAD = "Brian Head";
    public static final String UTAH_LONG_DISPLAY_VALUE_SOLITUDE = "Solitude";
    public static final String UTAH_LONG_DISPLAY_VALUE_PARK_CITY = "Park City";
    public static final String UTAH_LONG_DISPLAY_VALUE_EAGLE_POINT = "Eagle Point";
    public static final String UTAH_LONG_DISPLAY_VALUE_SUNDANCE = "Sundance";
    public static final String UTAH_LONG_DISPLAY_VALUE_NORDIC_VALLEY = "Nordic Valley";
    public static final String UTAH_LONG_DISPLAY_VALUE_SALT_LAKE_CITY = "Salt Lake City";




    /**
     * Colorado resort codes. Each code is the full string compared with resort_name; for example,
     * the Snowmass code is "Aspen / Snowmass", not "Snowmass".
     */
    public static final String COLORADO_RESORT_CODE_ASPEN_HIGHLANDS = "Aspen Highlands";
    public static final String COLORADO_RESORT_CODE_ASPEN_MTN = "Aspen Mountain";
    public static final String COLORADO_RESORT_CODE_A_BASIN = "Arapahoe Basin";
    public static final String COLORADO_RESORT_CODE_BEAVER_CREEK = "Beaver Creek";
    public static final String COLORADO_RESORT_CODE_BRECK = "Breckenridge";
    public static final String COLORADO_RESORT_CODE_BUTTERMILK = "Buttermilk";
    public static final String COLORADO_RESORT_CODE_COOPER = "Ski Cooper";
    public static final String COLORADO_RESORT_CODE_COPPER_MTN = "Copper Mountain";
    public static final String COLORADO_RESORT_CODE_CRESTED_BUTTE = "Crested Butte";
    public static final String COLORADO_RESORT_CODE_DURANGO = "Durango";
    public static final String COLORADO_RESORT_CODE_ELDORA = "Eldora Mountain";
    public static final String COLORADO_RESORT_CODE_GRANBY = "Ski Granby Ranch";
    public static final String COLORADO_RESORT_CODE_HOWELSEN = "Howelsen Hill";
    public static final String COLORADO_RESORT_CODE_KEYSTONE = "Keystone";
    public static final String COLORADO_RESORT_CODE_LOVELAND = "Loveland";
    public static final String COLORADO_RESORT_CODE_MONARCH = "Monarch";
    public static final String COLORADO_RESORT_CODE_POWDERHORN = "Powderhorn";
    public static final String COLORADO_RESORT_CODE_SILVERTON = "Silverton";
    public static final String COLORADO_RESORT_CODE_SNOWMASS = "Aspen / Snowmass";
    public static final String COLORADO_RESORT_CODE_STEAMBOAT = "Steamboat";
    public static final String COLORADO_RESORT_CODE_SUNLIGHT_MTN = "Sunlight Mountain";
    public static final String COLORADO_RESORT_CODE_TELLURIDE = "Telluride";
    public static final String COLORADO_RESORT_CODE_VAIL = "Vail";
    public static final String COLORADO_RESORT_CODE_WINTER_PARK = "Winter Park";
    public static final String COLORADO_RESORT_CODE_WOLF_CREEK = "Wolf Creek";
    /**
     * Short Colorado button labels. A hyphen followed by "\n" breaks a word across lines:
     * "Love-\nland" shows "Love-" over "land".
     */
    public static final String COLORADO_DISPLAY_VALUE_ASPEN_HIGHLANDS = "Aspen Highlands";
    public static final String COLORADO_DISPLAY_VALUE_ASPEN_MTN = "Aspen\nMtn";
    public static final String COLORADO_DISPLAY_VALUE_A_BASIN = "A-Basin";
    public static final String COLORADO_DISPLAY_VALUE_BEAVER_CREEK = "Beaver\nCreek";
    public static final String COLORADO_DISPLAY_VALUE_BRECK = "Breck";
    public static final String COLORADO_DISPLAY_VALUE_BUTTERMILK = "Buttermilk";
    public static final String COLORADO_DISPLAY_VALUE_COOPER = "Ski Cooper";
    public static final String COLORADO_DISPLAY_VALUE_COPPER_MTN = "Copper";
    public static final String COLORADO_DISPLAY_VALUE_CRESTED_BUTTE = "Crested\nButte";
    public static final String COLORADO_DISPLAY_VALUE_DURANGO = "Durango";
    public static final String COLORADO_DISPLAY_VALUE_ELDORA = "Eldora";
    public static final String COLORADO_DISPLAY_VALUE_GRANBY = "Ski Granby Ranch";
    public static final String COLORADO_DISPLAY_VALUE_HOWELSEN = "Howelsen Hill";
    public static final String COLORADO_DISPLAY_VALUE_KEYSTONE = "Keystone";
    public static final String COLORADO_DISPLAY_VALUE_LOVELAND = "Love-\nland";
    public static final String COLORADO_DISPLAY_VALUE_MONARCH = "Monarch";
    public static final String COLORADO_DISPLAY_VALUE_POWDERHORN = "Powderhorn";
    public static final String COLORADO_DISPLAY_VALUE_SILVERTON = "Silverton";
    public static final String COLORADO_DISPLAY_VALUE_SNOWMASS = "Snow-\nmass";
    public static final String COLORADO_DISPLAY_VALUE_STEAMBOAT = "Steamboat";
    public static final String COLORADO_DISPLAY_VALUE_SUNLIGHT_MTN = "Sunlight";
    public static final String COLORADO_DISPLAY_VALUE_TELLURIDE = "Telluride";
    public static final String COLORADO_DISPLAY_VALUE_VAIL = "Vail";
    public static final String COLORADO_DISPLAY_VALUE_WINTER_PARK = "Winter Park";
    public static final String COLORADO_DISPLAY_VALUE_WOLF_CREEK = "Wolf Creek";
    /**
     * Long Colorado names, returned by displayStringForColoradoResortCode.
     */
    public static final String COLORADO_LONG_DISPLAY_VALUE_ASPEN_HIGHLANDS = "Aspen Highlands";
    public static final String COLORADO_LONG_DISPLAY_VALUE_ASPEN_MTN = "Aspen Mountain";
    public static final String COLORADO_LONG_DISPLAY_VALUE_A_BASIN = "A-Basin";
    public static final String COLORADO_LONG_DISPLAY_VALUE_BEAVER_CREEK = "Beaver Creek";
    public static final String COLORADO_LONG_DISPLAY_VALUE_BRECK = "Breckenridge";
    public static final String COLORADO_LONG_DISPLAY_VALUE_BUTTERMILK = "Buttermilk";
    public static final String COLORADO_LONG_DISPLAY_VALUE_COOPER = "Ski Cooper";
    public static final String COLORADO_LONG_DISPLAY_VALUE_COPPER_MTN = "Copper Mountain";
    public static final String COLORADO_LONG_DISPLAY_VALUE_CRESTED_BUTTE = "Crested Butte";
    public static final String COLORADO_LONG_DISPLAY_VALUE_DURANGO = "Durango";
    public static final String COLORADO_LONG_DISPLAY_VALUE_ELDORA = "Eldora Mountain";
    public static final String COLORADO_LONG_DISPLAY_VALUE_GRANBY = "Ski Granby Ranch";
    public static final String COLORADO_LONG_DISPLAY_VALUE_HOWELSEN = "Howelsen Hill";
    public static final String COLORADO_LONG_DISPLAY_VALUE_KEYSTONE = "Keystone";
    public static final String COLORADO_LONG_DISPLAY_VALUE_LOVELAND = "Loveland";
    public static final String COLORADO_LONG_DISPLAY_VALUE_MONARCH = "Monarch";
    public static final String COLORADO_LONG_DISPLAY_VALUE_POWDERHORN = "Powderhorn";
    public static final String COLORADO_LONG_DISPLAY_VALUE_SILVERTON = "Silverton";
    public static final String COLORADO_LONG_DISPLAY_VALUE_SNOWMASS = "Aspen / Snowmass";
    public static final String COLORADO_LONG_DISPLAY_VALUE_STEAMBOAT = "Steamboat";
    public static final String COLORADO_LONG_DISPLAY_VALUE_SUNLIGHT_MTN = "Sunlight Mountain";
    public static final String COLORADO_LONG_DISPLAY_VALUE_TELLURIDE = "Telluride";
    public static final String COLORADO_LONG_DISPLAY_VALUE_VAIL = "Vail";
    public static final String COLORADO_LONG_DISPLAY_VALUE_WINTER_PARK = "Winter Park";
    public static final String COLORADO_LONG_DISPLAY_VALUE_WOLF_CREEK = "Wolf Creek";


    /**
     * Lake Tahoe resort codes. They are short forms, such as "Squaw" and "Rose", and rows must
     * carry them in resort_name to reach the buttons through updateTahoeButton.
     */
    public static final String TAHOE_RESORT_CODE_SQUAW = "Squaw";
    public static final String TAHOE_RESORT_CODE_ALPINE = "Alpine";
    public static final String TAHOE_RESORT_CODE_ROSE = "Rose";
    public static final String TAHOE_RESORT_CODE_HOMEWOOD = "Homewood";
    public static final String TAHOE_RESORT_CODE_BOREAL = "Boreal";
    public static final String TAHOE_RESORT_CODE_SUGAR_BOWL = "Sugar Bowl";
    public static final String TAHOE_RESORT_CODE_NORTHSTAR = "Northstar";
    public static final String TAHOE_RESORT_CODE_DIAMOND_PEAK = "Diamond Peak";
    public static final String TAHOE_RESORT_CODE_HEAVENLY = "Heavenly";
    public static final String TAHOE_RESORT_CODE_KIRKWOOD = "Kirkwood";
    public static final String TAHOE_RESORT_CODE_SIERRA = "Sierra-at-Tahoe";

    /**
     * These three Tahoe codes have no button field and no branch in updateTahoeButton. Only
     * displayStringForTahoeResortCode recognises them.
     */
    public static final String TAHOE_RESORT_CODE_TAHOE_DONNER = "Tahoe Donner";
    public static final String TAHOE_RESORT_CODE_SODA_SPRINGS = "Soda Springs";
    public static final String TAHOE_RESORT_CODE_DONNER_SKI_RANCH = "Donner Ski Ranch";

    /**
     * Tahoe names, returned by displayStringForTahoeResortCode. initializeTahoeResortButtons
     * passes literal strings equal to these as button labels.
     */
    public static final String TAHOE_DISPLAY_VALUE_SQUAW = "Squaw Valley";
    public static final String TAHOE_DISPLAY_VALUE_ALPINE = "Alpine Meadows";
    public static final String TAHOE_DISPLAY_VALUE_ROSE = "Mt. Rose";
    public static final String TAHOE_DISPLAY_VALUE_HOMEWOOD = "Homewood";
    public static final String TAHOE_DISPLAY_VALUE_BOREAL = "Boreal";
    public static final String TAHOE_DISPLAY_VALUE_SUGAR_BOWL = "Sugar Bowl";
    public static final String TAHOE_DISPLAY_VALUE_NORTHSTAR = "Northstar";
    public static final String TAHOE_DISPLAY_VALUE_DIAMOND_PEAK = "Diamond\nPeak";
    public static final String TAHOE_DISPLAY_VALUE_HEAVENLY = "Heavenly";
    public static final String TAHOE_DISPLAY_VALUE_KIRKWOOD = "Kirkwood";
    public static final String TAHOE_DISPLAY_VALUE_SIERRA = "Sierra-at-Tahoe";
    public static final String TAHOE_DISPLAY_VALUE_TAHOE_DONNER = "Tahoe Donner";
    public static final String TAHOE_DISPLAY_VALUE_SODA_SPRINGS = "Soda Springs";
    public static final String TAHOE_DISPLAY_VALUE_DONNER_SKI_RANCH = "Donner Ski Ranch";

    /**
     * These values are persisted under the "DisplayMode" preference. Renumbering them changes what
     * a saved value means.
     */
    public static final int DISPLAY_MODE_24HR= 0;
    public static final int DISPLAY_MODE_3DAY= 1;
    public static final int DISPLAY_MODE_7DAY= 2;
    public static final int DISPLAY_MODE_BASE = 3;
    public static final int DISPLAY_MODE_OPENING = 4;

    /**
     * Raw map from Utility.createResortNameMapTahoe(). It is rebuilt on each onCreateView.
     */
    Map resortNameMap;
    /**
     * Mode read by updateButtons and updateResortButtonSnowDisplaySegment. The initial 24-hour
     * value is replaced in onCreateView by the saved preference, which defaults to
     * DISPLAY_MODE_OPENING when nothing has been saved.
     */
    private int mDisplayMode = DISPLAY_MODE_24HR;

    /**
     * onCreateLoader ignores the id.
     */
    private static final int FORECAST_LOADER = 0;

    private boolean mUseTodayLayout;

    /**
     * Tahoe buttons. They stay null until initializeTahoeResortButtons runs, and updateTahoeButton
     * dereferences them when a Tahoe code matches.
     */
    ResortButton mSquawButton; ResortButton mAlpineButton; ResortButton mRoseButton; ResortButton mHomewoodButton; ResortButton mBorealButton; ResortButton mSugarBowlButton;
    ResortButton mKirkwoodButton; ResortButton mHeavenlyButton; ResortButton mDiamondPeakButton; ResortButton mNorthstarButton; ResortButton mSierraButton;
    /**
     * Privacy and web-cam buttons, set in onCreateView. They open other screens and carry no snow
     * data.
     */
    ResortButton mPrivacyButton;
    ResortButton mWebCamsButton;

    /**
     * Utah buttons. They are assigned only by initializeUtahResortButtons and used by
     * updateUtahButton.
     */
    ResortButton mUTAltaButton;    ResortButton mUTSnowbirdButton;    ResortButton mUTSnowbasinButton;    ResortButton mUTDeerValleyButton;
    ResortButton mUTBeaverMtnButton;
    ResortButton mUTCherryPeakButton;    ResortButton mUTPowderMtnButton;    ResortButton mUTBrightonButton;    ResortButton mUTBrianHeadButton;
    ResortButton mUTSolitudeButton;    ResortButton mUTParkCityButton;    ResortButton mUTEaglePointButton;    ResortButton mUTSundanceButton;


    /**
     * Colorado buttons. They are assigned only by initializeColoradoResortButtons and used by
     * updateColoradoButton.
     */
    ResortButton mCOABasinButton;

    ResortButton mCOSnowmassButton;
    ResortButton mCOVailButton;
    ResortButton mCOTellurideButton;
    ResortButton mCOSilvertonButton;
    ResortButton mCOBreckButton;
    ResortButton mCOCopperMtnButton;
    ResortButton mCOSteamboatButton;
    ResortButton mCOEldoraButton;
    ResortButton mCOWinterParkButton;
    ResortButton mCOLovelandButton;
    ResortButton mCOWolfCreekButton;
    ResortButton mCOBeaverCreekButton;
    ResortButton mCOCrestedButteButton;
    ResortButton mCODurangoButton;
    ResortButton mCOKeystoneButton;
    ResortButton mCOSunlightMtnButton;
    ResortButton mCOPowderhornButton;
    ResortButton mCOAspenMtnButton;
    ResortButton mCOMonarchButton;

    /**
     * New Zealand buttons. onCreateView assigns them through initializeNZResortButtons before
     * onActivityCreated starts the loader, so they exist when onLoadFinished first calls
     * updateButtons.
     */
    ResortButton mNZWhakapapaButton;    ResortButton mNZTuroaButton;    ResortButton mNZRainbowButton;    ResortButton mNZMtLyfordButton;
    ResortButton mNZTempleBasinButton;    ResortButton mNZPortersButton;    ResortButton mNZMtHuttButton;    ResortButton mNZMtDobsonButton;
    ResortButton mNZRoundhillButton;    ResortButton mNZOhauButton;    ResortButton mNZTrebleConeButton;    ResortButton mNZCardronaButton;    ResortButton mNZCoronetPeakButton;  ResortButton mNZRemarkablesButton;

    /**
     * Australian buttons. They are assigned only by initializeAUResortButtons and used by
     * updateAUButton.
     */
    ResortButton mAUThredboButton;    ResortButton mAUPerisherButton;    ResortButton mAUBullerButton;    ResortButton mAUBawBawButton;
    ResortButton mAUSelwynSnowfieldsButton;  ResortButton mAUFallsCreekButton;    ResortButton mAUHothamButton;    ResortButton mAUCharlottePassButton;    ResortButton mAUDinnerPlainButton;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so no state is
     * set here. Everything is built in onCreateView.
     */
    public MainActivityFragment() {
    }

    /**
     * Callback for item selections.
     */
    public interface Callback {
        /**
         * Callback for when an item has been selected.
         */
        public void onItemSelected(Uri dateUri);
    }

    /**
     * Writes one snow figure onto a button's snow segment. Outside opening mode the raw value
     * first passes through Utility.addUnitToSnowDisplayStringAndMakeUnique. A null resortButton
     * throws NullPointerException at the findViewById call, so every caller depends on its
     * region's initializer having run.
     */
    public void updateResortButtonSnowDisplaySegment(ResortButton resortButton, String snow) {
        TextView snowSegment = (TextView) resortButton.findViewById(R.id.snowDisplaySegment);
        snowSegment.getText();
        // in opening mode the value is already a display string and gets no unit
        if (mDisplayMode != DISPLAY_MODE_OPENING) {
            snow = Utility.addUnitToSnowDisplayStringAndMakeUnique(snow);
        }
        // Writes through ResortButton.setText with the segment id, the same path
        // initalizeResortButton uses for the initial "-".
        resortButton.setText(R.id.snowDisplaySegment, snow);
        return;
    }

    /**
     * Wraps the view with id resourceId inside rootView in a ResortButton, sets its label and
     * initial snow text ("-" in every caller here), and makes a click open DetailActivity for that
     * resort. resortCode is final because the anonymous listener captures it.
     */
    public ResortButton initalizeResortButton(View rootView, int resourceId, final String resortCode, String resortNameText, String snowDisplaySegmentText) {
        ResortButton rb = new ResortButton(getActivity(), resourceId, rootView );
        rb.setText(R.id.snowDisplaySegment, snowDisplaySegmentText);
        rb.setText(R.id.resortDisplaySegment, resortNameText);


        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URI is built at click time from the captured code, so DetailActivity
                // receives the code in its intent data, not the display label. Labels such as
                // "Diamond\nPeak" would not match stored resort names.
                Uri uri = WeatherContract.SnowEntry.buildResortUri(resortCode);

                Intent intent = new Intent(getActivity(), DetailActivity.class)
                        .setData(uri);
                startActivity(intent);
            }
        });
        return rb;
    }

    /**
     * Builds the privacy button. A click starts an ACTION_VIEW intent on a fixed web address,
     * which the system hands to whatever app handles such links.
     */
    public ResortButton initalizePrivacyButton(View rootView, int resourceId) {
        ResortButton rb = new ResortButton(getActivity(), resourceId, rootView );
        rb.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // If no installed app can handle this intent, startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy-policy.example/android-app/"));
                startActivity(intent);
            }
        });
        return rb;
    }

    /**
     * Builds the web-cams button. A click starts WebViewActivity with no data or extras.
     */
    public ResortButton initalizeWebCamsButton(View rootView, int resourceId) {
        ResortButton rb = new ResortButton(getActivity(), resourceId, rootView );
        rb.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                startActivity(intent);
            }
        });
        return rb;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container is still passed so the layout's root parameters are
        // resolved.
        View rootView = inflater.inflate(R.layout.fragment_tahoe_map_basic, container, false);
        // Rebuilt on every view creation, so it matches this fragment's current view lifetime.
        resortNameMap = Utility.createResortNameMapTahoe();

        final RadioGroup rg = (RadioGroup) rootView.findViewById(R.id.displayModeRadioGroup);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Reads the same "DisplayMode" key that the radio listener writes below. With no saved
        // value, the screen starts in opening mode.
        mDisplayMode = prefs.getInt("DisplayMode", DISPLAY_MODE_OPENING);

         // set the display mode radio group active display toggle
         if (mDisplayMode == DISPLAY_MODE_24HR) {
             // The saved mode is checked here, before the listener is registered below, so this
             // initial check neither re-queries the provider nor saves the preference again.
             rg.check(R.id.button24hr);
         } else if (mDisplayMode == DISPLAY_MODE_3DAY) {
             rg.check(R.id.button3day);
         } else if (mDisplayMode == DISPLAY_MODE_7DAY) {
             rg.check(R.id.button7day);
         } else if (mDisplayMode == DISPLAY_MODE_BASE) {
             rg.check(R.id.buttonBase);
         } else if (mDisplayMode == DISPLAY_MODE_OPENING) {
             rg.check(R.id.buttonOpening);
         } else {
             // A saved value outside 0 to 4 leaves the radio group as the layout defines it while
             // mDisplayMode keeps the value. For example, a saved 7 matches no branch in
             // updateButtons, so the buttons show 24-hour figures.
             Log.w(LOG_TAG, "unknown checked id");
         }

        // Registered after the initial check, so only user changes, and later programmatic ones,
        // reach it.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, int checkedId) {
                // Each branch sets mDisplayMode before getCursorAndUpdateButtons, because
                // updateButtons reads the mode to pick which value each row shows.
                if (checkedId == R.id.button24hr) {
                    mDisplayMode = DISPLAY_MODE_24HR;
                    getCursorAndUpdateButtons();
                } else if (checkedId == R.id.button3day) {
                    mDisplayMode = DISPLAY_MODE_3DAY;
                    getCursorAndUpdateButtons();
                } else if (checkedId == R.id.button7day) {
                    mDisplayMode = DISPLAY_MODE_7DAY;
                    getCursorAndUpdateButtons();
                } else if (checkedId == R.id.buttonBase) {
                    mDisplayMode = DISPLAY_MODE_BASE;
                    getCursorAndUpdateButtons();
                } else if (checkedId == R.id.buttonOpening) {
                    mDisplayMode = DISPLAY_MODE_OPENING;
                    getCursorAndUpdateButtons();
                } else {
                    // An unrecognised id leaves the mode and the buttons unchanged. The current
                    // mode is still written to preferences below.
                    Log.w(LOG_TAG, "unknown checked id");
                }

                Log.v(LOG_TAG, "checkedID is " + checkedId);
                // Saved after the refresh. commit writes synchronously on the calling thread and
                // returns whether the write succeeded; that result is not checked.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("DisplayMode", mDisplayMode);
                editor.commit();
            }
        });


        Log.v(LOG_TAG, "Life Cycle: in onCreateView");

        // Starts a weather fetch each time the view is created, including after configuration
        // changes, before any resort buttons exist.
        updateWeather();

        // Both buttons use ids in the inflated layout, so they must be created after inflate and
        // before the view is returned.
        mPrivacyButton = initalizePrivacyButton(rootView, R.id.privacyButton);
        mWebCamsButton = initalizeWebCamsButton(rootView, R.id.webCamsButton2);

        // Of the five region initializers, only the New Zealand one runs here. The Australian,
        // Utah, Colorado and Tahoe button fields stay null.
        initializeNZResortButtons(rootView);
        return rootView;
    }

    /**
     * Creates the nine Australian buttons. The resort codes are literal strings equal to the
     * AU_RESORT_CODE constants, so a click and updateAUButton refer to the same resort.
     */
    public void initializeAUResortButtons(View rootView) {
        mAUThredboButton = initalizeResortButton(rootView, R.id.AUThredboButton, "Thredbo", AU_DISPLAY_VALUE_THREDBO, "-");
        mAUPerisherButton = initalizeResortButton(rootView, R.id.AUPerisherButton, "Perisher", AU_DISPLAY_VALUE_PERISHER, "-");
        mAUBullerButton = initalizeResortButton(rootView, R.id.AUBullerButton, "Buller", AU_DISPLAY_VALUE_BULLER, "-");
        mAUBawBawButton = initalizeResortButton(rootView, R.id.AUBawBawButton, "Baw Baw", AU_DISPLAY_VALUE_BAW_BAW, "-");
        mAUSelwynSnowfieldsButton = initalizeResortButton(rootView, R.id.AUSelwynButton, "Selwyn Snowfields", AU_DISPLAY_VALUE_SELWYN_SNOWFIELDS, "-");
        mAUFallsCreekButton = initalizeResortButton(rootView, R.id.AUFallsCreekButton, "Falls Creek", AU_DISPLAY_VALUE_FALLS_CREEK, "-");
        mAUHothamButton = initalizeResortButton(rootView, R.id.AUHothamButton, "Hotham", AU_DISPLAY_VALUE_HOTHAM, "-");
        mAUCharlottePassButton = initalizeResortButton(rootView, R.id.AUCharlottePassButton, "Charlotte Pass", AU_DISPLAY_VALUE_CHARLOTTE_PASS, "-");
        mAUDinnerPlainButton = initalizeResortButton(rootView, R.id.AUDinnerPlainButton, "Dinner Plain", AU_DISPLAY_VALUE_DINNER_PLAIN, "-");
    }


    /**
     * Creates the fourteen New Zealand buttons with literal codes and labels. Remarkables is the
     * one whose label ("The Remarkables") differs from its code. The other nine NZ codes (Tukino,
     * Manganui, Hanmer Springs, Craigieburn, Broken River, Cheeseman, Mt Olympus, Fox Peak,
     * Snowfarm) get no button.
     */
    public void initializeNZResortButtons(View rootView) {
        mNZWhakapapaButton = initalizeResortButton(rootView, R.id.NZWhakapapaButton, "Whakapapa", "Whakapapa", "-");
        mNZTuroaButton = initalizeResortButton(rootView, R.id.NZTuroaButton, "Turoa", "Turoa", "-");
        mNZRainbowButton = initalizeResortButton(rootView, R.id.NZRainbowButton, "Rainbow", "Rainbow", "-");
        mNZMtLyfordButton = initalizeResortButton(rootView, R.id.NZMtLyfordButton, "Mt Lyford", "Mt Lyford", "-");
        mNZTempleBasinButton = initalizeResortButton(rootView, R.id.NZTempleBasinButton, "Temple Basin", "Temple Basin", "-");
        mNZPortersButton = initalizeResortButton(rootView, R.id.NZPortersButton, "Porters", "Porters", "-");
        mNZMtHuttButton = initalizeResortButton(rootView, R.id.NZMtHuttButton, "Mt Hutt", "Mt Hutt", "-");
        mNZMtDobsonButton = initalizeResortButton(rootView, R.id.NZMtDobsonButton, "Mt Dobson", "Mt Dobson", "-");
        mNZRoundhillButton = initalizeResortButton(rootView, R.id.NZRoundhillButton, "Roundhill", "Roundhill", "-");
        mNZOhauButton = initalizeResortButton(rootView, R.id.NZOhauButton, "Ohau", "Ohau", "-");
        mNZTrebleConeButton = initalizeResortButton(rootView, R.id.NZTrebleConeButton, "Treble Cone", "Treble Cone", "-");
        mNZCardronaButton = initalizeResortButton(rootView, R.id.NZCardronaButton, "Cardrona", "Cardrona", "-");
        mNZCoronetPeakButton = initalizeResortButton(rootView, R.id.NZCoronetPeakButton, "Coronet Peak", "Coronet Peak", "-");
        mNZRemarkablesButton = initalizeResortButton(rootView, R.id.NZRemarkablesButton, "Remarkables", "The Remarkables", "-");
    }

    /**
     * Creates thirteen Utah buttons from the code and label constants. Nordic Valley and Salt Lake
     * City are left without one.
     */
    public void initializeUtahResortButtons(View rootView) {
        mUTAltaButton = initalizeResortButton(rootView, R.id.altaButton, UTAH_RESORT_CODE_ALTA_, UTAH_DISPLAY_VALUE_ALTA_, "-");
        mUTBeaverMtnButton = initalizeResortButton(rootView, R.id.beaverMtnButton, UTAH_RESORT_CODE_BEAVER, UTAH_DISPLAY_VALUE_BEAVER, "-");
        mUTCherryPeakButton = initalizeResortButton(rootView, R.id.cherryPeakButton, UTAH_RESORT_CODE_CHERRY_PEAK, UTAH_DISPLAY_VALUE_CHERRY_PEAK, "-");
        mUTPowderMtnButton = initalizeResortButton(rootView, R.id.powderMtnButton, UTAH_RESORT_CODE_POWDER_MOUNTAIN, UTAH_DISPLAY_VALUE_POWDER_MOUNTAIN, "-");
        mUTSnowbasinButton = initalizeResortButton(rootView, R.id.snowbasinButton, UTAH_RESORT_CODE_SNOWBASIN, UTAH_DISPLAY_VALUE_SNOWBASIN, "-");
        mUTParkCityButton = initalizeResortButton(rootView, R.id.parkCityButton, UTAH_RESORT_CODE_PARK_CITY, UTAH_DISPLAY_VALUE_PARK_CITY, "-");
        mUTDeerValleyButton = initalizeResortButton(rootView, R.id.deerValleyButton, UTAH_RESORT_CODE_DEER_VALLEY, UTAH_DISPLAY_VALUE_DEER_VALLEY, "-");
        mUTSolitudeButton = initalizeResortButton(rootView, R.id.solitudeButton, UTAH_RESORT_CODE_SOLITUDE, UTAH_DISPLAY_VALUE_SOLITUDE, "-");
         mUTBrightonButton = initalizeResortButton(rootView, R.id.brightonButton, UTAH_RESORT_CODE_BRIGHTON, UTAH_DISPLAY_VALUE_BRIGHTON, "-");
        mUTSnowbirdButton = initalizeResortButton(rootView, R.id.snowbirdButton, UTAH_RESORT_CODE_SNOWBIRD, UTAH_DISPLAY_VALUE_SNOWBIRD, "-");
        mUTEaglePointButton = initalizeResortButton(rootView, R.id.eaglePointButton, UTAH_RESORT_CODE_EAGLE_POINT, UTAH_DISPLAY_VALUE_EAGLE_POINT, "-");
        mUTBrianHeadButton = initalizeResortButton(rootView, R.id.brianHeadButton, UTAH_RESORT_CODE_BRIAN_HEAD, UTAH_DISPLAY_VALUE_BRIAN_HEAD, "-");
        mUTSundanceButton = initalizeResortButton(rootView, R.id.sundanceButton, UTAH_RESORT_CODE_SUNDANCE, UTAH_DISPLAY_VALUE_SUNDANCE, "-");
    }


    /**
     * Creates twenty Colorado buttons. Aspen Highlands, Buttermilk, Ski Cooper, Ski Granby Ranch
     * and Howelsen Hill have codes but no button here.
     */
    public void initializeColoradoResortButtons(View rootView) {
        mCOABasinButton = initalizeResortButton(rootView, R.id.aBasinButton, COLORADO_RESORT_CODE_A_BASIN, COLORADO_DISPLAY_VALUE_A_BASIN, "-");

        mCOSnowmassButton = initalizeResortButton(rootView, R.id.snowmassButton, COLORADO_RESORT_CODE_SNOWMASS, COLORADO_DISPLAY_VALUE_SNOWMASS, "-");

        mCOVailButton = initalizeResortButton(rootView, R.id.vailButton, COLORADO_RESORT_CODE_VAIL, COLORADO_DISPLAY_VALUE_VAIL, "-");
        mCOTellurideButton = initalizeResortButton(rootView, R.id.tellurideButton, COLORADO_RESORT_CODE_TELLURIDE, COLORADO_DISPLAY_VALUE_TELLURIDE, "-");
        mCOSilvertonButton = initalizeResortButton(rootView, R.id.silvertonButton, COLORADO_RESORT_CODE_SILVERTON, COLORADO_DISPLAY_VALUE_SILVERTON, "-");
        mCOBreckButton = initalizeResortButton(rootView, R.id.breckButton, COLORADO_RESORT_CODE_BRECK, COLORADO_DISPLAY_VALUE_BRECK, "-");
        mCOCopperMtnButton = initalizeResortButton(rootView, R.id.copperButton, COLORADO_RESORT_CODE_COPPER_MTN, COLORADO_DISPLAY_VALUE_COPPER_MTN, "-");
         mCOSteamboatButton = initalizeResortButton(rootView, R.id.steamboatButton, COLORADO_RESORT_CODE_STEAMBOAT, COLORADO_DISPLAY_VALUE_STEAMBOAT, "-");
        mCOEldoraButton = initalizeResortButton(rootView, R.id.eldoraButton, COLORADO_RESORT_CODE_ELDORA, COLORADO_DISPLAY_VALUE_ELDORA, "-");
        mCOWinterParkButton = initalizeResortButton(rootView, R.id.winterParkButton, COLORADO_RESORT_CODE_WINTER_PARK, COLORADO_DISPLAY_VALUE_WINTER_PARK, "-");
        mCOLovelandButton = initalizeResortButton(rootView, R.id.lovelandButton, COLORADO_RESORT_CODE_LOVELAND, COLORADO_DISPLAY_VALUE_LOVELAND, "-");
        mCOWolfCreekButton = initalizeResortButton(rootView, R.id.wolfCreekButton, COLORADO_RESORT_CODE_WOLF_CREEK, COLORADO_DISPLAY_VALUE_WOLF_CREEK, "-");
        mCOBeaverCreekButton = initalizeResortButton(rootView, R.id.beaverCreekButton, COLORADO_RESORT_CODE_BEAVER_CREEK, COLORADO_DISPLAY_VALUE_BEAVER_CREEK, "-");
        mCOCrestedButteButton = initalizeResortButton(rootView, R.id.crestedButteButton, COLORADO_RESORT_CODE_CRESTED_BUTTE, COLORADO_DISPLAY_VALUE_CRESTED_BUTTE, "-");
        mCODurangoButton = initalizeResortButton(rootView, R.id.durangoButton, COLORADO_RESORT_CODE_DURANGO, COLORADO_DISPLAY_VALUE_DURANGO, "-");
        mCOKeystoneButton = initalizeResortButton(rootView, R.id.keystonButton, COLORADO_RESORT_CODE_KEYSTONE, COLORADO_DISPLAY_VALUE_KEYSTONE, "-");
        mCOSunlightMtnButton = initalizeResortButton(rootView, R.id.sunlightButton, COLORADO_RESORT_CODE_SUNLIGHT_MTN, COLORADO_DISPLAY_VALUE_SUNLIGHT_MTN, "-");
        mCOPowderhornButton = initalizeResortButton(rootView, R.id.powderhornButton, COLORADO_RESORT_CODE_POWDERHORN, COLORADO_DISPLAY_VALUE_POWDERHORN, "-");
        mCOAspenMtnButton = initalizeResortButton(rootView, R.id.aspenMtnButton, COLORADO_RESORT_CODE_ASPEN_MTN, COLORADO_DISPLAY_VALUE_ASPEN_MTN, "-");
        mCOMonarchButton = initalizeResortButton(rootView, R.id.monarchButton, COLORADO_RESORT_CODE_MONARCH, COLORADO_DISPLAY_VALUE_MONARCH, "-");
    }

    /**
     * Creates the eleven Tahoe buttons, passing label literals, including "Diamond\nPeak" with its
     * line break.
     */
    public void initializeTahoeResortButtons(View rootView) {
        mSquawButton = initalizeResortButton(rootView, R.id.squawButton, TAHOE_RESORT_CODE_SQUAW, "Squaw Valley", "-");
        mRoseButton = initalizeResortButton(rootView, R.id.roseButton, TAHOE_RESORT_CODE_ROSE, "Mt. Rose", "-");
        mAlpineButton = initalizeResortButton(rootView, R.id.alpineButton, TAHOE_RESORT_CODE_ALPINE, "Alpine Meadows", "-");
        mHomewoodButton = initalizeResortButton(rootView, R.id.homewoodButton, TAHOE_RESORT_CODE_HOMEWOOD, "Homewood", "-");
        mBorealButton = initalizeResortButton(rootView, R.id.borealButton, TAHOE_RESORT_CODE_BOREAL, "Boreal", "-");
        mSugarBowlButton = initalizeResortButton(rootView, R.id.sugarBowlButton, TAHOE_RESORT_CODE_SUGAR_BOWL, "Sugar Bowl", "-");
        mNorthstarButton = initalizeResortButton(rootView, R.id.northstarButton, TAHOE_RESORT_CODE_NORTHSTAR, "Northstar", "-");
        mDiamondPeakButton = initalizeResortButton(rootView, R.id.diamondPeakButton, TAHOE_RESORT_CODE_DIAMOND_PEAK, "Diamond\nPeak", "-");
        mHeavenlyButton = initalizeResortButton(rootView, R.id.heavenlyButton, TAHOE_RESORT_CODE_HEAVENLY, "Heavenly", "-");
        mSierraButton = initalizeResortButton(rootView, R.id.sierraButton, TAHOE_RESORT_CODE_SIERRA, "Sierra-at-Tahoe", "-");
        mKirkwoodButton = initalizeResortButton(rootView, R.id.kirkwoodButton, TAHOE_RESORT_CODE_KIRKWOOD, "Kirkwood", "-");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here rather than in onCreateView so the loader begins once the activity exists.
        // If a loader with this id already holds data, for example after a rotation, the same
        // cursor is redelivered to onLoadFinished for the freshly built buttons.
        getLoaderManager().initLoader(FORECAST_LOADER, null, this);
    }

    /**
     * Fires a FetchWeatherTask for one hard-coded location string. The result is not used here;
     * the buttons update only when the loader or a mode change reads the provider again.
     */
    private void updateWeather() {
        FetchWeatherTask weatherTask = new FetchWeatherTask(getActivity());
        String location = "96146";
        weatherTask.execute(location);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v(LOG_TAG, "Life Cycle: in onStart");
    }

    /**
     * Builds a loader over the same URI and sort order that getCursorAndUpdateButtons queries, so
     * the loader path and the radio path walk the same rows in the same order.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // fetches all the resorts, sorted by resort name
        Uri latestReportUri = WeatherContract.SnowEntry.buildDateIndexUri(0);
        return new CursorLoader(getActivity(),
                latestReportUri,
                null, // leaving "columns" null just returns all the columns.
                null, // cols for "where" clause
                null, // values for "where" clause
                "resort_name ASC"
        );
    }



    //////////////////////////////////////////////////////////////////////////
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Log.v(LOG_TAG, "In onLoadFinished");
        // The loader owns this cursor and closes it when it is replaced or reset, so it must not
        // be closed here, unlike the cursor in getCursorAndUpdateButtons.
        updateButtons(data);
    }

    /**
     * Runs a synchronous provider query on the calling thread, which is the main thread when the
     * radio listener calls it, then redraws the buttons. ContentResolver.query can return null,
     * and in that case the moveToPosition call in updateButtons throws NullPointerException.
     */
    public void getCursorAndUpdateButtons() {
        Uri latestReportUri = WeatherContract.SnowEntry.buildDateIndexUri(0);

        Context context = getActivity();
        ContentResolver cr = context.getContentResolver();
        Cursor data = cr.query(latestReportUri,
                null,
                null,
                null,
                "resort_name ASC");

        updateButtons(data);
        // This cursor comes from a direct query, not a loader, so closing it is this method's job.
        data.close();
    }

    /**
     * Uses independent ifs, so every comparison runs even after a match. A code with no branch,
     * such as Nordic Valley, changes nothing and is not logged. A match on a button whose
     * initializer has not run throws in updateResortButtonSnowDisplaySegment.
     */
    public void updateUtahButton(String resortCode, String snowDisplaySeg) {
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_ALTA_)) {
            updateResortButtonSnowDisplaySegment(mUTAltaButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_SNOWBIRD)) {
            updateResortButtonSnowDisplaySegment(mUTSnowbirdButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_SNOWBASIN)) {
            updateResortButtonSnowDisplaySegment(mUTSnowbasinButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_DEER_VALLEY)) {
            updateResortButtonSnowDisplaySegment(mUTDeerValleyButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_BEAVER)) {
            updateResortButtonSnowDisplaySegment(mUTBeaverMtnButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_CHERRY_PEAK)) {
            updateResortButtonSnowDisplaySegment(mUTCherryPeakButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_POWDER_MOUNTAIN)) {
            updateResortButtonSnowDisplaySegment(mUTPowderMtnButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_BRIGHTON)) {
            updateResortButtonSnowDisplaySegment(mUTBrightonButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_BRIAN_HEAD)) {
            updateResortButtonSnowDisplaySegment(mUTBrianHeadButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_SOLITUDE)) {
            updateResortButtonSnowDisplaySegment(mUTSolitudeButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_PARK_CITY)) {
            updateResortButtonSnowDisplaySegment(mUTParkCityButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_EAGLE_POINT)) {
            updateResortButtonSnowDisplaySegment(mUTEaglePointButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_SUNDANCE)) {
            updateResortButtonSnowDisplaySegment(mUTSundanceButton, snowDisplaySeg);
        }
    }

    /**
     * Same pattern as updateUtahButton. Codes without a Colorado button, such as Ski Cooper or
     * Buttermilk, pass every test without effect.
     */
    public void updateColoradoButton(String resortCode, String snowDisplaySeg) {
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_A_BASIN)) {
            updateResortButtonSnowDisplaySegment(mCOABasinButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_SNOWMASS)) {
            updateResortButtonSnowDisplaySegment(mCOSnowmassButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_VAIL)) {
            updateResortButtonSnowDisplaySegment(mCOVailButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_TELLURIDE)) {
            updateResortButtonSnowDisplaySegment(mCOTellurideButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_SILVERTON)) {
            updateResortButtonSnowDisplaySegment(mCOSilvertonButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_BRECK)) {
            updateResortButtonSnowDisplaySegment(mCOBreckButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_COPPER_MTN)) {
            updateResortButtonSnowDisplaySegment(mCOCopperMtnButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_STEAMBOAT)) {
            updateResortButtonSnowDisplaySegment(mCOSteamboatButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_WINTER_PARK)) {
            updateResortButtonSnowDisplaySegment(mCOWinterParkButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_LOVELAND)) {
            updateResortButtonSnowDisplaySegment(mCOLovelandButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_ELDORA)) {
            updateResortButtonSnowDisplaySegment(mCOEldoraButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_WOLF_CREEK)) {
            updateResortButtonSnowDisplaySegment(mCOWolfCreekButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_BEAVER_CREEK)) {
            updateResortButtonSnowDisplaySegment(mCOBeaverCreekButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_CRESTED_BUTTE)) {
            updateResortButtonSnowDisplaySegment(mCOCrestedButteButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_DURANGO)) {
            updateResortButtonSnowDisplaySegment(mCODurangoButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_KEYSTONE)) {
            updateResortButtonSnowDisplaySegment(mCOKeystoneButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_SUNLIGHT_MTN)) {
            updateResortButtonSnowDisplaySegment(mCOSunlightMtnButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_POWDERHORN)) {
            updateResortButtonSnowDisplaySegment(mCOPowderhornButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_ASPEN_MTN)) {
            updateResortButtonSnowDisplaySegment(mCOAspenMtnButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_MONARCH)) {
            updateResortButtonSnowDisplaySegment(mCOMonarchButton, snowDisplaySeg);
        }

    }

    /**
     * Uses an else-if chain, so at most one button is updated per call. Any code outside the nine
     * Australian codes, including every other region's code, is reported through Log.e.
     */
    public void updateAUButton(String resortCode, String snowDisplaySeg)
    {
        if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_THREDBO)) {
            updateResortButtonSnowDisplaySegment(mAUThredboButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_PERISHER)) {
            updateResortButtonSnowDisplaySegment(mAUPerisherButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_BULLER)) {
            updateResortButtonSnowDisplaySegment(mAUBullerButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_BAW_BAW)) {
            updateResortButtonSnowDisplaySegment(mAUBawBawButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_SELWYN_SNOWFIELDS)) {
            updateResortButtonSnowDisplaySegment(mAUSelwynSnowfieldsButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_FALLS_CREEK)) {
            updateResortButtonSnowDisplaySegment(mAUFallsCreekButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_HOTHAM)) {
            updateResortButtonSnowDisplaySegment(mAUHothamButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_CHARLOTTE_PASS)) {
            updateResortButtonSnowDisplaySegment(mAUCharlottePassButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_DINNER_PLAIN)) {
            updateResortButtonSnowDisplaySegment(mAUDinnerPlainButton, snowDisplaySeg);
        } else {
            
            Log.e(LOG_TAG, "Will need to update AU Button for " + resortCode + "with snowDisplaySeg |" + snowDisplaySeg + "|.\n" );
        }
    }

    /**
     * Uses an else-if chain, stopping at the first match. NZ codes without a button, such as
     * Tukino, and all non-NZ codes fall through silently.
     */
    public void updateNZButton(String resortCode, String snowDisplaySeg)
    {
        if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_WHAKAPAPA)) {
            updateResortButtonSnowDisplaySegment(mNZWhakapapaButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_TUROA)) {
            updateResortButtonSnowDisplaySegment(mNZTuroaButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_RAINBOW)) {
            updateResortButtonSnowDisplaySegment(mNZRainbowButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_MT_LYFORD)) {
            updateResortButtonSnowDisplaySegment(mNZMtLyfordButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_TEMPLE_BASIN)) {
            updateResortButtonSnowDisplaySegment(mNZTempleBasinButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_PORTERS)) {
            updateResortButtonSnowDisplaySegment(mNZPortersButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_MT_HUTT)) {
            updateResortButtonSnowDisplaySegment(mNZMtHuttButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_MT_DOBSON)) {
            updateResortButtonSnowDisplaySegment(mNZMtDobsonButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_ROUNDHILL)) {
            updateResortButtonSnowDisplaySegment(mNZRoundhillButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_OHAU)) {
            updateResortButtonSnowDisplaySegment(mNZOhauButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_TREBLE_CONE)) {
            updateResortButtonSnowDisplaySegment(mNZTrebleConeButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_CARDRONA)) {
            updateResortButtonSnowDisplaySegment(mNZCardronaButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_CORONET_PEAK)) {
            updateResortButtonSnowDisplaySegment(mNZCoronetPeakButton, snowDisplaySeg);
        } else if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_REMARKABLES)) {
                updateResortButtonSnowDisplaySegment(mNZRemarkablesButton, snowDisplaySeg);
        }
    }

    /**
     * Independent ifs over the eleven buttoned Tahoe codes. Tahoe Donner, Soda Springs and Donner
     * Ski Ranch match nothing here.
     */
    public void updateTahoeButton(String resortCode, String snowDisplaySeg) {
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_ALPINE)) {
            updateResortButtonSnowDisplaySegment(mAlpineButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_BOREAL)) {
            updateResortButtonSnowDisplaySegment(mBorealButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_DIAMOND_PEAK)) {
            updateResortButtonSnowDisplaySegment(mDiamondPeakButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_HEAVENLY)) {
            updateResortButtonSnowDisplaySegment(mHeavenlyButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_HOMEWOOD)) {
            updateResortButtonSnowDisplaySegment(mHomewoodButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_KIRKWOOD)) {
            updateResortButtonSnowDisplaySegment(mKirkwoodButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_NORTHSTAR)) {
            updateResortButtonSnowDisplaySegment(mNorthstarButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_ROSE)) {
            updateResortButtonSnowDisplaySegment(mRoseButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_SIERRA)) {
            updateResortButtonSnowDisplaySegment(mSierraButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_SQUAW)) {
            updateResortButtonSnowDisplaySegment(mSquawButton, snowDisplaySeg);
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_SUGAR_BOWL)) {
            updateResortButtonSnowDisplaySegment(mSugarBowlButton, snowDisplaySeg);
        }
    }

    /*
    sets the snow display data on the NZ resort buttons from every row of the cursor
     */
    public void updateButtons(Cursor data) {
        // moveToNext starts from the cursor's current position, so the cursor is put back before
        // the first row: a loader redelivers the same cursor, already past the last row, to a
        // recreated view. Every row is visited, and the cursor is left past the last row.
        data.moveToPosition(-1);
        // An empty cursor skips the loop, leaving every button at its last text, "-" on a fresh
        // view.
        while(data.moveToNext()) {
                String resortCode = data.getString(data.getColumnIndex("resort_name"));
                String str24hr = data.getString(data.getColumnIndex("snow_24hr"));
                String strBase = data.getString(data.getColumnIndex("base_snow"));
                String strOpening = data.getString(data.getColumnIndex("opening_date"));

                String snowDisplay24hr = str24hr;
                String snowDisplayBase = strBase;
                String snowDisplayOpening = strOpening;

                // The 24-hour value is the default. The later ifs test mutually exclusive modes,
                // so at most one of them replaces it: base in mode 3, multi-day total in modes 1
                // and 2, opening date in mode 4.
                String snowDisplay = snowDisplay24hr;
                if (mDisplayMode == DISPLAY_MODE_BASE) {
                    snowDisplay = snowDisplayBase;
                }
                if (mDisplayMode == DISPLAY_MODE_3DAY || mDisplayMode == DISPLAY_MODE_7DAY) {
                    // For 3-day and 7-day modes the figure is not read from this row. Utility
                    // computes it from the resort code and the mode, with 0 as the last argument,
                    // doing separate work for each row.
                    snowDisplay = Utility.getTotalSnowForResortForDaysForDisplayModeFromDateBackwards2(getActivity(), resortCode, mDisplayMode, 0);
                }
                if (mDisplayMode == DISPLAY_MODE_OPENING) {
                    snowDisplay = snowDisplayOpening;
                }
                // Rows for other regions reach this call too. They match no branch in
                // updateNZButton and leave the buttons unchanged.
                updateNZButton(resortCode, snowDisplay);
        }
    }

    /**
     * No reference to the loader's cursor is kept in a field, so there is nothing to drop when it
     * resets.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /* given a resort code, return its display string (NZ resorts only) */
    public static String displayStringForResortCode(String resortCode) {
        // Delegates to displayStringForNZResortCode, so an Australian, Utah, Colorado or Tahoe
        // code reaches that method's throw instead of returning a name.
        return displayStringForNZResortCode(resortCode);
    }

    /**
     * Each if returns, so the trailing else belongs only to the last test but is reached only
     * after all nine fail. Thredbo and Perisher return their short constants, which equal the long
     * ones; the rest return long names, as in "Baw Baw" giving "Mt. Baw Baw".
     */
    public static String displayStringForAUResortCode(String resortCode) {
        if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_THREDBO)) {
            return AU_DISPLAY_VALUE_THREDBO;
        } if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_PERISHER)) {
            return AU_DISPLAY_VALUE_PERISHER;
        } if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_BULLER)) {
            return AU_LONG_DISPLAY_VALUE_BULLER;
        } if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_BAW_BAW)) {
            return AU_LONG_DISPLAY_VALUE_BAW_BAW;
        } if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_SELWYN_SNOWFIELDS)) {
            return AU_LONG_DISPLAY_VALUE_SELWYN_SNOWFIELDS;
        } if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_FALLS_CREEK)) {
            return AU_LONG_DISPLAY_VALUE_FALLS_CREEK;
        } if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_HOTHAM)) {
            return AU_LONG_DISPLAY_VALUE_HOTHAM;
        } if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_CHARLOTTE_PASS)) {
            return AU_LONG_DISPLAY_VALUE_CHARLOTTE_PASS;
        } if (resortCode.equalsIgnoreCase(AU_RESORT_CODE_DINNER_PLAIN)) {
            return AU_LONG_DISPLAY_VALUE_DINNER_PLAIN;
        } else {
            Log.e(LOG_TAG, "UNEXPECTED RESORT_CODE; WILL INTENTIONALLY CRASH\n");
            // Throwing a null reference raises a NullPointerException from this line, so an
            // unknown code never produces a null return value. A null resortCode fails earlier, at
            // the first equalsIgnoreCase.
            throw null; //intentionally crash
        }
    }

    /**
     * Covers all twenty-three NZ codes, including the nine with no button. It mixes short and long
     * constants per resort; for example, "remarkables" gives "The Remarkables" and "Ohau" gives
     * "Ohau Snow Fields".
     */
    public static String displayStringForNZResortCode(String resortCode) {
        if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_WHAKAPAPA)) {
            return NZ_LONG_DISPLAY_VALUE_WHAKAPAPA;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_TUROA)) {
            return NZ_LONG_DISPLAY_VALUE_TUROA;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_TUKINO)) {
            return NZ_DISPLAY_VALUE_TUKINO;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_MANGANUI)) {
            return NZ_LONG_DISPLAY_VALUE_MANGANUI;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_RAINBOW)) {
            return NZ_LONG_DISPLAY_VALUE_RAINBOW;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_MT_LYFORD)) {
            return NZ_LONG_DISPLAY_VALUE_MT_LYFORD;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_HANMER_SPRINGS)) {
            return NZ_DISPLAY_VALUE_HANMER_SPRINGS;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_TEMPLE_BASIN)) {
            return NZ_DISPLAY_VALUE_TEMPLE_BASIN;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_CRAIGIEBURN)) {
            return NZ_DISPLAY_VALUE_CRAIGIEBURN;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_BROKEN_RIVER)) {
            return NZ_DISPLAY_VALUE_BROKEN_RIVER;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_CHEESEMAN)) {
            return NZ_DISPLAY_VALUE_CHEESEMAN;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_MY_OLYMPUS)) {
            return NZ_DISPLAY_VALUE_MY_OLYMPUS;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_PORTERS)) {
            return NZ_DISPLAY_VALUE_PORTERS;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_MT_HUTT)) {
            return NZ_LONG_DISPLAY_VALUE_MT_HUTT;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_FOX_PEAK)) {
            return NZ_LONG_DISPLAY_VALUE_FOX_PEAK;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_MT_DOBSON)) {
            return NZ_DISPLAY_VALUE_MT_DOBSON;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_ROUNDHILL)) {
            return NZ_DISPLAY_VALUE_ROUNDHILL;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_OHAU)) {
            return NZ_LONG_DISPLAY_VALUE_OHAU;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_TREBLE_CONE)) {
            return NZ_DISPLAY_VALUE_TREBLE_CONE;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_CARDRONA)) {
            return NZ_DISPLAY_VALUE_CARDRONA;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_SNOWFARM)) {
            return NZ_LONG_DISPLAY_VALUE_SNOWFARM;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_CORONET_PEAK)) {
            return NZ_DISPLAY_VALUE_CORONET_PEAK;
        } if (resortCode.equalsIgnoreCase(NZ_RESORT_CODE_REMARKABLES)) {
            return NZ_DISPLAY_VALUE_REMARKABLES;
        } else {
            Log.e(LOG_TAG, "UNEXPECTED RESORT_CODE; WILL INTENTIONALLY CRASH\n");
            // An unmatched code ends here with a NullPointerException, after the Log.e entry
            // above.
            throw null; //intentionally crash
        }
    }

    /**
     * Covers all fifteen Utah codes, including Nordic Valley and Salt Lake City, which have no
     * button. For example, "Beaver Mountain" returns "Beaver Mountain", not the wrapped label
     * "Beaver\nMtn".
     */
    public static String displayStringForUtahResortCode(String resortCode) {
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_ALTA_)) {
            return UTAH_LONG_DISPLAY_VALUE_ALTA_;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_SNOWBIRD)) {
            return UTAH_LONG_DISPLAY_VALUE_SNOWBIRD;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_SNOWBASIN)) {
            return UTAH_LONG_DISPLAY_VALUE_SNOWBASIN;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_DEER_VALLEY)) {
            return UTAH_LONG_DISPLAY_VALUE_DEER_VALLEY;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_BEAVER)) {
            return UTAH_LONG_DISPLAY_VALUE_BEAVER;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_CHERRY_PEAK)) {
            return UTAH_LONG_DISPLAY_VALUE_CHERRY_PEAK;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_POWDER_MOUNTAIN)) {
            return UTAH_LONG_DISPLAY_VALUE_POWDER_MOUNTAIN;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_BRIGHTON)) {
            return UTAH_LONG_DISPLAY_VALUE_BRIGHTON;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_BRIAN_HEAD)) {
            return UTAH_LONG_DISPLAY_VALUE_BRIAN_HEAD;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_SOLITUDE)) {
            return UTAH_LONG_DISPLAY_VALUE_SOLITUDE;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_PARK_CITY)) {
            return UTAH_LONG_DISPLAY_VALUE_PARK_CITY;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_EAGLE_POINT)) {
            return UTAH_LONG_DISPLAY_VALUE_EAGLE_POINT;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_SUNDANCE)) {
            return UTAH_LONG_DISPLAY_VALUE_SUNDANCE;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_NORDIC_VALLEY)) {
            return UTAH_LONG_DISPLAY_VALUE_NORDIC_VALLEY;
        }
        if (resortCode.equalsIgnoreCase(UTAH_RESORT_CODE_SALT_LAKE_CITY)) {
            return UTAH_LONG_DISPLAY_VALUE_SALT_LAKE_CITY;
        } else {
            Log.e(LOG_TAG, "UNEXPECTED RESORT_CODE; WILL INTENTIONALLY CRASH\n");
            // Unknown Utah codes raise NullPointerException here, after the error log entry.
            throw null; //intentionally crash
        }
    }


    /**
     * Covers all twenty-five Colorado codes, including the five without buttons. For example,
     * "Breckenridge" returns "Breckenridge", while the button label is "Breck".
     */
    public static String displayStringForColoradoResortCode(String resortCode) {
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_A_BASIN)) {
            return COLORADO_LONG_DISPLAY_VALUE_A_BASIN;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_SNOWMASS)) {
            return COLORADO_LONG_DISPLAY_VALUE_SNOWMASS;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_VAIL)) {
            return COLORADO_LONG_DISPLAY_VALUE_VAIL;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_TELLURIDE)) {
            return COLORADO_LONG_DISPLAY_VALUE_TELLURIDE;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_SILVERTON)) {
            return COLORADO_LONG_DISPLAY_VALUE_SILVERTON;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_BRECK)) {
            return COLORADO_LONG_DISPLAY_VALUE_BRECK;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_COPPER_MTN)) {
            return COLORADO_LONG_DISPLAY_VALUE_COPPER_MTN;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_STEAMBOAT)) {
            return COLORADO_LONG_DISPLAY_VALUE_STEAMBOAT;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_COOPER)) {
            return COLORADO_LONG_DISPLAY_VALUE_COOPER;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_WINTER_PARK)) {
            return COLORADO_LONG_DISPLAY_VALUE_WINTER_PARK;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_LOVELAND)) {
            return COLORADO_LONG_DISPLAY_VALUE_LOVELAND;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_ELDORA)) {
            return COLORADO_LONG_DISPLAY_VALUE_ELDORA;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_WOLF_CREEK)) {
            return COLORADO_LONG_DISPLAY_VALUE_WOLF_CREEK;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_BEAVER_CREEK)) {
            return COLORADO_LONG_DISPLAY_VALUE_BEAVER_CREEK;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_CRESTED_BUTTE)) {
            return COLORADO_LONG_DISPLAY_VALUE_CRESTED_BUTTE;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_DURANGO)) {
            return COLORADO_LONG_DISPLAY_VALUE_DURANGO;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_KEYSTONE)) {
            return COLORADO_LONG_DISPLAY_VALUE_KEYSTONE;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_SUNLIGHT_MTN)) {
            return COLORADO_LONG_DISPLAY_VALUE_SUNLIGHT_MTN;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_HOWELSEN)) {
            return COLORADO_LONG_DISPLAY_VALUE_HOWELSEN;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_GRANBY)) {
            return COLORADO_LONG_DISPLAY_VALUE_GRANBY;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_POWDERHORN)) {
            return COLORADO_LONG_DISPLAY_VALUE_POWDERHORN;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_ASPEN_MTN)) {
            return COLORADO_LONG_DISPLAY_VALUE_ASPEN_MTN;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_BUTTERMILK)) {
            return COLORADO_LONG_DISPLAY_VALUE_BUTTERMILK;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_ASPEN_HIGHLANDS)) {
            return COLORADO_LONG_DISPLAY_VALUE_ASPEN_HIGHLANDS;
        }
        if (resortCode.equalsIgnoreCase(COLORADO_RESORT_CODE_MONARCH)) {
            return COLORADO_LONG_DISPLAY_VALUE_MONARCH;
        }
        else {
            Log.e(LOG_TAG, "UNEXPECTED RESORT_CODE; WILL INTENTIONALLY CRASH\n");
            // An unmatched Colorado code leaves this method only by exception, after the log line.
            throw null; //intentionally crash
        }
    }



    /**
     * Covers all fourteen Tahoe codes, including the three without buttons. It returns the short
     * display constants, so "Diamond Peak" gives "Diamond\nPeak" with its line break.
     */
    public static String displayStringForTahoeResortCode(String resortCode) {
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_SQUAW)) {
            return TAHOE_DISPLAY_VALUE_SQUAW;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_ALPINE)) {
            return TAHOE_DISPLAY_VALUE_ALPINE;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_ROSE)) {
            return TAHOE_DISPLAY_VALUE_ROSE;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_HOMEWOOD)) {
            return TAHOE_DISPLAY_VALUE_HOMEWOOD;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_BOREAL)) {
            return TAHOE_DISPLAY_VALUE_BOREAL;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_SUGAR_BOWL)) {
            return TAHOE_DISPLAY_VALUE_SUGAR_BOWL;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_NORTHSTAR)) {
            return TAHOE_DISPLAY_VALUE_NORTHSTAR;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_DIAMOND_PEAK)) {
            return TAHOE_DISPLAY_VALUE_DIAMOND_PEAK;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_HEAVENLY)) {
            return TAHOE_DISPLAY_VALUE_HEAVENLY;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_KIRKWOOD)) {
            return TAHOE_DISPLAY_VALUE_KIRKWOOD;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_SIERRA)) {
            return TAHOE_DISPLAY_VALUE_SIERRA;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_TAHOE_DONNER)) {
            return TAHOE_DISPLAY_VALUE_TAHOE_DONNER;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_SODA_SPRINGS)) {
            return TAHOE_DISPLAY_VALUE_SODA_SPRINGS;
        }
        if (resortCode.equalsIgnoreCase(TAHOE_RESORT_CODE_DONNER_SKI_RANCH)) {
            return TAHOE_DISPLAY_VALUE_DONNER_SKI_RANCH;
        } else {
            Log.e(LOG_TAG, "UNEXPECTED RESORT_CODE; WILL INTENTIONALLY CRASH\n");
            // As in the other regions, a code outside the list ends in a NullPointerException
            // after the error is logged.
            throw null; //intentionally crash
        }
    }
}
