// Stand-in for the Printooth Bluetooth printer library (a device, which can't be had here): it pairs one stand-in
// printer and logs each printed line under the tag "Printooth" instead of sending bytes.
package com.mazenrashed.printooth.data.printer;

public final class DefaultPrinter extends Printer {
}
