package bof.chart;

import bof.chart.chartdata.AbstractChartDataProvider;
import bof.chart.chartdefine.ChartType;
import bof.chart.chartdefine.FlashInfo;
import bof.chart.chartdefine.IAbstractChartDefine;
import bof.chart.repository.Chart;

import java.io.OutputStream;

/**
 * <p>Title: </p>
 * <p>Description: 
 * the internal flex communication methods interface.
 * 用于图表控件和Java的通信
 * </p>
 * 内部方法Java接口
 */
public interface IChartService
{

	/**
	 * 创建一个空白的图表,由于只有在有数据的情况下,图表才能正常显示,所以会给图表指定一个默认数据源
	 * @return 图表在服务器端的ID
	 */
	String creatChart();

	/**
	 * 创建指定类型的空白图表,由于只有在有数据的情况下,图表才能正常显示,所以会给图表指定一个默认数据源
	 * @return 图表在服务器端的ID
	 */
	String createChart(ChartType chartType);

	/**
	 * 打开指定ID图表
	 * @return 图表在服务器端的ID
	 */
	String openChart(String chartId);

	/**
	 * 获取图表定义
	 * @param chartId 图表服务器端id
	 * @return 返回图表定义
	 */
	IAbstractChartDefine getChartDefine(String chartId);

	/**
	 * 保存图表,如果保存成功返回图表ID;
	 * 保存时,会把这个图表的所有信息(包括图表定义和图表数据源信息)保存到数据库中.
	 * @return 返回要保存的图表id,如果没有保存成功,返回null;
	 */
	String saveChart(String chartId);

	/**
	 * 把图表作为另一个图表保存到数据库中 
	 * 如果保存成功,返回保存后图表在数据库中的id;如果保存失败 返回null;
	 */
	String saveAsChart(String chartId);

	/**
	 * 把图表从服务器端删除，数据库中存储的也会被删除
	 */
	void deleteChart(String chartId);

	/**
	 * 关闭图表,把图表从当前session清理掉
	 */
	void close(String chartId);

	/**
	 * 获取指定id的图表
	 * @param chartId 图表id
	 * @return 图表模块的对象
	 */
	IChartBO getChartBO(String chartId);

	/**
	 * 把新设定的IChartDefine赋予指定图表ID的图表
	 * @param chartId 图表id
	 * @param chartDefine 新的图表元数据
	 */
	void setChartDefine(String chartId, IAbstractChartDefine chartDefine);

	/**
	 * 设置图表对应的数据源provider对象
	 */

	void setProvider(String chartId, AbstractChartDataProvider provider);

	/**
	 * 获得图表对应的数据源provider对象
	 * @param chartId 图表id
	 */
	AbstractChartDataProvider getProvider(String chartId);

	/**
	 * 修改图表类型并修改相应的IChartDefine
	 */

	void setChartType(String chartId, ChartType chartType);

	/**
	 * 获取指定ID图表的Chart对象,可用于数据库里面的操作
	 */
	Chart getChart(String chartId);

	/**
	 * 把图表作为新的图表保存在数据库里
	 */
	void saveChart(Chart chart);

	/**
	 * 把图表作为已有图表更新数据库中存储的内容
	 */
	void updateChart(Chart chart);

	/**
	 * 获取指定ID的图表的FlashInfo对象,这个对象包含了这次图片的部分信息,包括liveswf文件名,宽度,高度等
	 * 总方法可以直接取得 需要的swf和xml 不过多了一步 
	 */
	FlashInfo getFlashInfo(String chartId);

	/**
	 * 返回图表的xml定义字串
	 */
	String getFalshXml(String chartId);

	/**
	 * 把图表保存成图片格式
	 */
	boolean saveAsImage(OutputStream resultStream, String chartId);

	/**
	 * 把输入流中的xml数据保存成图片格式 
	 */
	boolean simpleSaveAsImage(OutputStream resultStream, String imgFormat, int width, int height,
			String xmlFileName);

	/** 
	 * 上钻到父地图
	 */
	void changeToParentMap(String chartId);

	/**
	 * 钻取到某个地图单位
	 */
	void changeToMap(String chartId, String mapCode);

	/**
	 * 获取当前展示的地图的编码
	 */
	String getCurrentMapCode(String chartId);

	/**
	 * 设置图表转换为图片所使用的服务器的地址
	 */
	void setImageServerUrl(String str);

	/**
	 * 检查图片转换服务器地址是否被初始化
	 */
	boolean isImageServerInitialized();
	
	/**
	 * 控制图表模块是否允许进行 Flash 图表转换为图片的操作
	 * @param enabled true允许保存图片，false不允许图片保存
	 */
	void enableChartImage(boolean enabled);
	
	/**
	 * 检查图表模块是否允许进行 Flash 图表转换为图片的操作
	 * @return true允许保存图片，false不允许图片保存
	 */
	boolean isChartImageEnabled();
}
