/*
 * Declares the OLAP query session service. createQuery or openOlapReport yields a String id, and
 * most other methods take that olapQueryId to edit, run and persist the query it names. Editing
 * covers MDX text, members on axes and dice, subtotals, custom members, named sets, filters,
 * warnings, parameters and display flags. Running and navigating return an IResult: executeQuery,
 * paging, drills, expand and collapse, sort, and step history. saveOlapReport, updateOlapReport
 * and overwriteOlapReport persist the query, and closeQuery takes the id when the caller is done
 * with it. A few member lookups use a clientKey instead of an olapQueryId.
 */
package bof.olap;

import bof.olap.expression.NodeData;
import bof.olap.meta.CustomMember;
import bof.olap.meta.Filter;
import bof.olap.meta.GridFilter;
import bof.olap.meta.HiddenSetting;
import bof.olap.meta.Member;
import bof.olap.meta.MemberPropertySetting;
import bof.olap.meta.NamedSet;
import bof.olap.meta.OlapParameter;
import bof.olap.meta.OlapQuery;
import bof.olap.meta.TableDefine;
import bof.olap.meta.WarningBO;
import bof.olap.query.IMember;
import bof.olap.query.IResult;
import bof.olap.query.querydefine.HierarchyDefine;
import bof.olap.query.querydefine.OlapQueryDefine;
import bof.olap.query.querydefine.SubtotalInfo;
import bof.param.IParameter;
import bof.param.IParameterPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IOlapQueryService {

	/**
	 * Starts a query on a data source, while openOlapReport starts one from a saved report's
	 * customId. Both hand back the id that the later calls take.
	 */
	public String createQuery(String dataSourceId);

	public String openOlapReport(String customId);

	/**
	 * setMdx and getMdx replace and read the whole MDX text of one query.
	 */
	public void setMdx(String olapQueryId, String mdx);

	public String getMdx(String OlapQueryId);
	
	public IResult executeQuery(String olapQueryId);

	/**
	 * pageIdx selects a page under the paging mode and row count set by setPaging and setPageRows.
	 */
	public IResult directToPage(String olapQueryId, int pageIdx);

    /**
     * Paging is switched on per query. isPaging and getPageRows read back what setPaging and
     * setPageRows stored.
     */
    public void setPaging(String olapQueryId, boolean paging);

    public void setPageRows(String olapQueryId, int rowCount);

    public boolean isPaging(String olapQueryId);

    public int getPageRows(String olapQueryId);

	/**
	 * Subtotals can be removed one by one by name, all at once by hierarchy name, or cleared
	 * entirely.
	 */
	public void addSubtotalInfo(String olapQueryId, SubtotalInfo subtotalInfo);

	public void delSubtotalInfoByName(String olapQueryId, String name);

	public void delSubtotalInfoByHierarchyName(String olapQueryId, String hierarchyName);

	public void clearSubtotalInfos(String olapQueryId);

	public List<SubtotalInfo> getAllSubtotalInfos(String olapQueryId);

	public void closeQuery(String olapQueryId);

    /**
     * axis is an integer axis index. The members to place are given by their unique names together
     * with the cube's id and name.
     */
    public void placeMembersOnAxis(String olapQueryId, int axis, String cubeId, String cubeName, String[] uniqueNames);

	public void placeMembersOnDice(String olapQueryId, String cubeId, String cubeName, String[] uniqueNames);

	public IResult drillDown(String olapQueryId, String uniqueMemberName);

	public IResult drillUp(String olapQueryId, String uniqueMemberName);

	/**
	 * Drills the member to a given level; isKeepChild is passed to decide whether the member's
	 * children stay.
	 */
	public IResult drillLevel(String olapQueryId, String uniqueMemberName, String uniqueLevelName,boolean isKeepChild);

	public IResult expandMember(String olapQueryId, String uniqueMemberName);

	public IResult collapseMember(String olapQueryId, String uniqueMemberName);

	/**
	 * Expand and collapse work either on one member by unique name or on a whole position given as
	 * an array of unique names.
	 */
	public IResult expandPosition(String olapQueryId, String[] uniqueNames);

	public IResult collapsePosition(String olapQueryId, String[] uniqueNames);

	/**
	 * ascOrDesc picks the direction, and sortType and axisType are integer codes. uniqueNames
	 * names the position sorted on, which getSortMode, isSorting and getSortPosMembers later read
	 * back.
	 */
	public IResult sort(String olapQueryId, boolean ascOrDesc, int sortType, int axisType, String[] uniqueNames);

	/**
	 * 获取查询当前的状态（OlapQueryDefine对象）
	 * 
	 * @param olapQueryId
	 * @return
	 */
	public OlapQueryDefine getCurrentQueryState(String olapQueryId);

	/**
	 * Mirrors placeMembersOnAxis with the same arguments. Removing from the dice needs only the
	 * unique names.
	 */
	public void removeMembersFromAxis(String olapQueryId, int axise, String cubeId, String cubeName, String[] uniqueNames);

	public void removeMembersFromDice(String olapQueryId, String[] uniqueNames);

	public void saveOlapReport(String customId, String parentId, OlapQuery query);

	public void updateOlapReport(String olapQueryId);

	public void resetMembersOnAxis(String olapQueryId, int axis, List<HierarchyDefine> hds);

	/**
	 * Moves one HierarchyDefine from srcAxis to tarAxis. hds is the hierarchy list passed for the
	 * target axis.
	 */
	public void moveMembers(String olapQueryId, int srcAxis, HierarchyDefine hd, int tarAxis, List<HierarchyDefine> hds);

	/**
	 * Takes two custom ids, customId and oCustomId, and returns the stored OlapQuery, not a
	 * session id.
	 */
	public OlapQuery getOlapQueryById(String customId, String oCustomId);

	public void overwriteOlapReport(String customId, String parentId, String name, String id);

	public void deleteOlapReport(String customId);

	/**
	 * Builds a custom member from text: a name, an expression, a parent name and a solveOrder
	 * string. addCustomMember below does the same from a CustomMember object; both return a
	 * String.
	 */
	public String createCustomMember(String olapQueryId, String name, String expression, String parentName, String solveOrder);

	/**
	 * Returns nothing, whereas addNamedSet below takes a NamedSet object and returns a NamedSet.
	 */
	public void createNamedSet(String olapQueryId, String name, String expression, String expressionType);

	public String createWarning(String olapQueryId, WarningBO warning);

	public void updateWarning(String olapQueryId, WarningBO warning);

	public void removeWarning(String olapQueryId, String name);

	public List<WarningBO> getWarnings(String olapQueryId);

	/**
	 * Sets one parameter by its unique id from an operator and a single string value.
	 */
	public void setParameterValue(String olapQueryId, String paramUniqueId, String operator, String simpleValue);

	/**
	 * When isUseDefaultValue is true the parameter is flagged to use its default instead of a set
	 * value.
	 */
	public void setParameterUseDefaultValue(String olapQueryId, String paramUniqueId, boolean isUseDefaultValue);

	public String addCustomMember(String olapQueryId, CustomMember customMember);

	public List<CustomMember> getCustomMembers(String olapQueryId);

	/**
	 * Custom members can be dropped by name or removed by memberId; named sets likewise have
	 * removeNamedSet by id and dropNamedSet by name.
	 */
	public void dropCustomMember(String olapQueryId, String name);

	public void removeCustomMember(String olapQueryId, String memberId);

	public void updateCustomMember(String olapQueryId, CustomMember customMember);
	
	public CustomMember getCustomMember(String olapQueryId, String uniqueName);

	public NamedSet addNamedSet(String olapQueryId, NamedSet namedSet);

    public List<NamedSet> getNamedSets(String olapQueryId);

	public void removeNamedSet(String olapQueryId, String namedSetId);

	public void updateNamedSet(String olapQueryId, NamedSet namedSet);

	public NamedSet getNamedSet(String olapQueryId, String namedSetId);

	public void dropNamedSet(String olapQueryId, String name);
	
	public List<IParameter> getOutputParamemters(String olapQueryId);

	/**
	 * Parses the given MDX string in the context of the query and returns its expression nodes in
	 * sequence.
	 */
	public List<NodeData> getExprNodeSequence(String olapQueryId, String mdx);

	public void addFilter(String olapQueryId, Filter filter);

	public void updateFilter(String olapQueryId, Filter filter);

	public Filter getFilter(String olapQueryId, String filterId);

	public List<Filter> getFilters(String olapQueryId);

	/**
	 * Reports with a boolean whether the filter was removed. setFilterEnable further down toggles
	 * a filter without removing it.
	 */
	public boolean removeFilter(String olapQueryId, String filterId);

	/**
	 * 分解MDX返回其中的查询成员对象
	 * 
	 * 其中有、 集合、聚合
	 * 
	 * @param olapQueryId
	 * @param mdx
	 * @return
	 */
	public List<Member> getMembersFromMdx(String olapQueryId, String mdx);

	public String getAlias(String cdoeId);

	/**
	 * The display flags from here on are read and written in get/set pairs per query: show-parent,
	 * head and tail text, and row and column compression.
	 */
	public boolean isShowParent(String olapQueryId);

	public void setShowParent(String olapQueryId, boolean showParent);

	public String getHead(String olapQueryId);

	public void setHead(String olapQueryId, String head);

	public String getTail(String olapQueryId);

	public void setTail(String olapQueryId, String tail);

	public boolean isCompressRow(String olapQueryId);

	public void setCompressRow(String olapQueryId, boolean compressRow);

	public boolean isCompressColumn(String olapQueryId);

	public void setCompressColumn(String olapQueryId, boolean compressColumn);
	
	/**
	 * Custom members in use by this query can be listed, looked up by cmId and updated, separately
	 * from getCustomMembers.
	 */
	public List<CustomMember> getUsedCustomMembers(String olapQueryId);
	
	public void updateUsedCustomMember(String olapQueryId, CustomMember customMember);
	
	public CustomMember getUsedCustomMemberById(String olapQueryId,String cmId);
	
	public IParameterPanel getParameterPanel(String olapQueryId);
	
	public void reloadWarnings(String olapQueryId);
	
    public String getParamLayout(String olapQueryId);

    public void setParamLayout(String olapQueryId,String layout);
    
    /**
     * Records a column name and data type for one output parameter of the query.
     */
    public void setOutputParamInfo(String olapQueryId, String paramId,String columnName,
            String dataType);
    /**
     * 更新fn的参数元素，目前支持remove
     * @param olapQueryId
     * @param fn
     */
    public void updateOutputParam(String olapQueryId, OlapParameter fn);
    
    public void setAutoRefresh(String olapQueryId, Boolean autoRefresh);
    
    public boolean getAutoRefresh(String olapQueryId);
    
    /**
     * Takes the MDX as its first argument and the query id as its second, the reverse of most
     * methods here.
     */
    public String replaceAllFunc(String mdx,String olapQueryId);

    /**
     * Steps through the query's history and returns the result at the new step. getStepAllowCount,
     * getCurrentStep and getStepCount report the position.
     */
    public IResult goBackward(String olapQueryId);
    
    public IResult goForward(String olapQueryId);
    
    public int getStepAllowCount(String olapQueryId);
    
    public int getCurrentStep(String olapQueryId);
    
    public int getStepCount(String olapQueryId);
    
    public String getFormatHead(String olapQueryId);
    
    public String getFormatTail(String olapQueryId);
    
    /**
     * parseMDX parses the query's own MDX and answers with a boolean. parseMDXDefine takes an MDX
     * string and returns a String.
     */
    public boolean parseMDX(String olapQueryid);
    
    public String parseMDXDefine(String olapQueryId, String mdx);
    
    public void setViewSetting(String olapQueryId, String config);
    
    public String getViewSetting(String olapQueryId);
    
    public IParameter getOutputParameterById(String olapQueryId, String id);
    
    public int getSortMode(String olapQueryId);
    
    public boolean isSorting(String olapQueryId);
    
    public String[] getSortPosMembers(String olapQueryId);

    /**
     * Reloads the global named sets or custom members into one query. updateGlobalNamedSet and
     * updateGlobalCustomMember further down target a single one by id.
     */
    public void reloadGlobalNamedSet(String olapQueryId);
    
    public void reloadGlobalCustomMember(String olapQueryId);
    
    public void setFilterEnable(String olapQueryId, String filterId,boolean enable);
    
    public int getStartIndex(String olapQueryId);

    /**
     * Links a chart, by its client id, to this query as a data source. removeChart unlinks it and
     * getAllChartClientId lists the linked ones.
     */
    public void setChartDataProvider(String olapQueryId,String chartClientId);
    
    public void removeChart(String olapQueryId,String chartClientId);

    /**
     * 获取所有联动的 chart的clientId
     * @param olapQueryId
     * @return
     */
    public List<String> getAllChartClientId(String olapQueryId);
    
    public boolean isOlapQueryDirty(String olapQueryId);
    
    public List<String> getErrorList(String olapQueryId);
    
    public List<GridFilter> getGridFilters(String olapQueryId);
    
    /**
     * Grid filters are keyed by a path of member names. getGridFilterByMemberPath looks one up
     * with the same String array.
     */
    public void addGridFilter(String olapQueryId, String[] memberNames, GridFilter filter);

    public boolean isShowGridButton(String olapQueryId);
    
    public void setShowGridButton(String olapQueryId, boolean isShow);
    
    public IParameter getGlobalOutputParameterById(String olapQueryId, String pid);

    public GridFilter getGridFilterByMemberPath(String olapQueryId, String[] memberNames);
    
    /**
     * 设置被传入运算的ParamId，之后openOlapQuery时，被更新过的数值会被服务端通知到相关客户端
     * 
     * @param olapQueryId
     *            发起运算的OlapQueryId
     * @param paramId
     *            被传入运算的ParamId
     */
    public void setUpdatedOlapParam(String olapQueryId , String paramId);
    
    
    public List<IParameter> loadOlapQueryParameter(String olapQueryId);
    
    public void setParamValueByParameterPanel(String olapQueryId, String paramUniqueId, String paramKey, String paramValue);
    
    /**
     * The map calls move between members: look up by map code, move to the parent map, or move
     * into the map of one member by its unique name.
     */
    public IMember getMemberByMapCode(String olapQueryId, String mapcode);
    
    public void changeToParentMap(String olapQueryId);
    
    public void changeToMap(String olapQueryId, String memberUniqueName);
    
    /**
     * Hierarchize is set separately for axis 0 and axis 1.
     */
    public boolean isAxis0UsedHierarchize(String olapQueryId);
    
    public void setAxis0UsedHierarchize(String olapQueryId, boolean used);
    
    public boolean isAxis1UsedHierarchize(String olapQueryId);
    
    public void setAxis1UsedHierarchize(String olapQueryId, boolean used);
    
    public List<MemberPropertySetting> getMemPropSettings(String olapQueryId);
    
    public void setMemPropSettings(String olapQueryId, List<MemberPropertySetting> settings);
    
    public void setGlobalCustomMemberAlias(String olapQueryId, String cmId, String alias);
    
    /**
     * Returns each global custom member whose alias setGlobalCustomMemberAlias changed for this
     * query, mapped to its alias string.
     */
    public Map<CustomMember,String> getModifiedGlobalCustomMemberAliasMap(String olapQueryId);
    
    public String getClientConfig(String olapQueryId);

    public void setClientConfig(String olapQueryId,String clientConfig);
    
    public String getChartAlign(String olapQueryId);
    
    public void setChartAlign(String olapQueryId,String align);
    
    /**
     * Sets the named parameter as default for this query.
     */
    public void setParameterValueAsDefault(String olapQueryId, String paramId);
     
    public bof.olap.meta.TableDefine getTableDefine(String olapQueryId);
       
    public void setTableDefine(String olapQueryId, bof.olap.meta.TableDefine tableDefine);    
    
    /**
     * 记录自定义函数和层次的信息
     * @param olapQueryId
     * @param funcInfo
     */
    public void addExtendFunction(String olapQueryId,String funcInfo);
    
    /**
     * 移除自定义函数和层次的信息
     * @param olapQueryId
     * @param hierarchyName
     */
    public void removeExtendFunctionByHierarchy(String olapQueryId,String hierarchyName);
    
    /**
     * 获取所有的ExtenFunction的信息,包括：函数名称，层次和时间粒度
     * @param olapQueryId
     */
    public List<String> getAllExtendFunction(String olapQueryId);
    
   /**
    * 设置ExtenFunction的值
    * @param olapQueryId
    * @param funcInfo
    */
    public void setExtendFunction(String olapQueryId,List<String> funcInfo);
    
    /**
     *获取该报表设置的XF:Table标签的Align属性 
    * @param olapQueryId
    * @return align
    */
    public boolean isAlignCenter(String olapQueryId);
    
    /**
     * Setter paired with isAlignCenter above.
     */
    public void setAlignCenter(String olapQueryId,boolean isAlignCenter);
    
    /**
     *取该报表设置的XF:View标签的autoRefresh属性 
    * @param olapQueryId
    */
    public boolean isViewAutoRefresh(String olapQueryId);
    
    /**
     * Setter paired with isViewAutoRefresh above.
     */
    public void setViewAutoRefresh(String olapQueryId,boolean viewAutoRefresh);
    
    /**
     *取该报表设置的XF:Discover标签的autoRefresh属性 
    * @param olapQueryId
    */
    public boolean isDiscoverAutoRefresh(String olapQueryId);
    
    /**
     * Setter paired with isDiscoverAutoRefresh above.
     */
    public void setDiscoverAutoRefresh(String olapQueryId,boolean discoverAutoRefresh);
    
    /**
     *取该报表设置的XF:Discover标签的warningAlign属性 
    * @param olapQueryId
    */
    public String getWarningAlign(String olapQueryId);
    
    /**
     * Setter paired with getWarningAlign above.
     */
    public void setWarningAlign(String olapQueryId,String warningAlign);
    
    /**
     *取该报表设置的XF:Table标签的frozenColumnHeader属性 
    * @param olapQueryId
    */
    public boolean isFrozenColumnHeader(String olapQueryId);
    
    /**
     * Setter paired with isFrozenColumnHeader above.
     */
    public void setFrozenColumnHeader(String olapQueryId,boolean frozenColumnHeader);
    
    /**
     *取该报表设置的XF:Table标签的frozenRowHeader属性 
    * @param olapQueryId
    */
    public boolean isFrozenRowHeader(String olapQueryId);
    
    /**
     * Setter paired with isFrozenRowHeader above.
     */
    public void setFrozenRowHeader(String olapQueryId,boolean frozenRowHeader);
    
    /**
     * Hidden settings are added one at a time and cleared as a whole or by rows or columns;
     * clearAllHiddenSettings below is a further clear call.
     */
    public void addHiddenSetting(String olapQueryId,HiddenSetting hiddenSetting);
    
    public void clearHiddenSettings(String olapQueryId);
    
    public void clearRowHiddenSettings(String olapQueryId);
    
    public void clearColumnHiddenSettings(String olapQueryId);
    
    public String getMemberCaption(String olapQueryId, String memUName);
    
    public void updateGlobalCustomMember(String olapQueryId,String gmId);
    
    /**
     * 更新NamedSet
     * @param olapQueryId
     * @param gnsId
     */
    public void updateGlobalNamedSet(String olapQueryId,String gnsId);
    
    /**
     * Get/set pair for a per-query flag on exporting image data at the server.
     */
    public boolean isExportImageDataAtServer(String olapQueryId);
    
    public void setExportImageDataAtServer(String olapQueryId,boolean isAtServer);
    
    /**
     * 获得某个成员的直接孩子成员，并增加权限控制
     * @param clientKey
     * @param hierarchyUniqueName
     *            层次唯一名字
     * @param uniqueMemberName
     *            成员的唯一名字
     * @return
     */
    public List<Member> getChildren(String clientKey, String hierarchyUniqueName, String uniqueMemberName, int startIndex, int size);
    
    /**
     * 获取某个层次的直接孩子成员（比如时间层次，那么都是直接是2004,2005年等），并增加权限控制
     * @param clientKey
     * @param cubeName
     *            内存中的Cube名称
     * @param hierarchyUniqueName
     *            层次的唯一名字
     * @param startIndex
     *            起始索引0开始
     * @param size
     *            返回几条数据（服务端可以设定一个上限，比如如果一个团队有100人，但是限定返回50人那么这个字段应该传递50）
     * @return
     */
    public List<Member> getHierarchyRootMembers(String clientKey, String cubeName, String hierarchyUniqueName, int startIndex, int size);
    
    /**
     * 获取某个成员的下级（多）的成员，可以是递归或者直接孩子，这里返回的成员被权限控制，也就是说如果取东区的下面所有的成员就一定不会返回“华南”片区
     * @param clientKey
     * @param olapCubeName
     *            内存中cube的名称（也可能不存在）
     * @param uniqueLevelName
     *            层次的唯一名字
     * @param startIndex
     * @param size
     * @return
     */
    public List<Member> getLevelMembers(String clientKey, String olapCubeName, String uniqueLevelName, int startIndex, int size);

    /**
     * Takes only the query id and returns nothing, so any effect stays inside the query's state.
     */
    public void exchangeExpressions(String olapQueryId);
    
    /**
     * 使用expression替换ruleid所在的位置，然后重新将新的结果赋值给expressions，如果不存在使用ID和expressions均为空 
     * @param olapQueryId
     * @param ruleId
     * @param expression
     * @param expressions 因为返回的是多个参数所以选择放置在外部定义好的数组
     */
    public void replaceExpressions(String olapQueryId,String ruleId,String expression,String[] expressions);
    
    public void clearAllHiddenSettings(String olapQueryId);
    
    /**
     * 利用视图定义中的paramPanel来合并服务器参数(paramPanel通报)，需要考虑参数的值用户是否已经修改 因为视图中可以改参数的值，并且参数面板也需要参数的值，而参数值需要在视图中保存，所有有此方法的调用。
     * @param olapQueryId
     */
    public IParameter getParameterByParameterPanel(String olapQueryId, String paramId);
    
    /*得到服务端对象的参数值属性*/
    public String getParameterDisplayValue(String olapQueryId, String paramId);
    
    /*获取参数的默认值*/
    public List<String> getParameterDefaultValue(String olapQueryId, String paramId);
    
    /**
     * Returns List<IParameter> like loadOlapQueryParameter and getOutputParamemters; all three
     * take only the query id.
     */
    public List<IParameter> getParameters(String olapQueryId);
    
    /**获得参数对后的可选择的值(待选值)*/
    public ArrayList<ArrayList<String>> getParamStandbyValue(String olapQueryId, String paramId);
}
