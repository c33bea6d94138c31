package bof.olap.util;

public enum NodeType {
	EXPRESSION, //表达式，叶子节点，无子节点
	TEXT,	//MDX文本，叶子节点，无子节点
	PARAM,	//OLAP参数，无子节点
	/**
	 * APPARAM, PARAM_IGNORE_AREA, CUSTOMMEMBER and NAMEDSET have no comment stating whether they
	 * hold child nodes.
	 */
	APPARAM,
	FUNCTION,	//MDX函数
	FUNCTION_PARAM,	//MDX参数
	USER_PROP,	//ATTRIBUTE
	PARAM_IGNORE_AREA,
	CUSTOMMEMBER,
	NAMEDSET;
}
