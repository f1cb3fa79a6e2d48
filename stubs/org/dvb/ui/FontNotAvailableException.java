/* Stand-in for the Blu-ray player's org.dvb.ui.FontNotAvailableException (platform API, not served by any registry). */
package org.dvb.ui;

/** Thrown when a font factory has no font of the asked family. */
public class FontNotAvailableException extends Exception {
}
