/*
 * Builds rows for a RecyclerView by inflating the today report item layout into a
 * TodayReportViewHolder, ignoring viewType so every row shares one layout.
 */
package app.home.today;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.recycler.adapter.BaseItemAdapter;

import com.midazo.sbc.R;

import kotlin.jvm.internal.Intrinsics;

public final class TodayReportAdapter extends BaseItemAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing false leaves the view unattached; RecyclerView adds it to the parent itself
        // later.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.today_report_item, viewGroup, false);
        // Throws at once if inflation returned null, before a holder is built.
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026          false\n        )");
        return new TodayReportViewHolder(itemView);
    }
}
