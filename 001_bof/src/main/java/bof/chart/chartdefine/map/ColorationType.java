/*
 * Names the ways a map's areas can be colored, including none.
 */
package bof.chart.chartdefine.map;

public enum ColorationType
{
	None,
	ColorRange,
	Place,
	Percent
}
