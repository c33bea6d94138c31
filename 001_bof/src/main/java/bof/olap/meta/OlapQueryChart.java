/*
 * Persists a link between an OLAP query id and a chart id as one row of t_ap_querychart, keyed by
 * both ids together through the OlapqueryChartKey id class. The named query lists the chart links
 * of one query, and rows are cached read-write in the POJO region.
 */
package bof.olap.meta;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

@Entity
@Table(name="t_ap_querychart")
@IdClass(OlapqueryChartKey.class)
@Cache(usage=CacheConcurrencyStrategy.READ_WRITE, region="POJO")
@NamedQueries({
        @NamedQuery(name = "OlapQueryChart.getByOlapQueryId", query = "from OlapQueryChart oqc where oqc.olapQueryId = ?")
})
public class OlapQueryChart implements Serializable {
    private static final long serialVersionUID = 1L;

    private String olapQueryId;
    
    private String chartId;
    
    // No-argument constructor for JPA; both ids start null.
    public OlapQueryChart() {
        
    }
    
    public OlapQueryChart(String olapQueryId, String chartId) {
        this.olapQueryId = olapQueryId;
        this.chartId = chartId;
    }
    
    @Id
    public String getOlapQueryId() {
        return olapQueryId;
    }

    public void setOlapQueryId(String olapQueryId) {
        this.olapQueryId = olapQueryId;
    }

    @Id
    public String getChartId() {
        return chartId;
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    // A row equals itself; two other rows are equal when both ids are non-null and equal, so two
    // rows with null ids are never equal. hashCode reads the same ids.
    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        if(obj instanceof OlapQueryChart) {
            OlapQueryChart o = (OlapQueryChart)obj;
            if(o.getChartId()!=null && o.getChartId().equals(this.getChartId())
                && o.getOlapQueryId()!=null && o.getOlapQueryId().equals(this.getOlapQueryId())) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so rows with unset ids still hash; equal ids give equal
        // hashes, as equals requires.
        return Objects.hash(getOlapQueryId(), getChartId());
    }
    
}
