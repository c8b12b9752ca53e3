package app.indicator;

import android.database.DataSetObserver;

import com.rd.PageIndicatorView;

public final class IndicatorObserver extends DataSetObserver {
    public final PageIndicatorView indicator;

    public IndicatorObserver(final PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    /**
     * Runs on every adapter data change and forwards it to the indicator through onDataChanged().
     */
    @Override
    public final void onChanged() {
        indicator.onDataChanged();
    }
}
