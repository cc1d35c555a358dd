// Stand-in for the Printooth Bluetooth printer library (a device, which can't be had here): it pairs one stand-in
// printer and logs each printed line under the tag "Printooth" instead of sending bytes.
package com.mazenrashed.printooth.data.printable;

// One line of text; the stand-in keeps only the text of the formatting the app gives.
public final class TextPrintable extends Printable {
    private final String text;

    public TextPrintable(String text, byte fontSize, byte alignment, int newLinesAfter, byte emphasizedMode,
                         byte underlined, byte characterCode, byte lineSpacing, Object customConverter, Object encoding) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
