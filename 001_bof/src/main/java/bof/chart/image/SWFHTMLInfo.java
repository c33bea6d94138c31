package bof.chart.image;

/**
 * Flash图表在页面中的信息
 */
public class SWFHTMLInfo {
}
