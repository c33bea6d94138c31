package bof.index;

/**
 * 索引服务执行的指令
 */
public interface IIndexCommand {
}
