/*
 * Ways a map field is rendered; MapField skips coloration for Code.
 */
package bof.chart.chartdefine.map;

/**
 * 地图渲染类型。
 *
 */
public enum RenderType {
	Code,
	Area,
	Flag
}
