/*
 * Declares OLAP metadata operations. They test connections, store them as data sources, attach
 * cubes and read hierarchies, levels and members. They also keep per-cube custom members, named
 * sets, warning styles, formatters, aliases, and member and level settings. A data source is
 * created from an OlapDataSource and then addressed by a String id. Cube lists come either from a
 * raw ConnectionInfo or from a stored data source id. Member reads that page take a startIndex and
 * size pair.
 */
package bof.olap;

import bof.olap.meta.ConnectionInfo;
import bof.olap.meta.Cube;
import bof.olap.meta.CubeFormatter;
import bof.olap.meta.CubeInfo;
import bof.olap.meta.CustomMember;
import bof.olap.meta.DimensionHierarchy;
import bof.olap.meta.Filter;
import bof.olap.meta.LevelInfo;
import bof.olap.meta.LevelSetting;
import bof.olap.meta.Member;
import bof.olap.meta.MemberSetting;
import bof.olap.meta.NamedSet;
import bof.olap.meta.OlapDataSource;
import bof.olap.meta.OlapParameter;
import bof.olap.meta.PropertyInfo;
import bof.olap.meta.PurviewFilterClientInfo;
import bof.olap.meta.WarningStyle;

import java.util.List;

/**
 * 
 * OLAP元数据服务
 * 
 * 
 */
public interface IOlapMetadataService {
	/**
	 * Reports only success or failure as a boolean, with no detail about why a connection failed.
	 */
	boolean testConnection(ConnectionInfo connectionInfo);

	/**
	 * Returns a String id of the kind getDataSource, deleteDataSource and getCubeInfoListByDSId
	 * take as dataSourceId.
	 */
	String createDataSource(OlapDataSource olapDS);

	OlapDataSource getDataSource(String dataSourceId);

	boolean updateDataSource(OlapDataSource olapDS);

	boolean deleteDataSource(String dataSourceId);

	/**
	 * 
	 * 将Cube信息拷贝到新的cube对象中，并维护与当前数据源的引用关系
	 * 
	 * @param dataSourceId
	 * @param cubeInfoList
	 */
	boolean addCubesToDataSource(String dataSourceId, List<CubeInfo> cubeInfoList);

	/**
	 * Cube is the stored object returned here and by getCubes. CubeInfo is the lighter descriptor
	 * used when listing or selecting cubes on a connection.
	 */
	Cube getCube(String cubeId);

	List<String> getCatalogInfoList(ConnectionInfo connectionInfo);

	/**
	 * 
	 * 通过一个没有保存到数据库中的数据源，获取该数据源的Cube列表，本方法仅仅是尝试性质的。
	 * 
	 * 如果该数据源在数据库中是存在的，可以使用getCubeInfoListByDSId方法
	 * 
	 * @param connectionInfo
	 * @return
	 */
	List<CubeInfo> getCubeInfoList(ConnectionInfo connectionInfo);

	List<CubeInfo> getCubeInfoListByDSId(String dataSourceId);

	List<Cube> getCubes(String dataSourceId);

	/**
	 * Takes stored Cube objects, while updateSelectCube below takes CubeInfo descriptors for the
	 * same data source.
	 */
	void removeCubes(String dataSourceId, List<Cube> cubes);

	boolean updateSelectCube(String dataSourceId, List<CubeInfo> infos);

	boolean syncCube(String cubeId);

	List<LevelInfo> getLevelInfoList(String hierarchyId);

	/**
	 * Pages through a level's members: startIndex is where to begin and size is how many to
	 * return.
	 */
	List<Member> getLevelMembers(String hierarchyId, String name, int startIndex, int size);

	/**
	 * Creation methods take a rootId under which the new object is placed, and return the object
	 * itself rather than an id.
	 */
	OlapParameter createOlapParameter(String rootId, String dataSourceId, OlapParameter oParam);

	WarningStyle createWarningStyle(String rootId, WarningStyle ws);

	WarningStyle updateWarningStyle(WarningStyle ws);

	WarningStyle getWarningStyle(String id);

	List<WarningStyle> getAllWarningStyle();

	OlapParameter updateOlapParameter(OlapParameter oParam);

	OlapParameter openOlapParameter(String rootId);

	DimensionHierarchy getHierarchyById(String hierarchyId);

	/**
	 * Custom members and named sets are created per cube and return a String id; their update
	 * methods take the whole object and return nothing.
	 */
	String createCubeCustomMember(String cubeId, CustomMember customMember);

