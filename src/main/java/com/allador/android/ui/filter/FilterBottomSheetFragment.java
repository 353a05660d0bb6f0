package com.allador.android.ui.filter;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allador.android.R;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.ui.view.DistanceDialogView;

/**
 * Bottom sheet for the browse filter's maximum distance. It opens on the filter given to
 * setFilter; reset moves the choice back to BrowseFilter's default, and apply hands a new filter
 * to the FilterCallback and closes the sheet. The given filter itself is not changed.
 */
public class FilterBottomSheetFragment extends BottomSheetDialogFragment {

    public interface FilterCallback {
        void filterUpdated(BrowseFilter filter);
    }

    @Bind(R.id.filter_distance_view) DistanceDialogView distanceView;

    private BrowseFilter filter;
    private FilterCallback filterCallback;

    public void setFilter(BrowseFilter filter) {
        this.filter = filter;
    }

    public void setFilterCallback(FilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_filter, container, false);
        ButterKnife.bind(this, view);
        // Without a filter (e.g. recreated by the system) the sheet starts from the default.
        distanceView.initFromFilter(filter != null ? filter : BrowseFilter.createDefault());
        return view;
    }

    @OnClick(R.id.filter_reset)
    void resetClicked() {
        distanceView.initFromFilter(BrowseFilter.createDefault());
    }

    @OnClick(R.id.filter_apply)
    void applyClicked() {
        if (filterCallback != null) {
            filterCallback.filterUpdated(distanceView.getFilter());
        }
        dismiss();
    }
}
