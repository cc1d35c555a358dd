/*
 * Holds a snapshot of the betting-type list: loading, progress, error and success state plus the
 * fetched list. Updates go through copy$default, which builds a new instance and uses a bit mask
 * to choose, field by field, between the old value and the given one. equals, hashCode and
 * toString cover all five fields, so snapshots with the same contents compare as equal.
 */
package app.betting.state;

import com.midazo.sbc.remote.BettingTypeData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BettingTypeMasterState {
    public final List<BettingTypeData> bettingTypeData;
    public final String error;
    public final boolean initial;
    public final boolean isProgress;
    /**
     * This is the only non-final field, so it can change after construction; equals and hashCode
     * read it, so changing it changes the hash of an instance already stored in a set or map.
     */
    public boolean isSuccess;

    public BettingTypeMasterState(boolean initial, boolean isProgress, String error, boolean isSuccess, List<BettingTypeData> bettingTypeData) {
        this.initial = initial;
        this.isProgress = isProgress;
        this.error = error;
        this.isSuccess = isSuccess;
        this.bettingTypeData = bettingTypeData;
    }

    // Flags whose bit is set in mask fall back to false; error and data always start empty
    public BettingTypeMasterState(boolean initial, boolean isProgress, String error, boolean isSuccess, List list, int mask) {
        this((mask & 1) != 0 ? false : initial, (mask & 2) != 0 ? false : isProgress, (String) null, (mask & 8) != 0 ? false : isSuccess, (List) null);
    }

    // Fields whose bit is set in mask keep the old value
    public static BettingTypeMasterState copy$default(BettingTypeMasterState bettingTypeMasterState, boolean initial, boolean isProgress, String error, boolean isSuccess, List list, int mask) {
        // Bit values are 1 for initial, 2 for isProgress, 4 for error, 8 for isSuccess and 16 for
        // list. For example, mask 17 keeps the old initial flag and list and takes the other three
        // fields from the arguments.
        if ((mask & 1) != 0) {
            initial = bettingTypeMasterState.initial;
        }
        if ((mask & 2) != 0) {
            isProgress = bettingTypeMasterState.isProgress;
        }
        if ((mask & 4) != 0) {
            error = bettingTypeMasterState.error;
        }
        if ((mask & 8) != 0) {
            isSuccess = bettingTypeMasterState.isSuccess;
        }
        if ((mask & 16) != 0) {
            list = bettingTypeMasterState.bettingTypeData;
        }
        return new BettingTypeMasterState(initial, isProgress, error, isSuccess, list);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BettingTypeMasterState) {
                BettingTypeMasterState bettingTypeMasterState = (BettingTypeMasterState) other;
                // Intrinsics.areEqual treats two nulls as equal, and list equality compares
                // elements in order.
                if (this.initial == bettingTypeMasterState.initial && this.isProgress == bettingTypeMasterState.isProgress && Intrinsics.areEqual(this.error, bettingTypeMasterState.error) && this.isSuccess == bettingTypeMasterState.isSuccess && Intrinsics.areEqual(this.bettingTypeData, bettingTypeMasterState.bettingTypeData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans add 1 or 0 and nulls add 0, folded with multiplier 31; with only initial true
        // the result is 31^4 = 923521.
        int result = this.initial ? 1 : 0;
        result = result * 31 + (this.isProgress ? 1 : 0);
        result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
        result = result * 31 + (this.isSuccess ? 1 : 0);
        List<BettingTypeData> list = this.bettingTypeData;
        return result * 31 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BettingTypeMasterState(initial=");
        sb.append(this.initial);
        sb.append(", isProgress=");
        sb.append(this.isProgress);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", isSuccess=");
        sb.append(this.isSuccess);
        sb.append(", bettingTypeData=");
        sb.append(this.bettingTypeData);
        sb.append(")");
        return sb.toString();
    }

    public BettingTypeMasterState() {
        // Mask 31 sets all five bits, so every flag is false and both references are null.
        this(false, false, null, false, null, 31);
    }
}
