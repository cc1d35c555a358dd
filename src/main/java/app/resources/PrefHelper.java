/*
 * Keeps the session settings in one private SharedPreferences file: the channel (1 when unset),
 * the token (empty when unset) and the login state (0 when unset). Setters write with apply, so
 * reads see the new value at once, and clear drops every key, which logs the user out and resets
 * the channel.
 */
package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefHelper {
    public final SharedPreferences preferences;

    public PrefHelper(Context context) {
        this.preferences = context.getSharedPreferences("PREFERENCES_MODEL_FILE", Context.MODE_PRIVATE);
    }

    public int getChannel() {
        return preferences.getInt("channel", 1);
    }

    public void setChannel(int channel) {
        preferences.edit().putInt("channel", channel).apply();
    }

    public String getToken() {
        return preferences.getString("tokenCode", "");
    }

    public int getLoginState() {
        return preferences.getInt("loginState", 0);
    }

    public void setLoginState(int state) {
        preferences.edit().putInt("loginState", state).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
