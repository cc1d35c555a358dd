/*
 * Holds a snapshot of the bet-button data load: loading, progress, error and success state plus
 * the list of button data. Button handlers read the current value and call copy$default with a
 * mask naming the fields to keep, then publish the new instance. Value-based equals and hashCode
 * let two snapshots with the same contents compare as equal.
 */
package app.betting.state;

import com.midazo.sbc.remote.BtnData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BtnMasterState {
    public final List<BtnData> btnData;
    public final String error;
    public final boolean initial;
    public final boolean isProgress;
    /**
     * This is the only mutable field; because equals and hashCode depend on it, changing it alters
     * the instance's identity in hashed collections.
     */
    public boolean isSuccess;

    public BtnMasterState(boolean initial, boolean isProgress, String error, boolean isSuccess, List<BtnData> btnData) {
        this.initial = initial;
        this.isProgress = isProgress;
        this.error = error;
        this.isSuccess = isSuccess;
        this.btnData = btnData;
    }

    // Flags whose bit is set in mask fall back to false; error and data always start empty
    public BtnMasterState(boolean initial, boolean isProgress, String error, boolean isSuccess, List list, int mask) {
        this((mask & 1) != 0 ? false : initial, (mask & 2) != 0 ? false : isProgress, (String) null, (mask & 8) != 0 ? false : isSuccess, (List) null);
    }

    // Fields whose bit is set in mask keep the old value
    public static BtnMasterState copy$default(BtnMasterState btnMasterState, boolean initial, boolean isProgress, String error, boolean isSuccess, List list, int mask) {
        // Bits are 1 for initial, 2 for isProgress, 4 for error, 8 for isSuccess and 16 for
        // btnData. Mask 1 keeps only initial, which is the mask a successful button fetch uses.
        if ((mask & 1) != 0) {
            initial = btnMasterState.initial;
        }
        if ((mask & 2) != 0) {
            isProgress = btnMasterState.isProgress;
        }
        if ((mask & 4) != 0) {
            error = btnMasterState.error;
        }
        if ((mask & 8) != 0) {
            isSuccess = btnMasterState.isSuccess;
        }
        if ((mask & 16) != 0) {
            list = btnMasterState.btnData;
        }
        return new BtnMasterState(initial, isProgress, error, isSuccess, list);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BtnMasterState) {
                BtnMasterState btnMasterState = (BtnMasterState) other;
                // All five fields must match; nulls compare equal to nulls through
                // Intrinsics.areEqual.
                if (this.initial == btnMasterState.initial && this.isProgress == btnMasterState.isProgress && Intrinsics.areEqual(this.error, btnMasterState.error) && this.isSuccess == btnMasterState.isSuccess && Intrinsics.areEqual(this.btnData, btnMasterState.btnData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals with multiplier 31, so equal snapshots always hash
        // alike.
        int result = this.initial ? 1 : 0;
        result = result * 31 + (this.isProgress ? 1 : 0);
        result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
        result = result * 31 + (this.isSuccess ? 1 : 0);
        List<BtnData> list = this.btnData;
        return result * 31 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BtnMasterState(initial=");
        sb.append(this.initial);
        sb.append(", isProgress=");
        sb.append(this.isProgress);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", isSuccess=");
        sb.append(this.isSuccess);
        sb.append(", btnData=");
        sb.append(this.btnData);
        sb.append(")");
        return sb.toString();
    }

    public BtnMasterState() {
        // Mask 31 sets all five bits, giving an all-false, all-null starting state.
        this(false, false, null, false, null, 31);
    }
}
