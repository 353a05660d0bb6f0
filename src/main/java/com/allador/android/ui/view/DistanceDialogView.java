package com.allador.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.util.LocationUtils;

/**
 * Picks the maximum distance of a BrowseFilter with a seek bar over BrowseFilter's distance steps;
 * the last step is "no limit". Inflated from view_distance_dialog.
 */
public class DistanceDialogView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    @Bind(R.id.distance_dialog_value) TextView distanceValue;
    @Bind(R.id.distance_dialog_seekbar) SeekBar seekBar;

    public DistanceDialogView(Context context) {
        super(context);
        init();
    }

    public DistanceDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DistanceDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_distance_dialog, this);
        ButterKnife.bind(this);
        // One step per BrowseFilter distance, from 0 to FILTER_MAX_INDEX.
        seekBar.setMax(BrowseFilter.FILTER_MAX_INDEX);
        seekBar.setOnSeekBarChangeListener(this);
        showDistance(seekBar.getProgress());
    }

    /**
     * Moves the seek bar to the filter's distance; a distance between two steps snaps to a step.
     */
    public void initFromFilter(BrowseFilter filter) {
        seekBar.setProgress(BrowseFilter.filterDistanceToSeekbarProgress(filter.getDistanceFilter()));
        showDistance(seekBar.getProgress());
    }

    /**
     * A new filter with the chosen distance; the filter given to initFromFilter is left as it
     * was.
     */
    public BrowseFilter getFilter() {
        BrowseFilter filter = new BrowseFilter();
        filter.setDistanceFilter(BrowseFilter.seekbarProgressToFilterDistance(seekBar.getProgress()));
        return filter;
    }

    private void showDistance(int progress) {
        long distance = BrowseFilter.seekbarProgressToFilterDistance(progress);
        if (distance == BrowseFilter.FILTER_DISABLED) {
            distanceValue.setText(R.string.distance_no_limit);
        } else {
            distanceValue.setText(LocationUtils.formatDistance(distance));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        showDistance(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
