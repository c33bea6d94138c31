package bof.repository;

/**
 * 操作日志的明细行
 */
public class OperationLogDetail {
}
