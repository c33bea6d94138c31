package bof.param;

import java.util.ArrayList;
import java.util.List;

/**
 * 参数面板的参数值服务
 *
 */
public interface IParamValueProvider {
	
	/**
	 * 初始化Provider 
	 * @param panel 调用此Provider的ParameterPanel实例
	 */
	public void init(IParameterPanel panel);
	
	/**
	 * 关闭Provider 
	 */
	public void close();
	
	/**
	 * 获取参数的默认值（用于对照取不到下拉列表时，点中列表的情况，有些参数后面D1通过该方法获取当前值的id）
	 * @param para
	 * @return 格式为List：{"default", defaultId}
	 */
	public ArrayList<String> getParamDefaultValue(IParameter para);
	
	/**
	 *  获取参数默认值
	 *   @param para
	 * @return 格式为 List：[{"default", defaultId, defaultName}, {"true", defaultAllKeyID, defaultAllValue}][{"default", defaultId, defaultName}]
	 */
	public ArrayList<ArrayList<String>> getOlapParamDefaultValue(IParameter para);
	
	/**
	 * 获取参数的根值
	 * @param para Olap参数
	 * @return 格式为 List（目前用于前端展示参数）：[{"default", defaultId, defaultName}, {"true", defaultAllKeyID, defaultAllValue}] [{"", id, name},{"", id, name}]
	 */
	public ArrayList<ArrayList<String>> getParamRootValue(IParameter para);
	
	/**
	 * 获取参数的备选值，用于User 属性
	 * @param para	OLAP参数
	 * @return 格式为List： [{"default", defaultId, defaultName}, {"true", defaultAllKeyID, defaultAllValue}] [{"", id, name},{"", id, name}]
	 */
	public ArrayList<ArrayList<String>> getParamStandbyValue(IParameter para);
	
	/**
	 * 获取参数的子节点
	 * @param para Olap参数
	 * @param parentId 树形参数根节点ID
	 * @param parentName 层次结构的名字(层次结构级别树形格式[[Time].[Monthly]]，维度树形[Time-Monthly])
	 * @return 格式为 List（用于参数前端展示，不过需要展开所有才能确定default值）：[{"default", defaultId, defaultName}, {"true", defaultAllKeyID, defaultAllValue}][{"", id, name},{"", id, name}]
	 */
	public ArrayList<ArrayList<String>> getParamChildValue(IParameter para, String parentId, String parentName);
	
	/**
	 * 获取此参数对应的输出参数的ID，如果没有，返回null
	 * @param para AD参数
	 * @return 该参数对应的所有输出参数的ID
	 */
	public List<String> getRelatedOutputParameterIdList(IParameter para);
	
	/**
	 * 超级(增强)参数面板才用到的方法，用于页面加载的时候，会从默认值中设置一个正确的currentValue
	 * @param para Olap参数
	 */
	public void setParamCurrentValueFromDefaultValue(IParameter para);
	
	/**
	 * 通过关键字查找树形参数（OLAP所有，OLTP只有User属性参数才会用这个方法。）的Member
	 * @param para 参数对象
	 * @param keyword 关键字
	 * @param parentName 父节点名称 
	 * @return 格式为List：[{"default", defaultId, defaultName}, {"true", defaultAllKeyID, defaultAllValue}][{"", id, name},{"", id, name}]
	 */
	public ArrayList<ArrayList<String>> searchTreeParamValueByKeyword(IParameter para, String keyword, String parentName);
	
	/**
	 * 通过关键字查找成员，用于Olap所有列表参数，Oltp参数目前没有用这种方法，而是直接选了一个namevalue的service接口来获取，因为Oltp参数目前没有根成员
	 * @param para 参数对象
	 * @param keyword 关键字 
	 * @param offset 页面数 
	 * @param limit 每页数据量 
	 * @return 格式为List：[{"default", defaultId, defaultName}, {"true", defaultAllKeyID, defaultAllValue}][{"", id, name},{"", id, name}]
	 */
	public ArrayList<ArrayList<String>> searchOlapParamValue(IParameter para, Object keyword, int offset, int limit);
	
}
