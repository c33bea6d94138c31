/*
 * Module that maps a ParamType to a provider class and opens parameter panels. Its remaining
 * lookups take string ids and return nested string lists in the formats that IParameterPanel
 * documents. setParamValue reports its outcome as a boolean.
 */
package bof.param;

import bof.framework.IModule;

import java.util.ArrayList;

public interface IParameterPanelService extends IModule {

	/**
	 * 注册参数类型对应的Provider
	 * @param paramtype
	 * @param provider
	 */
	public void registerProvider(ParamType paramtype, Class<? extends IParamValueProvider> provider);
	/**
	 * 打开一个参数panel，并返回
	 * @return 参数面板
	 */
	public IParameterPanel openParameterPanel();
	public ArrayList<ArrayList<String>> getParamChildValue(String paraId, String paramId, String currentDimenstionName, String currentHierarchyName);
	public ArrayList<ArrayList<String>> getParamRootValue(String paraId, String paramId);
	public ArrayList<String> getParamDefaultValue(String paraId, String paramId);
	public ArrayList<ArrayList<String>> getParamStandbyValue(String paraId, String paramId);
	public boolean setParamValue(String panelId, String paraId, String paramId, String paramValueId);
	public IParameterPanel getParameterPanel(String id);
	/**
	 * Pages the search with offset and limit, the same paging that the panel's
	 * searchOlapParamValue takes.
	 */
	public ArrayList<ArrayList<String>> searchOlapParamValue(String panelId, String paraId, Object keyword, int offset, int limit);
}
