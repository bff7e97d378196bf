// Stand-in for libpag's PAGPlayer (served, but native library): the app only declares a field of this type.
package org.libpag;

public class PAGPlayer {
}
