/*
 * Binds one list item to a row showing a fight number, a bet type, a result and a time, colouring
 * them by outcome. Only a TodayData item is drawn. Its betting side picks the colour of the type
 * text, and of the result text when the bet won. Its win flag and result name choose between three
 * outcomes: a win shows the amount, a loss shows it in red, and a tie or cancel shows a labelled
 * amount. Text is set only on the fight and result views, while the type and time views only get
 * colours here.
 */
package app.home.today;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.text.builder.StringBuilderHelper;
import app.widget.recycler.adapter.ListItem;
import app.widget.recycler.holder.BaseViewHolder;

import com.midazo.sbc.R;
import com.midazo.sbc.remote.TodayData;

import kotlin.jvm.internal.Intrinsics;

public final class TodayReportViewHolder extends BaseViewHolder {
    public TodayReportViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ListItem item) {
        String resultLabel;
        Intrinsics.checkNotNullParameter(item, "item");
        // Any other item type leaves every view as it was, which in a recycled holder is whatever
        // the previous binding set.
        if (item instanceof TodayData) {
            View fightView = this.itemView.findViewById(R.id.txt_fight_bet);
            Intrinsics.checkNotNullExpressionValue(fightView, "itemView.findViewById(R.id.txt_fight_bet)");
            TextView fightText = (TextView) fightView;
            View typeView = this.itemView.findViewById(R.id.txt_type);
            Intrinsics.checkNotNullExpressionValue(typeView, "itemView.findViewById(R.id.txt_type)");
            TextView typeText = (TextView) typeView;
            View resultView = this.itemView.findViewById(R.id.txt_result);
            Intrinsics.checkNotNullExpressionValue(resultView, "itemView.findViewById(R.id.txt_result)");
            TextView resultText = (TextView) resultView;
            View timeView = this.itemView.findViewById(R.id.txt_time);
            Intrinsics.checkNotNullExpressionValue(timeView, "itemView.findViewById(R.id.txt_time)");
            TextView timeText = (TextView) timeView;
            // The fight label is "#" followed by the number, so fight number 12 shows as "#12".
            StringBuilder builder = StringBuilderHelper.newBuilder("#");
            TodayData data = (TodayData) item;
            builder.append(String.valueOf(data.getFightNo()));
            fightText.setText(builder.toString());
            String betting = data.getBetting();
            // The colour resource id is held once because both switches below use it for MERON.
            int meronColor = R.color.meron;
            // This stays 0 on the win and loss paths, and is assigned in both tie and cancel
            // branches before it is read.
            int color = 0;
            // A String switch throws NullPointerException on null, so getBetting() must not be
            // null; matching is exact and case-sensitive, and any other value keeps the type
            // text's previous colour.
            switch (betting) {
                case "TIE": {
                    View root = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(root, "itemView");
                    typeText.setTextColor(ContextCompat.getColor(root.getContext(), R.color.draw));
                    break;
                }
                case "MERON": {
                    View root = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(root, "itemView");
                    typeText.setTextColor(ContextCompat.getColor(root.getContext(), meronColor));
                    break;
                }
                case "WALA": {
                    View root = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(root, "itemView");
                    typeText.setTextColor(ContextCompat.getColor(root.getContext(), R.color.wala));
                    break;
                }
                case "CANCEl": {
                    View root = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(root, "itemView");
                    typeText.setTextColor(ContextCompat.getColor(root.getContext(), R.color.cancel));
                    break;
                }
                default:
                    break;
            }
            // The outcome is chosen in this order: a win first, then a loss if the result is
            // neither tie nor cancel, and otherwise a tie or cancel.
            if (data.isWin()) {
                // A win shows the bare amount, so 500 becomes "500", coloured with the same
                // side-to-colour mapping as the type text.
                resultText.setText(StringBuilderHelper.newBuilder("").append(data.getAmount()).toString());
                switch (betting) {
                    case "TIE": {
                        View root = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(root, "itemView");
                        resultText.setTextColor(ContextCompat.getColor(root.getContext(), R.color.draw));
                        break;
                    }
                    case "MERON": {
                        View root = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(root, "itemView");
                        resultText.setTextColor(ContextCompat.getColor(root.getContext(), meronColor));
                        break;
                    }
                    case "WALA": {
                        View root = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(root, "itemView");
                        resultText.setTextColor(ContextCompat.getColor(root.getContext(), R.color.wala));
                        break;
                    }
                    case "CANCEl": {
                        View root = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(root, "itemView");
                        resultText.setTextColor(ContextCompat.getColor(root.getContext(), R.color.cancel));
                        break;
                    }
                    default:
                        break;
                }
                // White is set explicitly so that a row recycled from a losing binding does not
                // keep its red fight and time text.
                fightText.setTextColor(Color.WHITE);
                timeText.setTextColor(Color.WHITE);
            } else if (!data.getResultName().equals("TIE") && !data.getResultName().equals("CANCEl")) {
                resultText.setText("lose: (" + data.getAmount() + ")");
                resultText.setTextColor(Color.RED);
                fightText.setTextColor(Color.RED);
                timeText.setTextColor(Color.RED);
            } else {
                // A tie or a cancelled fight is neither won nor lost
                fightText.setTextColor(Color.WHITE);
                timeText.setTextColor(Color.WHITE);
                // Only the exact name "CANCEl" counts as a cancel; with amount 200 the label reads
                // "cancel ( 200 )".
                if (data.getResultName().equals("CANCEl")) {
                    StringBuilder cancelBuilder = StringBuilderHelper.newBuilder("cancel ( ");
                    cancelBuilder.append(data.getAmount());
                    cancelBuilder.append(" )");
                    String cancelLabel = cancelBuilder.toString();
                    View root = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(root, "itemView");
                    color = ContextCompat.getColor(root.getContext(), R.color.cancel);
                    resultLabel = cancelLabel;
                } else {
                    // Any other non-win, non-loss result reaches here and is shown as a tie, so
                    // amount 200 gives "Tie ( 200 )".
                    StringBuilder tieBuilder = StringBuilderHelper.newBuilder("Tie ( ");
                    tieBuilder.append(data.getAmount());
                    tieBuilder.append(" )");
                    String tieLabel = tieBuilder.toString();
                    View root = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(root, "itemView");
                    color = ContextCompat.getColor(root.getContext(), R.color.draw);
                    resultLabel = tieLabel;
                }
                // Both branches above assign the colour and the label, so the two are always set
                // together.
                resultText.setTextColor(color);
                resultText.setText(resultLabel);
            }
        }
    }
}
