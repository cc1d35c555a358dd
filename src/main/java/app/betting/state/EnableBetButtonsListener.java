/*
 * Dialog click handler that re-enables the two bet buttons in the given fragment and then
 * dismisses the dialog; the which argument is ignored, so any dialog button does the same thing.
 */
package app.betting.state;

import android.content.DialogInterface;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.midazo.sbc.R;
import com.midazo.sbc.screen.main.cflive.Betting.CfBetFragment;

public final class EnableBetButtonsListener implements DialogInterface.OnClickListener {
    public final CfBetFragment fragment;

    public EnableBetButtonsListener(CfBetFragment cfBetFragment) {
        this.fragment = cfBetFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Each click looks both views up again by id through the fragment, and the casts require
        // them to be MaterialButton views.
        Button button = (MaterialButton) this.fragment.findViewCached(R.id.btnBetMeron);
        button.setEnabled(true);
        button = (MaterialButton) this.fragment.findViewCached(R.id.btnBetWala);
        button.setEnabled(true);
        dialogInterface.dismiss();
    }
}
