// Stand-in for libpag's PAGText (served, but native library): the text of a text layer.
package org.libpag;

public class PAGText {
    public String text;
}
