/*
 * Persists, in t_ap_purview, a purview filter tying a role id to a dimension hierarchy with a
 * filter type and a free-text expression. Hibernate maps it through the annotated getters and
 * caches rows read-write in the POJO region. The named queries list or delete the filters of one
 * hierarchy by its id, or list every filter of a cube by walking from hierarchy to dimension to
 * cube.
 */
package bof.olap.meta;

import bof.olap.util.HierarchyPuviewFilterType;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "t_ap_purview")
@NamedQueries({
        // Each query takes one positional parameter; the bulk delete acts on table rows directly
        // rather than on loaded objects, and getByCubeID joins through hierarchy.dimension.cube
        // implicitly.
        @NamedQuery(name = "HierarchyPurviewFilter" +
                ".deleteByHierarchyID", query = "delete from " +
                "HierarchyPurviewFilter f where f.hierarchy.id = ?"),
        @NamedQuery(name = "HierarchyPurviewFilter.getByHierarchyID", query =
                "from HierarchyPurviewFilter f where f.hierarchy.id = ?"),
        @NamedQuery(name = "HierarchyPurviewFilter.getByCubeID", query =
                "from HierarchyPurviewFilter f where f.hierarchy.dimension.cube.id = ?")
})
@Cache(usage = CacheConcurrencyStrategy.READ_WRITE, region = "POJO")
public class HierarchyPurviewFilter {

    private String id;
    private DimensionHierarchy hierarchy;
    private String roleId;
    private HierarchyPuviewFilterType type;
    private String expr;

    @Id
    @Column(name = "c_id")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    // Fetched lazily, so the hierarchy is loaded on first access and needs an open session at that
    // point.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "c_hierarchy")
    public DimensionHierarchy getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(DimensionHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    @Column(name = "c_type")
    @Type(type = "org.hibernate.type.EnumType", parameters = {
            @Parameter(name = "enumClass", value = "bof.olap.util.HierarchyPuviewFilterType"),
            @Parameter(name = "type", value = "12")})
    public HierarchyPuviewFilterType getType() {
        return type;
    }

    public void setType(HierarchyPuviewFilterType type) {
        this.type = type;
    }

    @Column(name = "c_role")
    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    @Column(name = "c_expr")
    @Type(type = "bof.repository.StringClobType")
    public String getExpr() {
        return expr;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

}
