package bof.olap.expression;

/**
 * MDX表达式解析出的节点
 */
public class NodeData {
}
