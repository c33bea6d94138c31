/*
 * Enumerates four PUVIEW_FILTER kinds and nests two enums that name the fields of a mapping member
 * and of a mapping group.
 */
package bof.olap.util;

/**
 * hierarchy表的PUVIEW_FILTER字段类型： 
 *     MappingGroup :{"GROUP_ID","GROUP_NAME","GROUP_ALIAS","GROUP_DESC","USER_PROP"}
 *     MappingMember:{"MEMBER_KEY","MEMBER_NAME","MEMBER_PROP"}
 */
public enum HierarchyPuviewFilterType {
	SUBTREE,EXPR,ALL,MAPPING;
	
	public enum MappingMember{MEMBER_KEY,MEMBER_NAME,MEMBER_PROP};
	public enum MappingGroup{GROUP_ID,GROUP_NAME,GROUP_ALIAS,GROUP_DESC,USER_PROP};
}
