/*
 * Groups a sorted list of values into places, where a run of equal consecutive values shares one
 * place, and keeps an index from each place to its positions in the list. Slot 0 of that index
 * stores the highest place, which getMaxPlace reads, and getValue returns the value at a place's
 * first position.
 */
package bof.chart.chartdefine.map.coloration;

import java.util.ArrayList;
import java.util.List;

/**
 * 名次信息
 *
 */
public class RankingWrap{
	List<List<Integer>> index = null;
	List<Double> values = null;
	
	public List<List<Integer>> getIndex() {
		return index;
	}
	public void setIndex(List<List<Integer>> index) {
		this.index = index;
	}
	public List<Double> getValues() {
		return values;
	}
	public void setValues(List<Double> values) {
		this.values = values;
	}
	public RankingWrap(List<Double> values){
		this.values = values;
		this.index = this.getRankingIndex(values);
	}
	/**
	 * Example [5,5,3]: slot 0 holds [2], place 1 holds positions [0,1] and place 2 holds [2].
	 */
	public List<List<Integer>> getRankingIndex(List<Double> sortedValues){
		if(sortedValues==null){
			return null;
		}
		
		List<List<Integer>> rankingIndex = new ArrayList<List<Integer>>();
		rankingIndex.add(new ArrayList<Integer>());
		rankingIndex.add(new ArrayList<Integer>());
		int place = 1;	//0 place is max place
		for(int i=0;i<sortedValues.size();i++){
			double value = sortedValues.get(i).doubleValue();
			if(sortedValues.size()>0&&i>=1){
				if(value!=sortedValues.get(i-1).doubleValue()){
					place ++;
					rankingIndex.add(new ArrayList<Integer>());
				}
			}
			rankingIndex.get(place).add(i);
		}
		rankingIndex.get(0).add(place);
		return rankingIndex;
	}
	public int getMaxPlace(){
		if(index==null){
			return 0;
		}
		return index.get(0).get(0);
	}
	public double getValue(int place){
		return values.get(index.get(place).get(0)).doubleValue();
	}
}
