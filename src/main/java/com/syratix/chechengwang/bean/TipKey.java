/*
 * Pairs suggested search keys with history keywords so both can be handled together; each list is
 * stored as given and may be null.
 */
package com.syratix.chechengwang.bean;

import java.util.List;

public class TipKey {
    List<SearchKey> searchKeys;
    List<String> historyKeys;

    public TipKey(List<SearchKey> searchKeys, List<String> historyKeys) {
        this.searchKeys = searchKeys;
        this.historyKeys = historyKeys;
    }

    public List<String> getHistoryKeys() {
        return historyKeys;
    }

    public List<SearchKey> getSearchKeys() {
        return searchKeys;
    }
}
