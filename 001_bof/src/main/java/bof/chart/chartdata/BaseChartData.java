package bof.chart.chartdata;

import java.util.ArrayList;
import java.util.List;

/**
 *<p>用二维表结构依次存放图表数据源的数据<p>
 */
public class BaseChartData
{

	/**
	 * 图表数据源中所有字段信息
	 */
	protected List<ChartDataField> fields;

	/**
	 * 数据源的数据内容
	 */
	protected List<List<ChartCellData>> data;

	public BaseChartData()
	{
	}

	/**
	 * 获得图表基础数据表的行数
	 * @return　图表基础数据表的行数
	 */
	public int getRowsCount()
	{
		// Throws NullPointerException until setData has been called.
		return this.data.size();
	}


	/**
	 * 获得图表基础数据表的列数
	 * @return 图表基础数据表的列数
	 */
	public int getColumnsCount()
	{
		// Column count comes from the field list, not from the rows; rows are not checked against
		// it.
		return this.getFields().size();
	}

	/**
	 * get the column data according the special cell id
	 * if the cell id is not found, every row contributes a null entry
	 * @return the list of the special cell values according to the cellid
	 */
	public List<ChartCellData> getCellData(String cellId)
	{
		List<ChartCellData> cellDatas = new ArrayList<ChartCellData>();
		// Returns one entry per row; an unknown or null cellId yields a list of nulls of the row
		// count, not an empty list.
		for(int i = 0; i < getRowsCount(); i++)
		{
			cellDatas.add(getOneRowCellData(i, cellId));
		}
		return cellDatas;
	}


	/**
	 * 获得指定单元格标识所在的列索引
	 * @param cellId 单元格标识
	 * @return the column index, or -1 if not found
	 */
	public int getCellIndex(String cellId)
	{
		if(null == cellId)
		{
			return -1;
		}

		// Linear search returning the first match, so with duplicate field ids the later columns
		// are never found.
		for(int cellIndx = 0; cellIndx < this.getFields().size(); cellIndx++)
		{
			ChartDataField field = this.getFields().get(cellIndx);
			String fieldId = field.getId();
			// A field with a null id throws NullPointerException here.
			if(fieldId.equals(cellId))
			{
				return cellIndx;
			}
		}

		return -1;
	}

	/**
	 * 获得指定的单元格值
	 * @param rowIndx 单元格所在的行
	 * @param cellId 单元格标识
	 * @return the cell value 
	 */
	public ChartCellData getOneRowCellData(int rowIndx, String cellId)
	{
		if(null == cellId)
		{
			return null;
		}

		// Same lookup as getCellIndex, repeated for every row when called from
		// getCellData(String).
		for(int cellIndx = 0; cellIndx < this.getFields().size(); cellIndx++)
		{
			ChartDataField field = this.getFields().get(cellIndx);
			String fieldId = field.getId();
			if(fieldId.equals(cellId))
			{
				return getCellData(rowIndx, cellIndx);
			}
		}

		return null;
	}

	/**
	 * 获得指定行列位置的单元格值
	 * @param row 单元格所在的行
	 * @param column 单元格所在的列
	 * @return the cell value
	 */
	public ChartCellData getCellData(int row, int column)
	{
		// Throws IndexOutOfBoundsException for a bad row or column; a short row fails even when
		// the column exists in fields.
		return this.data.get(row).get(column);
	}

	/**
	 * get one row data from the data pool specialy by the rowIndx 
	 * @param rowIndx 行的索引值
	 * @return all the cell values according to the row index
	 */
	public List<ChartCellData> getOneRowData(int rowIndx)
	{
		return this.data.get(rowIndx);
	}

	/**
	 * get all the data from data pool
	 * @return all the cell values
	 */
	public List<List<ChartCellData>> getData()
	{
		// Returns the live list; changes by the caller alter this object.
		return data;
	}

	/**
	 * set  all the cell values
	 */
	public void setData(List<List<ChartCellData>> data)
	{
		this.data = data;
	}

	/**
	 * 获得图表基础数据表的标题
	 * @return 图表基础数据表的标题
	 */
	public List<ChartDataField> getFields()
	{
		return fields;
	}

	/**
	 * 设置图表基础数据表的标题
	 */
	public void setFields(List<ChartDataField> fields)
	{
		this.fields = fields;
	}
}
