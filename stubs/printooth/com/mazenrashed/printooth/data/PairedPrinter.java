// Stand-in for the Printooth Bluetooth printer library (a device, which can't be had here): it pairs one stand-in
// printer and logs each printed line under the tag "Printooth" instead of sending bytes.
package com.mazenrashed.printooth.data;

public final class PairedPrinter {
    private final String address;
    private final String name;

    public PairedPrinter(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
