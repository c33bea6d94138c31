package bof.chart.repository;

/**
 * 保存在知识库中的图表
 */
public class Chart {
}
