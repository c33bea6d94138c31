/*
 * Carries the parameter and field lists of an opened query, filled by package code; toString
 * prints only the parameters, as item[i]=value entries with no separator.
 */
package bof.sdk.service.simplereport;

import java.util.List;

public class ReportBean {
	private List params;
	private List fields;

	List getParams() {
		return params;
	}
	void setParams(List params) {
		this.params = params;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("params=\n");
		for (int i = 0; i < params.size(); i ++) {
			sb.append("item[" + i + "]=" + params.get(i));
		}
		
		return sb.toString();
	}
	
	List getFields() {
		return fields;
	}
	void setFields(List fields) {
		this.fields = fields;
	}
}
