/*
 * Export session service registered through ICatalogTreeModule.registerExporter(IExportSessions).
 */
package bof.catalogtree;

import java.io.OutputStream;

import org.xml.sax.SAXException;

public interface IExportSessions
{   
	//生成并输出文件
	void exportSessions(OutputStream out) throws SAXException;
	
	//中断SessionThread
	void interruptSessionThread();
	
	//启动SessionThread
    void startSessionThread();
}
