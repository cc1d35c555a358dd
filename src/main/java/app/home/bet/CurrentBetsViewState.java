/*
 * Holds a current-bets list's state: whether it is initial, whether it is loading, an error
 * message and the list of CurrentBetData. copy$default builds a new state that keeps the fields
 * whose mask bits are set, and the four-argument constructor sets every field. The masked and
 * no-argument constructors give both flags false with no error or list. equals and hashCode cover
 * all four fields; currentBetsList is not final and can be reassigned after construction.
 */
package app.home.bet;

import com.midazo.sbc.remote.CurrentBetData;

import app.util.text.builder.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CurrentBetsViewState {
    public List<CurrentBetData> currentBetsList;
    public final String error;
    public final boolean initial;
    public final boolean isProgress;

    // Bits set in the mask select the default value; error and currentBetsList always start as null.
    public CurrentBetsViewState(boolean initial, boolean isProgress, String error, List list, int mask) {
        // Bits 1 and 2 reset initial and isProgress to false; error and currentBetsList are set to
        // null whatever bits 4 and 8 hold.
        boolean newInitial = (mask & 1) != 0 ? false : initial;
        boolean newIsProgress = (mask & 2) != 0 ? false : isProgress;
        this.initial = newInitial;
        this.isProgress = newIsProgress;
        this.error = null;
        this.currentBetsList = null;
    }

    public CurrentBetsViewState() {
        // Mask 15 sets all four bits, giving initial false, isProgress false and a null error and
        // list.
        this(false, false, null, null, 15);
    }

    // Each field whose bit is set in the mask is taken from the given state instead of the argument.
    public static CurrentBetsViewState copy$default(CurrentBetsViewState currentBetsViewState, boolean initial, boolean isProgress, String error, List list, int mask) {
        // Bits follow parameter order: 1 initial, 2 isProgress, 4 error, 8 list. For example, mask
        // 8 with error "x" keeps the current list and takes both flags and the error "x" from the
        // arguments.
        boolean newInitial = (mask & 1) != 0 ? currentBetsViewState.initial : initial;
        boolean newIsProgress = (mask & 2) != 0 ? currentBetsViewState.isProgress : isProgress;
        String newError = (mask & 4) != 0 ? currentBetsViewState.error : error;
        List newList = (mask & 8) != 0 ? currentBetsViewState.currentBetsList : list;
        return new CurrentBetsViewState(newInitial, newIsProgress, newError, newList);
    }

    public CurrentBetsViewState(boolean initial, boolean isProgress, String error, List<CurrentBetData> list) {
        this.initial = initial;
        this.isProgress = isProgress;
        this.error = error;
        this.currentBetsList = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CurrentBetsViewState) {
                CurrentBetsViewState currentBetsViewState = (CurrentBetsViewState) obj;
                // Lists are compared through their own equals, so two distinct standard lists with
                // equal items in the same order count as equal.
                if (this.initial == currentBetsViewState.initial && this.isProgress == currentBetsViewState.isProgress && Intrinsics.areEqual(this.error, currentBetsViewState.error) && Intrinsics.areEqual(this.currentBetsList, currentBetsViewState.currentBetsList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.initial ? 1 : 0;
        result = result * 31 + (this.isProgress ? 1 : 0);
        result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
        return result * 31 + (this.currentBetsList != null ? this.currentBetsList.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("CurrentBetsViewState(initial=");
        builder.append(this.initial);
        builder.append(", isProgress=");
        builder.append(this.isProgress);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", currentBetsList=");
        return StringBuilderHelper.appendAndBuild(builder, this.currentBetsList, ")");
    }
}
