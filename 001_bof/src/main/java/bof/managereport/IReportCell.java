package bof.managereport;

/**
 * 报表的一个单元格
 */
public interface IReportCell {
}
