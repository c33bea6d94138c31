package bof.chart;

import bof.framework.IModule;

/**
 * 功能：模块接口定义
 * 
 */
public interface IChartModule extends IModule
{
}
