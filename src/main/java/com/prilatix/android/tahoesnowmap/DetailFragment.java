package com.prilatix.android.tahoesnowmap;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prilatix.android.tahoesnowmap.data.WeatherContract;

import java.util.Map;

/**
 * {@link DetailFragment} is a {@link Fragment} for the detailed activity screen
 *
 * It'll show the detailed info for a selected resort on the MainActivity screen
 */
public class DetailFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    Map resortNameMapDetailedFragment;

    private static final String LOG_TAG = "DetailFragment";

    private SnowTableAdapter snowTableAdapter;

    private static final int DETAIL_LOADER = 0;

    private static final String[] FORECAST_COLUMNS = {
            "weather._id",
            "date",
            "short_desc",
            "max",
            "min",
    };

    // These indices are tied to FORECAST_COLUMNS.  If FORECAST_COLUMNS changes, these
    // must change.
    private static final int COL_WEATHER_ID = 0;
    private static final int COL_WEATHER_DATE = 1;
    private static final int COL_WEATHER_DESC = 2;
    private static final int COL_WEATHER_MAX_TEMP = 3;
    private static final int COL_WEATHER_MIN_TEMP = 4;

    private String mForecast;
    private String mResortCode;

    private int mResortID;

    static final String DETAIL_RESORT_ID = "RESORT_ID";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        if (arguments != null) {
            // The argument is read but its value is not kept
            arguments.getInt("resortID");
        }
        // Map the resort IDs to the resorts' names
        resortNameMapDetailedFragment = Utility.createResortNameMapTahoe();

        View rootView = inflater.inflate(R.layout.fragment_detail, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // No argument bundle is passed; onCreateLoader takes the resort from the hosting
        // activity's intent instead.
        getLoaderManager().initLoader(DETAIL_LOADER, null, this);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Queries the intent's URI for all columns, with no selection, ordered by date_index.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Sort order:  Earliest date first
        String sortOrder = "date_index ASC";

        // The detail Activity called via intent.  Inspect the intent for forecast data.
        Intent intent = getActivity().getIntent();
        if (intent == null) {
            return null;
        }

        Uri uri = intent.getData();
        // onLoadFinished uses mResortCode for the title and both snow totals, so it must be set
        // here before any load completes.
        mResortCode = WeatherContract.SnowEntry.getResortNameFromUri(uri);

        // Now create and return a CursorLoader that will take care of
        // creating a Cursor for the data being displayed.
        return new CursorLoader(
                getActivity(),
                uri,
                null,
                null,
                null,
                sortOrder
        );
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // An empty result leaves every view at its layout default and the list without an adapter.
        if (!cursor.moveToFirst()) {
            return;
        }

        // Newlines in the display name become spaces so the name shows on one line.
        String resortName = MainActivityFragment.displayStringForResortCode(mResortCode).replace("\n", " ");
        ((TextView) getView().findViewById(R.id.resortName)).setText(resortName);

        // Make a dashed 24-hour snow value unique where applicable
        int idx_snow_24hr = cursor.getColumnIndex("snow_24hr");
        // Read from the first row, where moveToFirst left the cursor; with date_index ascending,
        // that is the earliest date.
        String snow24hr = cursor.getString(idx_snow_24hr);

        snow24hr = Utility.makeDashedStringUniqueIfApplicable(snow24hr);

        ((TextView) getView().findViewById(R.id.snow24hr)).setText(snow24hr);

        // The two totals differ only in the display mode; their strings are labelled 3-Day and
        // 7-Day.
        String snow3day = Utility.getTotalSnowForResortForDaysForDisplayModeFromDateBackwards2(getActivity(), mResortCode, MainActivityFragment.DISPLAY_MODE_3DAY, 0);

        // Both totals are shown with a fixed "cm" suffix.
        String units = "cm";
        ((TextView) getView().findViewById(R.id.snow3day)).setText(String.format("3-Day: %s%s", snow3day, units));

        String snow7day = Utility.getTotalSnowForResortForDaysForDisplayModeFromDateBackwards2(getActivity(), mResortCode, MainActivityFragment.DISPLAY_MODE_7DAY, 0);

        ((TextView) getView().findViewById(R.id.snow7day)).setText(String.format("7-Day: %s%s", snow7day, units));

        // The adapter shares the cursor that the loader delivered.
        snowTableAdapter = new SnowTableAdapter(getActivity(), cursor, 0);
        final ListView listView = (ListView) getView().findViewById(R.id.listview_forecast2);
        listView.setAdapter(snowTableAdapter);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
