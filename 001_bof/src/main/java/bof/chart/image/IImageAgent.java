/*
 * Declares one boolean method taking an output stream, a buffer string and SWFHTMLInfo.
 */
package bof.chart.image;

import java.io.OutputStream;

public interface IImageAgent {
	boolean getImage(OutputStream output, String imageBuffer, SWFHTMLInfo info);
}
