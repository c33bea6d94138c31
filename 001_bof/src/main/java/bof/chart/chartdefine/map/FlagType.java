package bof.chart.chartdefine.map;

public enum FlagType
{	
	/**
	 * None maps to an empty id; the others use their own name as the id passed to Flash.
	 */
	None(""),
	//国旗	
	f01("f01"),
	//直线圈 
	f02("f02"),
	//圆形 
	f03("f03"),
	//五角星形
	f04("f04"),
	//椭圆形 
	f05("f05"),
	//复斜星形 
	f17("f17"),
	//菱形 
	f20("f20"),
	//星光 
	f24("f24");
	private String idInFlash;
	private FlagType(String id)
	{
		this.idInFlash = id;
	}
	public String getId()
	{
		return this.idInFlash;
	}
	
	
}
