/*
 * Holds a results screen's state: whether it is initial, whether the last load succeeded, whether
 * it is loading, an error message, the list of Results and a ResultSummary. ResultsConsumer and
 * ResultsErrorConsumer derive new states from the current one through copy$default and publish
 * them to StatusViewModel's LiveData. The masked and no-argument constructors give all three flags
 * false with no error, list or summary. equals and hashCode cover all six fields in the same
 * order; resultList and resultSummary are not final.
 */
package app.home.status;

import com.midazo.sbc.remote.ResultSummary;
import com.midazo.sbc.remote.Results;

import app.util.text.builder.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultViewState {
    public final String error;
    public final boolean initial;
    public final boolean isProgress;
    public final boolean isSuccess;
    public List<Results> resultList;
    public ResultSummary resultSummary;

    // Bits set in the mask select the default value; error, resultList and resultSummary always start as null.
    public ResultViewState(boolean initial, boolean isSuccess, boolean isProgress, String error, List list, ResultSummary resultSummary, int mask) {
        // Bits 1, 2 and 4 reset initial, isSuccess and isProgress to false; the other three fields
        // are set to null and their arguments are not read.
        boolean newInitial = (mask & 1) != 0 ? false : initial;
        boolean newIsSuccess = (mask & 2) != 0 ? false : isSuccess;
        boolean newIsProgress = (mask & 4) != 0 ? false : isProgress;
        this.initial = newInitial;
        this.isSuccess = newIsSuccess;
        this.isProgress = newIsProgress;
        this.error = null;
        this.resultList = null;
        this.resultSummary = null;
    }

    public ResultViewState() {
        // Mask 63 sets all six bits (1+2+4+8+16+32), so every flag is false and the other fields
        // are null.
        this(false, false, false, null, null, null, 63);
    }

    /**
     * Here isSuccess comes second and isProgress third, unlike BetViewState and
     * CurrentBetsViewState where isProgress is second; swapping the two booleans compiles but sets
     * the wrong flags.
     */
    public ResultViewState(boolean initial, boolean isSuccess, boolean isProgress, String error, List<Results> list, ResultSummary resultSummary) {
        this.initial = initial;
        this.isSuccess = isSuccess;
        this.isProgress = isProgress;
        this.error = error;
        this.resultList = list;
        this.resultSummary = resultSummary;
    }

    // Each field whose bit is set in the mask is taken from the given state instead of the argument.
    public static ResultViewState copy$default(ResultViewState resultViewState, boolean initial, boolean isSuccess, boolean isProgress, String error, List list, ResultSummary resultSummary, int mask) {
        // Bits follow parameter order: 1 initial, 2 isSuccess, 4 isProgress, 8 error, 16 list, 32
        // summary. Mask 49 (1+16+32) keeps initial, the list and the summary and takes isSuccess,
        // isProgress and error from the arguments; mask 1 keeps only initial.
        boolean newInitial = (mask & 1) != 0 ? resultViewState.initial : initial;
        boolean newIsSuccess = (mask & 2) != 0 ? resultViewState.isSuccess : isSuccess;
        boolean newIsProgress = (mask & 4) != 0 ? resultViewState.isProgress : isProgress;
        String newError = (mask & 8) != 0 ? resultViewState.error : error;
        List newList = (mask & 16) != 0 ? resultViewState.resultList : list;
        ResultSummary newSummary = (mask & 32) != 0 ? resultViewState.resultSummary : resultSummary;
        return new ResultViewState(newInitial, newIsSuccess, newIsProgress, newError, newList, newSummary);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResultViewState) {
                ResultViewState resultViewState = (ResultViewState) obj;
                // error, the list and the summary use null-tolerant equality, and the list is
                // compared through its own equals.
                if (this.initial == resultViewState.initial && this.isSuccess == resultViewState.isSuccess && this.isProgress == resultViewState.isProgress && Intrinsics.areEqual(this.error, resultViewState.error) && Intrinsics.areEqual(this.resultList, resultViewState.resultList) && Intrinsics.areEqual(this.resultSummary, resultViewState.resultSummary)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each boolean counts as 1 or 0 and each null as 0, folded with the multiply-by-31 step in
        // the order equals checks.
        int result = this.initial ? 1 : 0;
        result = result * 31 + (this.isSuccess ? 1 : 0);
        result = result * 31 + (this.isProgress ? 1 : 0);
        result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
        result = result * 31 + (this.resultList != null ? this.resultList.hashCode() : 0);
        return result * 31 + (this.resultSummary != null ? this.resultSummary.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("CfResultViewState(initial=");
        builder.append(this.initial);
        builder.append(", isSuccess=");
        builder.append(this.isSuccess);
        builder.append(", isProgress=");
        builder.append(this.isProgress);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", resultList=");
        builder.append(this.resultList);
        builder.append(", resultSummary=");
        builder.append(this.resultSummary);
        builder.append(")");
        return builder.toString();
    }
}
