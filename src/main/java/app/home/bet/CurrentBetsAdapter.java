package app.home.bet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midazo.sbc.R;
import com.midazo.sbc.screen.main.cflive.currentbets.CurrentBetsListViewHolder;

import h.l_2;
import h.r.a.u;
import h.r.b.n_2;

public final class CurrentBetsAdapter extends f.d.a.a.a {
    public u<? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, l_2> onBetClick;

    @Override
    public RecyclerView.b0 g(ViewGroup viewGroup, int viewType) {
        n_2.e(viewGroup, "parent");
        u<? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, l_2> onClick = this.onBetClick;
        return new CurrentBetsListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.current_bets_item, viewGroup, false), onClick);
    }
}
