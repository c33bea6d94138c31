package bof.managereport;

/**
 * 自定义汇总
 */
public class UserDefinedSummaryBean {
}
