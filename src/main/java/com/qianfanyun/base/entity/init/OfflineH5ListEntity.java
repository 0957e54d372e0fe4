/*
 * Lists offline packages; the list starts empty, so getList returns null only after setList(null).
 */
package com.qianfanyun.base.entity.init;

import java.util.ArrayList;
import java.util.List;

public class OfflineH5ListEntity {
    private List<OfflineH5Entity> list = new ArrayList<>();

    public List<OfflineH5Entity> getList() {
        return list;
    }

    public void setList(List<OfflineH5Entity> list) {
        this.list = list;
    }
}
