/*
 * Holds a snapshot of two loads on the home screen, channel info and user info, each with its own
 * progress flag, error text, data and success flag. Handlers do not mutate it. They read the
 * current value, call copy$default with a bit mask naming the fields to keep, and publish the new
 * instance through LiveData. Because both halves live in one object, a handler that updates one
 * half must set the other half's bits, or it overwrites them with its arguments.
 */
package app.home;

import com.midazo.sbc.remote.ChannelData;
import com.midazo.sbc.remote.User;

import kotlin.jvm.internal.Intrinsics;

public final class MainDataState {
    public final ChannelData channelInfo;
    public final String channelError;
    public final boolean isChannelPro;
    public final boolean isChannelSuccess;
    public final boolean isUserPro;
    public final boolean isUserSuccess;
    public final String userError;
    public final User userInfo;

    public MainDataState(boolean isChPro, String errorCh, ChannelData channelInfo, boolean isChSuccess, boolean isUserPro, String errorUser, User userInfo, boolean isUserSuccess) {
        this.isChannelPro = isChPro;
        this.channelError = errorCh;
        this.channelInfo = channelInfo;
        this.isChannelSuccess = isChSuccess;
        this.isUserPro = isUserPro;
        this.userError = errorUser;
        this.userInfo = userInfo;
        this.isUserSuccess = isUserSuccess;
    }

    // Flags whose bit is set in mask fall back to false; text and data fields always start empty
    public MainDataState(boolean isChPro, String errorCh, ChannelData channelInfo, boolean isChSuccess, boolean isUserPro, String errorUser, User userInfo, boolean isUserSuccess, int mask) {
        // Only the four boolean bits (1, 8, 16, 128) matter in this constructor; a set bit forces
        // that flag to false.
        this.isChannelPro = (mask & 1) != 0 ? false : isChPro;
        this.channelError = null;
        this.channelInfo = null;
        this.isChannelSuccess = (mask & 8) != 0 ? false : isChSuccess;
        this.isUserPro = (mask & 16) != 0 ? false : isUserPro;
        this.userError = null;
        this.userInfo = null;
        this.isUserSuccess = (mask & 128) != 0 ? false : isUserSuccess;
    }

    // Fields whose bit is set in mask keep the old value; otherwise the given one is used (the channel error is cleared)
    public static MainDataState copy$default(MainDataState mainDataState, boolean chPro, String chError, ChannelData channelData, boolean chSuccess, boolean userPro, String userErrorText, User user, boolean userSuccess, int mask) {
        // Bits are 1 isChannelPro, 2 channelError, 4 channelInfo, 8 isChannelSuccess, 16
        // isUserPro, 32 userError, 64 userInfo and 128 isUserSuccess, and a set bit keeps the old
        // value. For example, 207 = 1+2+4+8+64+128 takes only isUserPro and userError from the
        // arguments.
        boolean isChPro = (mask & 1) != 0 ? mainDataState.isChannelPro : chPro;
        String errorCh = (mask & 2) != 0 ? mainDataState.channelError : null;
        ChannelData channelInfo = (mask & 4) != 0 ? mainDataState.channelInfo : channelData;
        boolean isChSuccess = (mask & 8) != 0 ? mainDataState.isChannelSuccess : chSuccess;
        boolean isUserPro = (mask & 16) != 0 ? mainDataState.isUserPro : userPro;
        String errorUser = (mask & 32) != 0 ? mainDataState.userError : userErrorText;
        User userInfo = (mask & 64) != 0 ? mainDataState.userInfo : user;
        return new MainDataState(isChPro, errorCh, channelInfo, isChSuccess, isUserPro, errorUser, userInfo, (mask & 128) != 0 ? mainDataState.isUserSuccess : userSuccess);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MainDataState) {
                MainDataState mainDataState = (MainDataState) other;
                // Any one mismatched field returns false; Intrinsics.areEqual lets nulls match
                // nulls, and ChannelData and User are compared with their own equals.
                if (!(this.isChannelPro == mainDataState.isChannelPro) || !Intrinsics.areEqual(this.channelError, mainDataState.channelError) || !Intrinsics.areEqual(this.channelInfo, mainDataState.channelInfo) || !(this.isChannelSuccess == mainDataState.isChannelSuccess) || !(this.isUserPro == mainDataState.isUserPro) || !Intrinsics.areEqual(this.userError, mainDataState.userError) || !Intrinsics.areEqual(this.userInfo, mainDataState.userInfo) || !(this.isUserSuccess == mainDataState.isUserSuccess)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals with multiplier 31; booleans add 1 or 0 and nulls
        // add 0, so equal snapshots always hash alike.
        int result = this.isChannelPro ? 1 : 0;
        result = result * 31 + (this.channelError != null ? this.channelError.hashCode() : 0);
        result = result * 31 + (this.channelInfo != null ? this.channelInfo.hashCode() : 0);
        result = result * 31 + (this.isChannelSuccess ? 1 : 0);
        result = result * 31 + (this.isUserPro ? 1 : 0);
        result = result * 31 + (this.userError != null ? this.userError.hashCode() : 0);
        result = result * 31 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
        return result * 31 + (this.isUserSuccess ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The labels use the prefix MainDataViewState and the short constructor names rather than
        // the class and field names, so search logs for those.
        sb.append("MainDataViewState(isChPro=");
        sb.append(this.isChannelPro);
        sb.append(", errorCh=");
        sb.append(this.channelError);
        sb.append(", channelInfo=");
        sb.append(this.channelInfo);
        sb.append(", isChSuccess=");
        sb.append(this.isChannelSuccess);
        sb.append(", isUserPro=");
        sb.append(this.isUserPro);
        sb.append(", errorUser=");
        sb.append(this.userError);
        sb.append(", userInfo=");
        sb.append(this.userInfo);
        sb.append(", isUserSuccess=");
        sb.append(this.isUserSuccess);
        sb.append(")");
        return sb.toString();
    }

    public MainDataState() {
        // Every field starts false or null; mask 255 sets all bits, though the arguments are
        // already false and null.
        this(false, null, null, false, false, null, null, false, 255);
    }
}
