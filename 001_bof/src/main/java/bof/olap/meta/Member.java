/*
 * Plain holder for the name, optional alias, description and child count of one member.
 */
package bof.olap.meta;

public class Member {

    private String name;
    private String alias;
    private String desc = "";
    private int childCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        // Only null falls back to the name; an empty alias is returned as is, so alias "" masks
        // name "Q1".
        if (alias != null) {
            return alias;
        }
        return name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
