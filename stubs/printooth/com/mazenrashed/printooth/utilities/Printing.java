// Stand-in for the Printooth Bluetooth printer library (a device, which can't be had here): it pairs one stand-in
// printer and logs each printed line under the tag "Printooth" instead of sending bytes.
package com.mazenrashed.printooth.utilities;

import android.content.Context;
import android.util.Log;

import com.mazenrashed.printooth.data.PairedPrinter;
import com.mazenrashed.printooth.data.printable.Printable;
import com.mazenrashed.printooth.data.printer.Printer;

import java.util.List;

public final class Printing {
    public Printing(Printer printer, PairedPrinter pairedPrinter, Context context) {
    }

    public void print(List<? extends Printable> printables) {
        for (Printable printable : printables) {
            Log.i("Printooth", printable.getText());
        }
    }
}
