/*
 * Adapter for a RecyclerView list of CurrentBetData items whose own work is creating row holders:
 * each holder is inflated from the current_bets_item layout and gets the adapter's seven-string
 * click callback.
 */
package app.home.bet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midazo.sbc.R;
import com.midazo.sbc.remote.CurrentBetData;
import com.midazo.sbc.screen.main.cflive.currentbets.CurrentBetsListViewHolder;

import app.widget.recycler.adapter.BaseItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentBetsAdapter extends BaseItemAdapter<CurrentBetData> {
    public Function7<? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, Unit> onBetClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The callback is read as each holder is created, so onBetClick has to be set before rows
        // are made; holders created earlier keep the value they were given.
        Function7<? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, Unit> onClick = this.onBetClick;
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // row still gets the parent's layout parameters.
        return new CurrentBetsListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.current_bets_item, viewGroup, false), onClick);
    }
}
