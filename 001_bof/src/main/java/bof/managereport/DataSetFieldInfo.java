package bof.managereport;

/**
 * 复杂报表的数据集字段
 */
public class DataSetFieldInfo {
}
