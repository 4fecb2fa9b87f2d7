/*
 * Splits two stock lists into what must be added and what must be removed: toAdd collects entries
 * of toList that are absent from fromList, and toRemove starts as a copy of fromList.
 */
package com.lanvodex.ibdapp.utils.nasdaq;

import java.util.ArrayList;
import java.util.List;

public class StockListDiffCalculator {

    private List<String> _toAdd = new ArrayList<>();
    private List<String> _toRemove;


    public StockListDiffCalculator(List<String> fromList, List<String> toList) {

        _toRemove = new ArrayList<>(fromList);

        for (String stock : toList) {

            if (!fromList.contains(stock)) {

                _toAdd.add(stock);

            } else {

                // List.remove(Object) drops only the first match, so duplicate entries in fromList
                // can remain in toRemove.
                _toRemove.remove(stock);
            }
        }
    }

    /**
     * Stocks to add.
     */
    public List<String> getToAdd() {

        return _toAdd;
    }

    /**
     * Stocks to remove.
     */
    public List<String> getToRemove() {

        return _toRemove;
    }

}
