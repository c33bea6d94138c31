package bof.olap.meta;

import java.io.Serializable;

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

    // Both ids must be non-null and equal; two rows with null ids are never equal, not even a row
    // compared with itself. hashCode is not overridden, which affects hash-based collections and
    // Hibernate identity checks.
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof OlapQueryChart) {
            OlapQueryChart o = (OlapQueryChart)obj;
            if(o.getChartId()!=null && o.getChartId().equals(this.getChartId())
                && o.getOlapQueryId()!=null && o.getOlapQueryId().equals(this.getOlapQueryId())) {
                return true;
            }
        }
        return false;
    }
    
    
    
}
