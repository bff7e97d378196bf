// Stand-in for libpag's PAGComposition (served, but native: a JVM can't load libpag.so): something a PAG view plays.
package org.libpag;

public class PAGComposition {
    /** Fixed play time of one cycle in microseconds (libpag's unit): the stand-in renders nothing, so it does not read
     *  the file's own timeline. */
    public static final long DURATION_US = 1_000_000L;

    public long duration() {
        return DURATION_US;
    }
}
