/*
 * Holds one page of report rows as a list of row lists, whose cells are either CellData or plain
 * values; getCellData presents both kinds as CellData.
 */
package bof.sdk.service.simplereport;

import java.util.List;

public class ReportData {
	private List matrix;

	public List getMatrix() {
		return matrix;
	}

	void setMatrix(List matrix) {
		this.matrix = matrix;
	}

	public CellData getCellData(int rowIndex, int colIndex) {
		List row = (List)matrix.get(rowIndex);
		Object obj = row.get(colIndex);
		
		if (null == obj)
			return null;
		
		// A plain value becomes a STRING cell whose string and display value are both its
		// toString(), e.g. 42 yields stringValue 42 and displayValue 42.
		if (obj instanceof CellData)
			return (CellData)obj;
		else {
			CellData ret = new CellData();
			ret.setType("STRING");
			ret.setStringValue(obj.toString());
			ret.setDisplayValue(ret.getStringValue());
			return ret;
		}
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < matrix.size(); i++) {
			List row = (List)matrix.get(i);
			for (int j = 0; j < row.size(); j++) {
				// getCellData also wraps the plain strings of getReportData; a null cell prints null.
				CellData cell = getCellData(i, j);
				String cellValue = cell == null ? null : cell.getDisplayValue();
				sb.append(cellValue + ":");
			}
			sb.append("\n");
		}
		return sb.toString();
	}
}
