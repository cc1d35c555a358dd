/*
 * Creates the row holders for one report list, choosing the row layout from the report Type fixed
 * at construction. Binding is left to BaseItemAdapter, which casts each holder to BaseViewHolder.
 */
package app.data.report.common.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritro.fight.screen.report.ReportListViewHolder;
import com.jalritro.fight.screen.report.Type;
import com.midazo.sbc.R;
import com.midazo.sbc.remote.ReportOne;

import app.widget.recycler.adapter.BaseItemAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The rows of one report tab, each drawn with the row layout of the report's type.
public final class ReportAdapter extends BaseItemAdapter {
    public final Type type;
    public Function1<? super ReportOne, Unit> onItemClick;

    public ReportAdapter(Type type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // WIN, WIN_LOST and STATEMENT have their own layouts; every other Type value gets the
        // deposit layout. A null type makes this switch throw NullPointerException.
        switch (type) {
            case WIN:
                layout = R.layout.report_win_item;
                break;
            case WIN_LOST:
                layout = R.layout.report_result_item;
                break;
            case STATEMENT:
                layout = R.layout.report_statement_item;
                break;
            default:
                layout = R.layout.report_deposit_item;
        }
        // onItemClick is read when each holder is made, so it must be set before the list first
        // shows rows; holders already created keep the old callback.
        return new ReportListViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), onItemClick);
    }
}
