/*
 * Stand-in for AndroidPicker's address entities (cn.qqtheme.framework:WheelPicker), which Maven
 * Central does not serve: an area has a name, read from address.json (fastjson skips the ids there).
 */
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaName;

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getName() {
        return areaName;
    }
}
