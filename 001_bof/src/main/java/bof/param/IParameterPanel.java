package bof.param;

import com.galtanor.expression.ParamValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IParameterPanel {

	/**
	 * 添加参数
	 * 
	 * @param para
	 */
	public void addParameter(IParameter para);

	/**
	 * 通过参数ID移除该参数
	 * 
	 * @param paraId
	 */
	public void removeParameter(String paraId);
	/**
	 * Returns Object, so callers cast according to the parameter's type.
	 */
	public Object getParameterStandByValue(String paramID);

	/**
	 * 关闭
	 */
	public void close();

	public String getClientId();

	/**
	 * 获取参数中对应的初值(returnvalue)
	 */
	public Map<String, ParamValue> getParamValues();

	/**
	 * 设置参数的值
	 * 
	 * @param paramId
	 *           参数ID
	 * @param returnValues
	 *           当前子节点
	 * @param returnValue
	 *           要替换的返回值
	 */
	public void setParameterValue(String paramId, String returnValues, String returnValue);

	/**
	 * 取默认值（用于对照取不到下拉列表时，点中列表的情况，有些参数后面D1通过该方法获取当前值的id）
	 * @param paramId
	 * @return 格式为List：{"default", defaultId}
	 */
	public ArrayList<String> getParamDefaultValue(String paramId);

	/**
	 * 取默认值 
	 * @param paramId
	 * @return 格式为List：[{"default", defaultId, defaultName}, {"true", defaultAllKeyID, defaultAllValue}][{"", id,name},{"", id, name}]
	 */
	public ArrayList<ArrayList<String>> getOlapParamDefaultValue(String paramId);

	/**
	 * 通过参数ID取根节点
	 * 
	 * @param paramId
	 * @return 返回值格式为List: [{"default", defaultId, defaultName}, {"true", defaultAllKeyID, defaultAllValue}] [{"", id, name},{"", id, name}]
	 */
	public ArrayList<ArrayList<String>> getParamRootValue(String paramId);

	/**
	 * 获取参数的备选值，用于User 属性
	 * @param paramId
	 * @return返回值格式为List： [{"default", defaultId, defaultName}, {"true", defaultAllKeyID, defaultAllValue}] [{"", id, name},{"", id, name}]
	 */
	public ArrayList<ArrayList<String>> getParamStandbyValue(String paramId);

	/**
	 * 通过参数ID取子节点
	 * 
	 * @param paramId
	 * @return 返回值格式为List （目前用于前端展示参数）：[{"default", defaultId, defaultName}, {"true", defaultAllKeyID, defaultAllValue}] [{"", id, name},{"", id,
	 *         name}]
	 */
	public ArrayList<ArrayList<String>> getParamChildValue(String paramId, String currentDimenstionName, String currentHierarchyName);

	/**
	 * 获取此参数对应的输出参数的ID，如果没有，返回null
	 * @param paramId
	 * @return 该参数对应的所有输出参数的ID
	 */
	public List<String> getRelatedOutputParameterIdList(String paramId);

	/**
	 * 获取此参数面板的参数
	 */
	public Map<String, IParameter> getParams();

	/**
	 * 超级(增强)参数面板才用到的方法，用于页面加载的时候，会从默认值中设置一个正确的currentValue
	 * @param para Olap参数
	 */
	public void setParamCurrentValueFromDefaultValue(IParameter para);

	/**
	 * 通过关键字查找树形参数（OLAP所有，OLTP只有User属性参数才会用这个方法。）的Member
	 * @param keyword 关键字
	 * @param paramId 参数ID   
	 * @param parentId 父节点ID
	 * @return 格式为List：[{"default", defaultId, defaultName}, {"true", defaultAllKeyID, defaultAllValue}][{"", id, name},{"", id, name}]
	 */
	public ArrayList<ArrayList<String>> searchTreeParamValueByKeyword(String paramId, String keyword, String parentId);

	/**
	 * 通过关键字查找参数的成员，用于Olap所有列表参数，Oltp参数目前没有用这种方法，而是直接选了一个namevalue的service接口来获取，因为Oltp参数目前没有根成员
	 * @param keyword 关键字
	 * @param paramId 参数ID   
	 * @param offset 页的个数
	 * @param limit 每页的成员个数 
	 */
	public ArrayList<ArrayList<String>> searchOlapParamValue(String paramId, Object keyword, int offset, int limit);

}
