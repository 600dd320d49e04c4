/*
 * Tab screen that asks its presenter for countries after its view is created, when no data is held
 * yet.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.os.Bundle;
import android.view.View;

public class CountriesFragment extends TabInnerFragment2 {
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // strings is read only when genres is non-null.
        if (genres == null || strings.size() <= 0) {
            presenter.getcountries();
        }
    }
}
