/*
 * Tab fragment that asks its presenter for years after its view is created, when genres is null or
 * strings is empty.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.os.Bundle;
import android.view.View;

public class YearsFragment extends TabInnerFragment2 {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Short-circuit evaluation means strings is only checked when genres is non-null.
        if (genres==null || strings.size()<=0){
            presenter.getyears();
        }
    }
}
