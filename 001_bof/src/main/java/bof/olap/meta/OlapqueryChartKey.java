/*
 * Composite key of OlapQueryChart, mapping the query id and chart id to columns c_olapqueryid and
 * c_chartid. It is Serializable and has a no-argument constructor, both of which JPA requires of
 * composite key classes.
 */
package bof.olap.meta;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OlapqueryChartKey implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String olapQueryId;
    private String chartId;
    
    public OlapqueryChartKey() {
        
    }
    
    /**
     * Argument order is query id, then chart id, the same as the OlapQueryChart constructor.
     */
    public OlapqueryChartKey(String olapQueryId, String chartId) {
        this.olapQueryId = olapQueryId;
        this.chartId = chartId;
    }
    
    
    @Column(name="c_olapqueryid")
    public String getOlapQueryId() {
        return olapQueryId;
    }
    public void setOlapQueryId(String olapQueryId) {
        this.olapQueryId = olapQueryId;
    }
    
    
    @Column(name="c_chartid")
    public String getChartId() {
        return chartId;
    }
    public void setChartId(String chartId) {
        this.chartId = chartId;
    }
    
    
    /**
     * Same equality as OlapQueryChart: a key equals itself, and otherwise null ids never match.
     * hashCode reads the same ids.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        if(obj instanceof OlapqueryChartKey) {
            OlapqueryChartKey o = (OlapqueryChartKey)obj;
            if(o.getChartId()!=null && o.getChartId().equals(this.getChartId())
                && o.getOlapQueryId()!=null && o.getOlapQueryId().equals(this.getOlapQueryId())) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Hashes the two ids in the same order as OlapQueryChart, so a key and its row with equal
        // ids hash alike, and null ids hash without error.
        return Objects.hash(getOlapQueryId(), getChartId());
    }
    
}
