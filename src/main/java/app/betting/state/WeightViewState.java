/*
 * Holds a weight screen's state: a flag named isPro, an error message, the loaded WeightData and a
 * success flag. A state is built with the four-argument constructor, or through the masked
 * constructor with both flags false and no error or data, which is what the no-argument
 * constructor yields. equals, hashCode and toString cover all four fields in the same order, so
 * equal states hash alike. Unlike the other view states shown, it has no copy$default, so each new
 * state needs a constructor call.
 */
package app.betting.state;

import com.midazo.sbc.remote.WeightData;

import kotlin.jvm.internal.Intrinsics;

import app.util.text.builder.StringBuilderHelper;

public final class WeightViewState {
    public final String error;
    public final boolean isPro;
    public final boolean isSuccess;
    public final WeightData weightData;

    public WeightViewState() {
        // Mask 15 sets bits 1, 2, 4 and 8, so isPro and isSuccess are forced false and error and
        // weightData are null.
        this(false, null, null, false, 15);
    }

    /**
     * Arguments come in the order isPro, error, weightData, isSuccess, which is also the order
     * that the masked constructor's bits 1, 2, 4 and 8 follow.
     */
    public WeightViewState(boolean isPro, String error, WeightData weightData, boolean isSuccess) {
        this.isPro = isPro;
        this.error = error;
        this.weightData = weightData;
        this.isSuccess = isSuccess;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WeightViewState) {
                WeightViewState weightViewState = (WeightViewState) obj;
                if (this.isPro == weightViewState.isPro && Intrinsics.areEqual(this.error, weightViewState.error) && Intrinsics.areEqual(this.weightData, weightViewState.weightData) && this.isSuccess == weightViewState.isSuccess) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each boolean gives 1 or 0 and a null field gives 0.
        int result = this.isPro ? 1 : 0;
        result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
        result = result * 31 + (this.weightData != null ? this.weightData.hashCode() : 0);
        return result * 31 + (this.isSuccess ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("WeightViewState(isPro=");
        builder.append(this.isPro);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", weightData=");
        builder.append(this.weightData);
        builder.append(", isSuccess=");
        builder.append(this.isSuccess);
        builder.append(")");
        return builder.toString();
    }

    // Bits set in the mask select the default value; error and weightData always start as null.
    public WeightViewState(boolean isPro, String error, WeightData weightData, boolean isSuccess, int mask) {
        isPro = (mask & 1) != 0 ? false : isPro;
        isSuccess = (mask & 8) != 0 ? false : isSuccess;
        this.isPro = isPro;
        this.error = null;
        this.weightData = null;
        this.isSuccess = isSuccess;
    }
}
