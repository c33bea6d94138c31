/*
 * Sort direction for ranking colorations; DES puts larger values first.
 */
package bof.chart.chartdefine.map.coloration;

public enum OrderType {
	/**
	 * 升序
	 */
	ASC,
	/**
	 * 降序
	 */
	DES
}
