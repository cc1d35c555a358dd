// Stand-in for the Printooth Bluetooth printer library (a device, which can't be had here): it pairs one stand-in
// printer and logs each printed line under the tag "Printooth" instead of sending bytes.
package com.mazenrashed.printooth.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mazenrashed.printooth.data.PairedPrinter;

import io.paperdb.Paper;

// Pairs the one stand-in printer at once and returns RESULT_OK.
public final class ScanningActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Paper.book().write("paired printer", new PairedPrinter("00:11:22:33:44:55", "Stand-in printer"));
        setResult(RESULT_OK);
        finish();
    }
}
