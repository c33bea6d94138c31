/*
 * Describes a map chart through its fields, code field, flag-coloring fields, map attributes, size
 * and extended info, and lets the area be picked by map id.
 */
package bof.chart.chartdefine.map;

import java.util.List;

public interface IMapDefine
{

	MapField getCodeField();

	List<MapField> getFlagColorationFields();;

	void setAreaById(String mapId);
	
	List<MapField> getFields();

	void setFields(List<MapField> fields);
	
	MapAttribute getAttributes();

	void setAttributes(MapAttribute mapAttribute);

	void setHeight(int height);

	void setWidth(int width);
	
	int getHeight();
	
	int getWidth();
	
	String getExtendInfo();
	
	void setExtendInfo(String extendInfo);
}
