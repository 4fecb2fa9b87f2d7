/*
 * Base for DTOs that turn themselves into JSON text through one shared Gson instance.
 */
package com.lanvodex.ibdapp.model.dto;

import com.lanvodex.ibdapp.utils.GsonUtil;

public class BaseJsonDto {

    public BaseJsonDto() {
    }

    public String toJson() {
        return GsonUtil.instance().toJson(this);
    }
}