	void updateCubeCustomMember(CustomMember customMember);

	List<CustomMember> getCubeCustomMembers(String customMemberId);

	CustomMember getCubeCustomMemberById(String cubeId);

	String createCubeNamedSet(String cubeId, NamedSet namedSet);

	void updateCubeNamedSet(NamedSet namedSet);

	NamedSet getCubeNamedSetById(String namedSetId);

	List<NamedSet> getCubeNamedSets(String cubeId);

	List<PropertyInfo> getLevelProperties(String hierarchyId, String name);

	/**
	 * The one member search here with no paging pair; the hierarchy, level and children searches
	 * below add startIndex and size.
	 */
	List<Member> searchDimensionMembers(String hierarchyId, Filter filter);

	List<Member> searchHierarchyMembers(String hierarchyId, Filter filter, int startIndex, int size);

	List<Member> searchLevelMembers(String hierarchyId, String name, Filter filter, int startIndex, int size);

	List<Member> searchMemberChildren(String hierarchyId, String memberName, Filter filter, int startIndex, int size);

	/**
	 * 
	 * 根据Cube的ID，获取其可用的维度和Hierarchy列表。
	 * 
	 * @param cubeId
	 * @param hierarchyName
	 * @return
	 */
	List<LevelInfo> getLevelInfoListByCubeAndHierarchyName(String cubeId, String hierarchyName);

	LevelInfo getLevelInfoListByCubeAndMemberName(String cubeId, String memberName);

	/**
	 * Purview filters are written per userId but read back by a decId string, and are cleared per
	 * hierarchy.
	 */
	boolean createPurviewFilter(String userId, List<PurviewFilterClientInfo> filters);

	List<PurviewFilterClientInfo> getFilterInfo(String decId);

	List<String> getHasFilterHierarchyIds(String decId);

    boolean clearFiltersByHierarchyId(String hierarchyId);
    
    LevelInfo getLevelInfoListByHierarchyIdAndMemberName(String hierarchyId,String memberName);
    
    /**
     * The formatter is read by cube id but set from the object alone, so the formatter must carry
     * its own cube reference.
     */
    CubeFormatter getCubeFormatter(String cubeId);
    
    
    void setCubeFormatter(CubeFormatter formatter);
    
    void clearCubeFormatter(String cubeId);

	DimensionHierarchy getHierarchyByCubeIdAndName(String cubeId, String hierarchyName);
	
	List getCustomMembersAndFolderByFolderId(String folderId);
	
	List getNamedsetsAndFolderByFolderId(String folderId);
	
	String getCubeIdByTreeId(String treeId);

    public List<PropertyInfo> getAllLevelProperties(String hierarchyId, String memberName);

    MemberSetting getMemberSettingByCubeIdAndName(String cubeId, String name);

    List<MemberSetting> getMemberSettingByCubeId(String cubeId);
    
    void updateMemberSetting(MemberSetting memberSetting);
    
    void clearCubeAliasSetting(String cubeId);

    /**
     * Unlike clearCubeAliasSetting, which returns nothing, these clear methods return a String.
     */
    String clearCubeMemberSettingByCubeAndName(String cubeId, String name);
    
    /**
     * 
     * 获取引用该数据源的多维引用关系 列表
     * @param olapDS
     * @return
     */
    List<String> getDataSourceListByDatasource(OlapDataSource olapDS);
    
    /**
     * Counterparts of the member-reading methods above with the same paging pair; they take a
     * parent uniqueName or a cube and level name.
     */
    List<Member> getChildrenWithoutPurview(String hierarchyId,String uniqueName,int startIndex,int size);
    
    List<Member> getLevelMembersWithoutPurview(String cubeId,String levelName, int startIndex, int size);
    
    LevelSetting getLevelSettingByCubeIdAndName(String cubeId, String name);

    List<LevelSetting> getLevelSettingByCubeId(String cubeId);
    
    void updateLevelSetting(LevelSetting levelSetting);
    
    String clearCubeLevelSettingByCubeAndName(String cubeId , String name);
    
    String clearCubeAlias(String cubeName);
    
    String clearDimensionAlias(String cubeName,String dimName);
    
    String clearHierarchyAlias(String cubeName, String hierarchyName);

    public List<String> getCatalogInfoListByDatasource(OlapDataSource ds);
    
    /**
     * Checks an expression string against one cube and answers with a boolean only.
     */
    boolean checkExpValid(String cubeId , String exp);
}
