/*
 * Defines how an OLAP query report is written to an output stream in one export format, with the
 * servlet request available during the export.
 */
package bof.olap.export;

import bof.olap.query.IOlapQueryBO;
import bof.util.ExportType;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;

public interface IOlapReportExporter {
	ExportType getExportType();

	void export(final HttpServletRequest request, final OutputStream out,
			IOlapQueryBO report) throws IOException;
}
