/*
 * Package-private field holder with no methods or constructors declared.
 */
package bof.olap.meta;

public class CustomMemberInfo {

	String id;

	String name;

	String alias;

	String cubeId;

	String hierarchyId;

	String parentId;

	String mdxDefine;

}
