/*
 * Holds a betting screen's state: whether it is the initial state, whether it is loading, whether
 * it succeeded, an error message and the loaded BettingData. A new state comes from the full
 * constructor or from copy$default, which takes a mask that keeps chosen fields from an existing
 * state. The masked constructor and the no-argument constructor give a state with every flag false
 * and no error or data. Equality, hashing and the text form cover all five fields, so two states
 * holding the same values compare equal.
 */
package app.betting.state;

import com.midazo.sbc.remote.BettingData;

import kotlin.jvm.internal.Intrinsics;

import app.util.text.builder.StringBuilderHelper;

public final class BetViewState {
    public final BettingData data;
    public final String error;
    public final boolean initial;
    public final boolean isProgress;
    public boolean isSuccess;

    public BetViewState() {
        // Mask 31 sets all five bits (1+2+4+8+16), so initial, isProgress and isSuccess become
        // false whatever is passed, and error and data are null.
        this(false, false, null, false, null, 31);
    }

    // Each field whose bit is set in the mask is taken from the given state instead of the argument.
    public static BetViewState copy$default(BetViewState betViewState, boolean initial, boolean isProgress, String error, boolean isSuccess, BettingData data, int mask) {
        // Bits follow parameter order: 1 initial, 2 isProgress, 4 error, 8 isSuccess, 16 data. For
        // example, mask 5 (1+4) keeps the old initial and error and takes isProgress, isSuccess
        // and data from the arguments.
        boolean newInitial = (mask & 1) != 0 ? betViewState.initial : initial;
        boolean newIsProgress = (mask & 2) != 0 ? betViewState.isProgress : isProgress;
        String newError = (mask & 4) != 0 ? betViewState.error : error;
        boolean newIsSuccess = (mask & 8) != 0 ? betViewState.isSuccess : isSuccess;
        BettingData newData = (mask & 16) != 0 ? betViewState.data : data;
        return new BetViewState(newInitial, newIsProgress, newError, newIsSuccess, newData);
    }

    public BetViewState(boolean initial, boolean isProgress, String error, boolean isSuccess, BettingData data) {
        this.initial = initial;
        this.isProgress = isProgress;
        this.error = error;
        this.isSuccess = isSuccess;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BetViewState) {
                BetViewState betViewState = (BetViewState) obj;
                // error and data are compared with null-tolerant equality, so two states that both
                // have a null error match on that field.
                if (this.initial == betViewState.initial && this.isProgress == betViewState.isProgress && Intrinsics.areEqual(this.error, betViewState.error) && this.isSuccess == betViewState.isSuccess && Intrinsics.areEqual(this.data, betViewState.data)) {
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
        // the same field order that equals checks, so equal states hash alike.
        int result = this.initial ? 1 : 0;
        result = result * 31 + (this.isProgress ? 1 : 0);
        result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
        result = result * 31 + (this.isSuccess ? 1 : 0);
        return result * 31 + (this.data != null ? this.data.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("CfBetViewState(initial=");
        builder.append(this.initial);
        builder.append(", isProgress=");
        builder.append(this.isProgress);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", isSuccess=");
        builder.append(this.isSuccess);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(")");
        return builder.toString();
    }

    // Bits set in the mask select the default value; error and data always start as null.
    public BetViewState(boolean initial, boolean isProgress, String error, boolean isSuccess, BettingData data, int mask) {
        initial = (mask & 1) != 0 ? false : initial;
        isProgress = (mask & 2) != 0 ? false : isProgress;
        isSuccess = (mask & 8) != 0 ? false : isSuccess;
        this.initial = initial;
        this.isProgress = isProgress;
        this.error = null;
        this.isSuccess = isSuccess;
        this.data = null;
    }
}
