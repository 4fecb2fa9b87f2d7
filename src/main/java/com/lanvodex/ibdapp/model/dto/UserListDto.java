/*
 * Holds one saved symbol list (id, name, default flag and its symbols) for JSON conversion;
 * toJson, inherited from BaseJsonDto, runs the shared Gson instance over these fields.
 */
package com.lanvodex.ibdapp.model.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Serialize/Deserialize Ibd UserList
 */
public class UserListDto extends BaseJsonDto {

    private long ListId;
    private String Name;
    private boolean IsDefault;
    /**
     * Starts as an empty list, so a new instance has no null symbols; setSymbols replaces the list
     * object itself.
     */
    private List<String> Symbols = new ArrayList<>();

    public UserListDto() {
    }

    public long getListId() {
        return ListId;
    }

    public void setListId(long listId) {
        this.ListId = listId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.IsDefault = isDefault;
    }

    public List<String> getSymbols() {
        return Symbols;
    }

    public void setSymbols(List<String> symbols) {
        Symbols = symbols;
    }


}
