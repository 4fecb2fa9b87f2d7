/*
 * Rewrites the market index beans marked for volume so that their value fields show volume
 * figures, with large volumes formatted in millions.
 */
package com.lanvodex.ibdapp.utils;

import com.lanvodex.ibdapp.model.IndicesDataBean;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DataHandler {
  public static List<IndicesDataBean.MarketIndicesBean> selectIndicesData(List<IndicesDataBean.MarketIndicesBean> indexList) {
    List<IndicesDataBean.MarketIndicesBean> indexUpdatedList = new ArrayList<>();
    for (IndicesDataBean.MarketIndicesBean index : indexList) {
      if (index.isForVolume()) {

        String indexCode = index.getIndexAbbr();
        // For example, abbreviation "NASDAQ" becomes "NASDAQ VOL". isUp is false for a null
        // percent or for one that contains a minus sign.
        index.setIndexAbbr(indexCode != null ? indexCode.concat(" VOL") : "VOL");
        index.setIndexValue(parseVolume(index.getIndexVolume()));
        index.setIndexValueChange(parseVolume(index.getIndexVolumeChange()));
        String volPct = index.getIndexVolumePctChange();
        index.setIndexValuePctChange(volPct);
        index.setIsUp(volPct != null && !volPct.contains("-"));
      }
      indexUpdatedList.add(index);
    }
    return indexUpdatedList;
  }

  public static String parseVolume(String valVolIn) {
    try {
      // Example: "250000" times 100 is 25000000, which is above 10000, so dividing by 1000000
      // returns "25M". "50" gives 5000 and is returned unchanged. Unparseable or null input is
      // logged and returned as is.
      BigDecimal b = new BigDecimal(valVolIn).multiply(new BigDecimal(100));
      if (b.abs().floatValue() > 10000) {
        return b.divide(new BigDecimal(1000000)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
      } else {
        return valVolIn;
      }

    } catch (Exception ex) {
      Logger.e(ex.getMessage());
    }
    return valVolIn;
  }
}
