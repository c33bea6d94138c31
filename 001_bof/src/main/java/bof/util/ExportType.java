package bof.util;

/**
 * 导出类型
 */
public class ExportType {
}
