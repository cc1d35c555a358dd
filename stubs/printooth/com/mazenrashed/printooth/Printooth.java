// Stand-in for the Printooth Bluetooth printer library (a device, which can't be had here): it pairs one stand-in
// printer and logs each printed line under the tag "Printooth" instead of sending bytes.
package com.mazenrashed.printooth;

import android.content.Context;

import com.mazenrashed.printooth.utilities.Printing;

public final class Printooth {
    public static Context context;
    public static Printing printing;

    public static void init(Context context) {
        Printooth.context = context.getApplicationContext();
    }
}
