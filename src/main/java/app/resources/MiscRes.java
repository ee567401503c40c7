/*
 * Holds one named int constant, which is inlined into every class that reads it.
 */
package app.resources;

public final class MiscRes {
    public static final int kfmt = 0x7f0c0001;
}
