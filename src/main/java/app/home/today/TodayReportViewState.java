/*
 * Holds the state of the today report screen as two flags, an optional error message and a list of
 * TodayData rows. copy builds a new state in which a bit mask decides, field by field, whether to
 * keep the old value or take the new one. equals, hashCode and toString give the class value
 * semantics over all four fields.
 */
package app.home.today;

import app.util.text.builder.StringBuilderHelper;

import com.midazo.sbc.remote.TodayData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TodayReportViewState {
    public final boolean initial;
    public final String error;
    public final boolean isProgress;
    /**
     * Unlike the other fields this one is not final, so reassigning it changes the result of
     * equals and hashCode for an existing instance.
     */
    public List<TodayData> todayReportList;

    /**
     * Mask bits 1, 2, 4 and 8 stand for initial, isProgress, error and the list; a set bit keeps
     * the state's value, so mask 11 (1+2+8) replaces only the error.
     */
    public static TodayReportViewState copy(TodayReportViewState state, boolean initial, boolean isProgress, String error, List todayReportList, int mask) {
        if ((mask & 1) != 0) {
            initial = state.initial;
        }
        if ((mask & 2) != 0) {
            isProgress = state.isProgress;
        }
        if ((mask & 4) != 0) {
            error = state.error;
        }
        if ((mask & 8) != 0) {
            todayReportList = state.todayReportList;
        }
        return new TodayReportViewState(initial, isProgress, error, todayReportList);
    }

    public TodayReportViewState() {
        // Mask 15 sets every bit, so both flags become false and the error and list become null.
        this(false, false, null, null, 15);
    }

    /**
     * Bits 1 and 2 force the flags to false, while the error and list are always null whatever the
     * arguments or mask.
     */
    public TodayReportViewState(boolean initial, boolean isProgress, String error, List todayReportList, int mask) {
        initial = (mask & 1) != 0 ? false : initial;
        isProgress = (mask & 2) != 0 ? false : isProgress;
        this.initial = initial;
        this.isProgress = isProgress;
        this.error = null;
        this.todayReportList = null;
    }

    public TodayReportViewState(boolean initial, boolean isProgress, String error, List<TodayData> todayReportList) {
        this.initial = initial;
        this.isProgress = isProgress;
        this.error = error;
        this.todayReportList = todayReportList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TodayReportViewState) {
            TodayReportViewState other = (TodayReportViewState) obj;
            // The error and list are compared with null-aware equality, so two null lists are
            // equal and non-null lists compare element by element.
            return this.initial == other.initial && this.isProgress == other.isProgress && Intrinsics.areEqual(this.error, other.error) && Intrinsics.areEqual(this.todayReportList, other.todayReportList);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are combined with the multiplier 31 in declaration order, and a null field adds
        // 0.
        int result = this.initial ? 1 : 0;
        result = result * 31 + (this.isProgress ? 1 : 0);
        result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
        return result * 31 + (this.todayReportList != null ? this.todayReportList.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output lists initial, isProgress, error and todayReportList in that order after the
        // class name.
        StringBuilder builder = StringBuilderHelper.newBuilder("TodayReportViewState(initial=");
        builder.append(this.initial);
        builder.append(", isProgress=");
        builder.append(this.isProgress);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", todayReportList=");
        return StringBuilderHelper.appendAndBuild(builder, this.todayReportList, ")");
    }
}
