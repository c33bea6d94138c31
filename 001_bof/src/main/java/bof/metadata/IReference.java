/*
 * Plug-in contract that IMetadataModule.registerReference accepts. accept screens element types,
 * getResource maps a catalog element to a RefResource, and resetObjectCache clears the cached
 * objects.
 */
package bof.metadata;

import bof.catalogtree.ICatalogElement;
import bof.metadata.assist.RefResource;

public interface IReference {

	public boolean accept(String elementType);
	
	/**
	 * 该接口返回的值，将在内容索引重建的时候作为参数使用。返回目录树对象，在生成一次索引数据时，
	 * 会系统在内部将数据放到缓存中，以提升性能，例如获取目标面域，索引的时候，面域数据被多次访问，
	 * 目标面域对象如果在内存中，那么就不需要每一次都去数据库获取解析。
	 * 
	 * 
	 * 
	 * @param catalogElement
	 * @return
	 */
	public RefResource getResource(ICatalogElement catalogElement);
	
	/**
	 * 重置Reference缓存对象
	 */
	public void resetObjectCache();
}
